/*
 * Builds strings that put the file separator around fixed date-field letters, using two rounds of
 * String.format. The first round replaces each %1$s slot in PATTERN_DIR_DATETIME_FULL with a split
 * pattern. The second round fills that split pattern in with File.separator.
 */
package com.draridex.common;

import java.io.File;

public class DemoFun {
    /**
     * Returns num copies of the separator, used as the sixteen positional arguments in getStr; a
     * negative num throws NegativeArraySizeException.
     */
    public static String[] getSeparatorArr(int num) {
        String[] arr = new String[num];
        for (int i=0; i<num; i++) {
            arr[i] = File.separator;
        }
        return arr;
    }

    // 核心代码
    public static String getStr() {
        // The pattern has eight slots and each becomes "%s%s", so sixteen separators fill it and
        // every separator is doubled, as in "//yyyy//MM//" on a "/" system.
        String pattern = String.format(PATTERN_DIR_DATETIME_FULL, 
                "%s%s");
        return String.format(pattern, getSeparatorArr(16));
    }

    // 核心代码
    public static String getStrEx() {
        String pattern = String.format(PATTERN_DIR_DATETIME_FULL, 
                SPLIT_B);
        return String.format(pattern, File.separator);
    }
    
    // 核心代码
    public static String getStrEx2() {
        // 处理 Unix 系统
        String pattern = String.format(PATTERN_DIR_DATETIME_FULL, 
                isLinux() ? SPLIT_A : SPLIT_B);
        // On "/" systems each slot gets one separator, giving "/yyyy/MM/dd/HH/mm/ss/SSS/"; on
        // other systems each separator is doubled.
        return String.format(pattern, File.separator);
    }
    
    // 磁盘路径独立配置
    private static String PATTERN_DIR_DATETIME_FULL = "%1$syyyy%1$sMM%1$sdd%1$sHH%1$smm%1$sss%1$sSSS%1$s";
    private static String PATTERN_DIR_DATETIME_TIME = "%1$syyyy%1$sMM%1$sdd%1$sHH_mm_ss%1$sSSS%1$s";
    private static String PATTERN_DIR_DATETIME_TIME_B = "%1$syyyy%1$sMM%1$sdd%1$sHH_mm_ss_SSS%1$s";
    private static String PATTERN_DIR_DATETIME = "%1$syyyy%1$sMM%1$sdd%1$sHH%1$smm%1$sss%1$s";
    private static String PATTERN_DIR_DATE = "%1$syyyy%1$sMM%1$sdd%1$s";
    private static String PATTERN_DIR_TIME = "%1$sHH%1$smm%1$sss%1$sSSS%1$s";
    private static String SPLIT_A = "%1$s";
    private static String SPLIT_B = "%1$s%1$s";
    
    // 系统属性
    public static boolean isWin() {
        return "\\".equals(File.separator);
    }
    
    public static boolean isUnix() {
        return "/".equals(File.separator);
    }
    
    public static boolean isLinux() {
        // Same check as isUnix: any "/" separator counts.
        return "/".equals(File.separator);
    }
}
