/*
 * Checks DateFun parsing, formatting and null defaults, FormatFun date styles, use from two
 * threads and money grouping, and the separator patterns of DemoFun.
 */
package com.draridex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

public class FormatsTest {
    @Test
    public void dateFunFormatsAndParses() {
        // 2024-02-29 is a real leap day, so the parse yields a date rather than null.
        Date vDate = DateFun.parse("2024-02-29 13:05:09", DateFun.FMT_DATETIME);
        assertEquals("2024-02-29", DateFun.formatDate(vDate));
        assertEquals("13:05:09", DateFun.formatTime(vDate));
        assertEquals("2024-02-29 13:05:09", DateFun.formatDateTime(vDate));
        assertEquals("2024/02", DateFun.format(vDate, "yyyy/MM"));
        // The SQL date and the timestamp keep the same millisecond value as the source date.
        assertEquals(vDate.getTime(), DateFun.toSqlDate(vDate).getTime());
        assertEquals(vDate.getTime(), DateFun.toTimestamp(vDate).getTime());
    }

    @Test
    public void dateFunNullFallsBackToDefault() {
        Date vDef = new Date(0);
        // assertSame shows that for null the default object itself is returned, not a copy.
        assertSame(vDef, DateFun.getDate(null, vDef));
        assertEquals(0, DateFun.toSqlDate(null, vDef).getTime());
        assertEquals(0, DateFun.toTimestamp(null, vDef).getTime());
        // A null default passes through as null.
        assertNull(DateFun.toSqlDate(null, null));
        long vNow = System.currentTimeMillis();
        // With no default, null maps to the current time, so the result is at least the time read
        // just before.
        assertTrue(DateFun.getDate(null).getTime() >= vNow);
        assertTrue(DateFun.toTimestamp(null).getTime() >= vNow);
        // unparsable text gives null
        assertNull(DateFun.parse("not a date", DateFun.FMT_DATE));
    }

    @Test
    public void formatFunByTypeAndPattern() {
        Date vDate = DateFun.parse("2024-02-29 13:05:09", DateFun.FMT_DATETIME);
        assertEquals("2024-02-29 13:05:09.000", FormatFun.format(vDate));
        assertEquals("2024-02-29", FormatFun.format(vDate, FormatFun.FORMAT_ONLYDATE));
        assertEquals("13:05:09", FormatFun.format(vDate, FormatFun.FORMAT_ONLYTIME));
        // An unknown style number, 99 here, falls back to the full date-time with milliseconds.
        assertEquals("2024-02-29 13:05:09.000", FormatFun.format(vDate, 99));
        // A null date formats as an empty string.
        assertEquals("", FormatFun.format(null, FormatFun.FORMAT_ONLYDATE));
        // Quoted text in a pattern is copied literally, so 13:05 becomes 13h05.
        assertEquals("13h05", FormatFun.format(vDate, "HH'h'mm"));
    }

    @Test
    public void formatFunFormatsFromTwoThreads() throws Exception {
        Date vOne = new Date(0);
        Date vTwo = DateFun.parse("2024-02-29 13:05:09", DateFun.FMT_DATETIME);
        // Expected texts are made on this thread first, before any concurrent use.
        String vOneText = FormatFun.format(vOne);
        String vTwoText = FormatFun.format(vTwo);
        ExecutorService vPool = Executors.newFixedThreadPool(2);
        // Two tasks each format their own date 20000 times at once; formatter state shared between
        // threads would show up as a mismatch.
        List<Future<Boolean>> vDone = vPool.invokeAll(Arrays.<Callable<Boolean>>asList(
                () -> formatsAlike(vOne, vOneText), () -> formatsAlike(vTwo, vTwoText)));
        vPool.shutdown();
        // get rethrows any exception a task hit, so a crash fails the test too.
        assertTrue(vDone.get(0).get());
        assertTrue(vDone.get(1).get());
    }

    private static boolean formatsAlike(Date pDate, String pText) {
        for (int i = 0; i < 20000; i++) {
            if (!pText.equals(FormatFun.format(pDate))) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void formatFunMoney() {
        // Western grouping puts a comma every three digits and keeps a fractional part as given.
        assertEquals("1,234,567", FormatFun.formatMoney(1234567));
        assertEquals("1,234,567.5", FormatFun.formatMoney(1234567.5));
        // formatMoneyCN groups every four digits, e.g. 1234567.0 gives 123,4567.0; an int argument
        // gives no decimal part.
        assertEquals("123,4567.0", FormatFun.formatMoneyCN(1234567.0));
        assertEquals("1,0000,0000", new FormatFun().formatMoneyCN(100000000));
        // Three digits or fewer get no comma.
        assertEquals("999", FormatFun.formatMoney(999));
        // no comma after the minus sign
        assertEquals("-123.0", FormatFun.formatMoney(-123.0));
        // The sign stays outside the grouping, e.g. -123456 gives -123,456, and -1234 under
        // four-digit grouping gets no comma.
        assertEquals("-123,456", FormatFun.formatMoney(-123456));
        assertEquals("-1234.0", FormatFun.formatMoneyCN(-1234.0));
        assertEquals("-1234", new FormatFun().formatMoneyCN(-1234));
    }

    @Test
    public void demoFunSeparatorPatterns() {
        String vSep = java.io.File.separator;
        String vTwo = vSep + vSep;
        // Expected pattern: each field wrapped in the separator written twice, e.g. //yyyy//MM//
        // on Linux.
        String vDouble = vTwo + "yyyy" + vTwo + "MM" + vTwo + "dd" + vTwo + "HH" + vTwo + "mm" + vTwo + "ss" + vTwo
                + "SSS" + vTwo;
        assertEquals(vDouble, DemoFun.getStr());
        assertEquals(vDouble, DemoFun.getStrEx());
        // On Linux getStrEx2 collapses each doubled separator to one; elsewhere it matches the
        // other two.
        assertEquals(DemoFun.isLinux() ? vDouble.replace(vTwo, vSep) : vDouble, DemoFun.getStrEx2());
        assertEquals("/".equals(vSep), DemoFun.isUnix());
        // The test requires that the two platform checks not both hold.
        assertFalse(DemoFun.isWin() && DemoFun.isUnix());
    }
}
