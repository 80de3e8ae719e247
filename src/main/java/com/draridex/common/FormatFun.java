package com.draridex.common;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FormatFun {
	/**  <b>字符串格式</b>：yyyy-MM-dd HH:mm:ss.SSS<br>
	 * 过于简单，建议使用 SDF_FORMAT_DATETIME 处理
	 */
	public static final String STRING_FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss.SSS"; 
	/**  <b>字符串格式</b>：yyyy-MM-dd<br>
	 * 过于简单，建议使用 SDF_FORMAT_ONLYDATE 处理
	 */
	public static final String STRING_FORMAT_ONLYDATE = "yyyy-MM-dd"; 
	/**  <b>字符串格式</b>：HH:mm:ss<br>
	 * 过于简单，建议使用 SDF_FORMAT_ONLYTIME 处理
	 */
	public static final String STRING_FORMAT_ONLYTIME = "HH:mm:ss"; 

	/**  <b>日期格式</b>：yyyy-MM-dd HH:mm:ss.SSS */
	public static final SimpleDateFormat SDF_FORMAT_DATETIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	/**  <b>日期格式</b>：yyyy-MM-dd */
	public static final SimpleDateFormat SDF_FORMAT_ONLYDATE = new SimpleDateFormat("yyyy-MM-dd");
	/**  <b>日期格式</b>：HH:mm:ss */
	public static final SimpleDateFormat SDF_FORMAT_ONLYTIME = new SimpleDateFormat("HH:mm:ss");

	/**  <b>格式类型</b>：yyyy-MM-dd HH:mm:ss.SSS */
	public static final int FORMAT_DATETIME = 0; 
	/**  <b>格式类型</b>：yyyy-MM-dd */
	public static final int FORMAT_ONLYDATE = 1; 
	/**  <b>格式类型</b>：HH:mm:ss */
	public static final int FORMAT_ONLYTIME = 2; 

	/** 按格式类型格式化，未知类型按 FORMAT_DATETIME 处理；日期为 null 时返回空串 */
	public static synchronized String format(Date pDate, int pFormatType) {
		// A null date yields "" rather than an exception. Synchronized, since the shared
		// SimpleDateFormats are not thread-safe.
		String vString = "";
		if(pDate!=null) {
			switch (pFormatType) {
			case FORMAT_DATETIME:
				vString = SDF_FORMAT_DATETIME.format(pDate);
				break;
			case FORMAT_ONLYDATE:
				vString = SDF_FORMAT_ONLYDATE.format(pDate);
				break;
			case FORMAT_ONLYTIME:
				vString = SDF_FORMAT_ONLYTIME.format(pDate);
				break;
			default:
				vString = SDF_FORMAT_DATETIME.format(pDate);
				break;
			}
		}
		return vString;
	}

	/** 自定义格式，格式示例："EEEE yyyy-MM-dd HH:mm:ss.SSS" */
	public static String format(Date pDate, String pattern) {
		// Builds a new formatter on each call. Unlike the int overload, pDate is not checked for
		// null.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(pDate);
	}
	
	/** 缺省格式 */
	public static String format(Date pDate) {
		return format(pDate, FORMAT_DATETIME);
	}
	
	/** double型金额格式转换方法 */
	public static String formatMoney(double pMoney){
		StringBuffer s = new StringBuffer(String.valueOf(pMoney));
		// Inserts a comma every three digits, walking left from the decimal point, e.g. 1234567.5
		// gives "1,234,567.5". Values from 1e7 up are rendered by String.valueOf in E notation,
		// e.g. "1.2345678E7", and get no commas after the first digit. A minus sign gets no comma
		// after it.
		for (int i = s.indexOf(".") - 3; i > (pMoney < 0 ? 1 : 0); i -= 3){
			s.insert(i, ",");
		}
		return s.toString();
	}
	public static String formatMoney(int pMoney){//格式化处理后为金额常见格式，如：插入逗号。
		StringBuffer s = new StringBuffer(String.valueOf(pMoney));
		// Counts from the end because an int string has no decimal point, e.g. 1234567 gives
		// "1,234,567".
		for (int i = s.length() - 3; i > (pMoney < 0 ? 1 : 0); i -= 3){
			s.insert(i, ",");
		}
		return s.toString();
	}
	public static String formatMoneyCN(double pMoney){//将数字 转换成 四位性中文表示，如："1,0000,0000"。
		StringBuffer s = new StringBuffer(String.valueOf(pMoney));
		// Groups of four digits left of the point, e.g. 1234567.0 gives "123,4567.0".
		for (int i = s.indexOf(".") - 4; i > (pMoney < 0 ? 1 : 0); i -= 4){
			s.insert(i, ",");
		}
		return s.toString();
	}
	/**
	 * This one is an instance method, unlike the other formatters. Example: 100000000 gives
	 * "1,0000,0000".
	 */
	public String formatMoneyCN(int pMoney) {
		StringBuffer s = new StringBuffer(String.valueOf(pMoney));
		for (int i = s.length() - 4; i > (pMoney < 0 ? 1 : 0); i -= 4) {
			s.insert(i, ",");
		}
		return s.toString();
	}

}
