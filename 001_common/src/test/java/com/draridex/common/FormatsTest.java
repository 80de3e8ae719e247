package com.draridex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

public class FormatsTest {
    @Test
    public void dateFunFormatsAndParses() {
        Date vDate = DateFun.parse("2024-02-29 13:05:09", DateFun.FMT_DATETIME);
        assertEquals("2024-02-29", DateFun.formatDate(vDate));
        assertEquals("13:05:09", DateFun.formatTime(vDate));
        assertEquals("2024-02-29 13:05:09", DateFun.formatDateTime(vDate));
        assertEquals("2024/02", DateFun.format(vDate, "yyyy/MM"));
        assertEquals(vDate.getTime(), DateFun.toSqlDate(vDate).getTime());
        assertEquals(vDate.getTime(), DateFun.toTimestamp(vDate).getTime());
    }

    @Test
    public void dateFunNullFallsBackToDefault() {
        Date vDef = new Date(0);
        assertSame(vDef, DateFun.getDate(null, vDef));
        assertEquals(0, DateFun.toSqlDate(null, vDef).getTime());
        assertEquals(0, DateFun.toTimestamp(null, vDef).getTime());
        assertNull(DateFun.toSqlDate(null, null));
        long vNow = System.currentTimeMillis();
        assertTrue(DateFun.getDate(null).getTime() >= vNow);
        assertTrue(DateFun.toTimestamp(null).getTime() >= vNow);
        // unparsable text gives the current time
        assertTrue(DateFun.parse("not a date", DateFun.FMT_DATE).getTime() >= vNow);
    }

    @Test
    public void formatFunByTypeAndPattern() {
        Date vDate = DateFun.parse("2024-02-29 13:05:09", DateFun.FMT_DATETIME);
        assertEquals("2024-02-29 13:05:09.000", FormatFun.format(vDate));
        assertEquals("2024-02-29", FormatFun.format(vDate, FormatFun.FORMAT_ONLYDATE));
        assertEquals("13:05:09", FormatFun.format(vDate, FormatFun.FORMAT_ONLYTIME));
        assertEquals("2024-02-29 13:05:09.000", FormatFun.format(vDate, 99));
        assertEquals("", FormatFun.format(null, FormatFun.FORMAT_ONLYDATE));
        assertEquals("13h05", FormatFun.format(vDate, "HH'h'mm"));
    }

    @Test
    public void formatFunMoney() {
        assertEquals("1,234,567", FormatFun.formatMoney(1234567));
        assertEquals("1,234,567.5", FormatFun.formatMoney(1234567.5));
        assertEquals("123,4567.0", FormatFun.formatMoneyCN(1234567.0));
        assertEquals("1,0000,0000", new FormatFun().formatMoneyCN(100000000));
        assertEquals("999", FormatFun.formatMoney(999));
    }

    @Test
    public void demoFunSeparatorPatterns() {
        String vSep = java.io.File.separator;
        String vTwo = vSep + vSep;
        String vDouble = vTwo + "yyyy" + vTwo + "MM" + vTwo + "dd" + vTwo + "HH" + vTwo + "mm" + vTwo + "ss" + vTwo
                + "SSS" + vTwo;
        assertEquals(vDouble, DemoFun.getStr());
        assertEquals(vDouble, DemoFun.getStrEx());
        assertEquals(DemoFun.isLinux() ? vDouble.replace(vTwo, vSep) : vDouble, DemoFun.getStrEx2());
        assertEquals("/".equals(vSep), DemoFun.isUnix());
        assertFalse(DemoFun.isWin() && DemoFun.isUnix());
    }
}
