/*
 * Shows a left-aligned status message in a panel holding a toolbar with one label, starting with a
 * welcome text.
 */
package com.draridex.common.win;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class JStatusBar extends JPanel {
	/**
	 *<p>Title: JStatusBar</p> 
	 *<p>Description: 构造参数无，</p>
	 * 
	 */
	private static final long serialVersionUID = 5534133486619737894L;
	public JStatusBar(){
		toolBar.add(lblText);
		add(toolBar);
		setLayout(new FlowLayout(FlowLayout.LEFT));
		setText("欢迎进入。");
	}
	/**
	 * Field initializers run before the constructor body, so the label and toolbar exist when the
	 * constructor adds them.
	 */
	private JLabel lblText = new JLabel();
	private JToolBar toolBar = new JToolBar();
	public void setText(String text){
		this.lblText.setText("状态："+text);
	}
	/**
	 * The returned text includes the prefix, so passing it back to setText doubles the prefix.
	 */
	public String getText(){
		return this.lblText.getText();
	}
}
