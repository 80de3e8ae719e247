/*
 * Base for internal frames that carry a key, a reference to the main window and a stored bounds
 * rectangle, all set from outside after construction.
 */
package com.draridex.common.win;

import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JInternalFrame;

/**
 * 功能描述: 
 *         内部窗体基类，由 InnerFactory 按类名创建；子类需有无参构造。关闭时只隐藏。
 */
public abstract class AInner extends JInternalFrame {
	private static final long serialVersionUID = 1L;
	private String frmKey = "";
	protected JFrame mainFrm = null;
	private Rectangle rect = null;
	public AInner(){
		// The four true flags make the frame resizable, closable, maximizable and iconifiable.
		super("", true, true, true, true);
		// Closing only hides the frame, so the same instance can be shown again with its state.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}
	public String getFrmKey() {
		return frmKey;
	}
	public void setFrmKey(String frmKey) {
		this.frmKey = frmKey;
	}
	public void setMainFrm(JFrame mainFrm) {
		this.mainFrm = mainFrm;
	}
	public Rectangle getRect() {
		return rect;
	}
	public void setRect(Rectangle rect) {
		this.rect = rect;
	}
}
