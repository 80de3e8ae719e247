/*
 * Holds JVM-wide static maps from string keys to internal frames, to their rectangles and to
 * integer start positions.
 */
package com.draridex.common.win;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: 
 *         内部窗体数据：键对应的窗体与位置，模块对应的起始坐标。
 */
public class InnerData {
	/**
	 * Plain HashMaps with no locking, shared by all code that reads or writes them.
	 */
	public static Map<String, AInner> InnerFrameMap = new HashMap<String, AInner>();
	public static Map<String, Rectangle> InnerFrameRect = new HashMap<String, Rectangle>();
	public static Map<String, Integer> InnerFramePoint = new HashMap<String, Integer>();
}
