package com.draridex.common;

/**
 * Small checks and conversions shared by the other helpers.
 */
public class SysFun {
    /** 文本转为整数，文本为 null 或不是数字时返回默认值 */
    public static int parseInt(String pText, int pDefault) {
        int vValue = pDefault;
        try {
            vValue = Integer.parseInt(pText.trim());
        } catch (Exception e) {
            // null 或非数字时用默认值
        }
        return vValue;
    }

    /** 字串是否为 null 或空串 */
    public static boolean isNullOrEmpty(String pText) {
        return pText == null || pText.isEmpty();
    }
}
