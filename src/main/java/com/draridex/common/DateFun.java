/*
 * Formats and parses dates with SimpleDateFormat patterns and converts java.util.Date values to
 * JDBC date types. The three format helpers all go through format. The toSqlDate, toTimestamp and
 * getDate pairs share one rule: a null date falls back to a default, and the one-argument forms
 * use the current time as that default.
 */
package com.draridex.common;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFun {
    // 预定义静态属性
    public static final String FMT_DATE = "yyyy-MM-dd";
    public static final String FMT_TIME = "HH:mm:ss";
    /**
     * Joined with a space, this gives "yyyy-MM-dd HH:mm:ss".
     */
    public static final String FMT_DATETIME = FMT_DATE + " " + FMT_TIME;
    
    /**
     * 将日期转换为指定格式date文本
     * 
     * @param pDate 日期
     * @return String
     */
    public static String formatDate(Date pDate) {
        return format(pDate, FMT_DATE);
    }
    
    /**
     * 将日期转换为指定格式time文本
     * 
     * @param pDate 日期
     * @return String
     */
    public static String formatTime(Date pDate) {
        return format(pDate, FMT_TIME);
    }
    
    /**
     * 将日期转换为指定格式文本
     * 
     * @param pDate 日期
     * @return String
     */
    public static String formatDateTime(Date pDate) {
        return format(pDate, FMT_DATETIME);
    }
    
    public static String format(Date pDate, String pFormat) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pFormat);
        return sdf.format(pDate);
    }
    
    /**
     * 将指定格式文本转换为日期
     * 
     * @param pStrDate 日期文本
     * @param pFormat 格式
     * @return Date
     */
    public static Date parse(String pStrDate, String pFormat) {
        // On a parse failure the stack trace is printed and null is returned.
        Date vDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pFormat);
        try {
            vDate = sdf.parse(pStrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        return vDate;
    }
    
    public static java.sql.Date toSqlDate(Date date, Date defDate) {
        // 空处理
        if(date == null) {
            date = defDate;
        }
        
        java.sql.Date sqlDate = null;
        // Null only when both date and defDate are null; otherwise the millisecond value is
        // carried into a java.sql.Date.
        if(date != null) {
            // 转换数据库java.sql.Date类型
            sqlDate = new java.sql.Date(date.getTime());
        }
        
        return sqlDate;
    }
    
    public static java.sql.Date toSqlDate(Date date) {
        return toSqlDate(date, new Date());
    }
    
    public static Timestamp toTimestamp(Date date, Date defDate) {
        // 空处理
        if(date == null) {
            date = defDate;
        }
        
        Timestamp timestamp = null;
        // Timestamp keeps the whole millisecond value, time of day included.
        if(date != null) {
            // 转换数据库Timestamp类型
            timestamp = new Timestamp(date.getTime());
        }
        
        return timestamp;
    }
    
    public static Timestamp toTimestamp(Date date) {
        return toTimestamp(date, new Date());
    }
    
    /**
     * Returns date when it is non-null, otherwise defDate, which may itself be null.
     */
    public static Date getDate(Date date, Date defDate) {
        // 空处理
        if(date == null) {
            date = defDate;
        }
        
        return date;
    }
    
    public static Date getDate(Date date) {
        // A new Date() default is built on each call, even when date is non-null.
        return getDate(date, new Date());
    }
}
