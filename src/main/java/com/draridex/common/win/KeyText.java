/*
 * Pairs a key with display text; toString returns the text, which is what Swing lists and combo
 * boxes show.
 */
package com.draridex.common.win;

/**
 * 功能描述: 
 *         下拉项：按 key 匹配，显示 text。
 */
public class KeyText {
	private String key;
	private String text;
	public KeyText(String key, String text){
		this.key = key;
		this.text = text;
	}
	public String getKey() {
		return key;
	}
	@Override
	public String toString() {
		return text;
	}
}
