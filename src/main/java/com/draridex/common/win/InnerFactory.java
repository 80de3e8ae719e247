/*
 * Opens or re-activates internal windows on a desktop pane, each identified by the module name
 * joined to a key. generalInner finds the desktop among the main frame's content-pane children and
 * reuses any open frame with that key; otherwise it creates one by reflection from a class name.
 * generalInnerEx keeps frames and their bounds in InnerData's static maps instead. New frames are
 * cascaded per module: the offset stored in InnerData.InnerFramePoint grows by 30 and wraps to 10,
 * and the size is half the desktop width by three-fifths of its height.
 */
package com.draridex.common.win;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;

/**
 * 功能描述: 
 *         内部窗体工厂，创建并查找内部窗体。
 */

public class InnerFactory {
	/**
	 * 
	 * 函数说明: 获得内部窗体 
	 * @param pModuleName
	 * @param pKey
	 * @param pDesktop
	 * return
	 */
	public static AInner getInner(String pModuleName,String pKey,JDesktopPane pDesktop){
		// The key is plain concatenation, so module "ab" with key "c" and module "a" with key "bc"
		// both give "abc" and match the same frame.
		String vKey = pModuleName+pKey;
		AInner target = null ;
		if(pDesktop!=null){
			// The first frame with an equal key wins; null is returned when the desktop is null or
			// nothing matches.
			for (JInternalFrame inner : pDesktop.getAllFrames()) {
				if(inner instanceof AInner){
					AInner tmpFrm = (AInner)inner;
					if(tmpFrm.getFrmKey().equals(vKey)){
						target = tmpFrm;
						break;
					}
				}
			}
		}
		return target;
	}
	/**
	 * 
	 * 函数说明:  获得主窗体中的 JDesktopPane
	 * @param pMainFrm
	 * return
	 */
	public static JDesktopPane getDesktop(JFrame pMainFrm){
		JDesktopPane vDesktop   = null ;
		if(pMainFrm!=null){
			// Only direct children of the content pane are checked, so a desktop nested deeper is
			// not found and null is returned.
			for (Component component : pMainFrm.getRootPane().getContentPane().getComponents()) {
				if(component instanceof JDesktopPane){
					vDesktop   = (JDesktopPane) component;
					break;
				}
			}
		}
		return vDesktop;
	}
  /**
   * 
   * 函数说明: 创建窗体。
   * @param pModuleName 模块
   * @param pKey  键值
   * @param pTitle 标题
   * @param pIFrameFullName 全名
   * @param pMainFrm    主窗体
   * @return
   */
	public static AInner generalInner(String pModuleName,String pKey,String pTitle,String pIFrameFullName,JFrame pMainFrm) {
		AInner targetIFrm       = null;		
		String vKey             = pModuleName+pKey;
		JDesktopPane pnlDesktop = getDesktop(pMainFrm);
		if(pnlDesktop==null){
			return targetIFrm;
		}
		// Reusing an open frame means a second request selects it instead of creating a duplicate.
		targetIFrm = getInner(pModuleName, pKey,pnlDesktop);
		if (targetIFrm == null) {
			Class<?> clazz = null;
			try {
				// The name must be fully qualified and the class must have an accessible no-arg
				// constructor; on failure the trace is printed and null is returned.
				clazz = Class.forName(pIFrameFullName);
				Object obj = clazz.newInstance();
				if (obj instanceof AInner) {					
					targetIFrm = (AInner) obj;
				}
				if (targetIFrm != null) {
					targetIFrm.setTitle(pTitle);
					pnlDesktop.add(targetIFrm);
					targetIFrm.setFrmKey(vKey);
					targetIFrm.setMainFrm(pMainFrm);
					// The bounds are stored in the frame and reapplied at the end, so a reused
					// frame goes back to its creation bounds.
					Integer vPoint = GeneralInnerPoint(pnlDesktop, pModuleName);
					Rectangle rect = new Rectangle(vPoint, vPoint,GeneralInnerWidth(pnlDesktop), GeneralInnerHeight(pnlDesktop));
					targetIFrm.setRect(rect);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}				
		}
		if (targetIFrm != null) {
			try {
				// setSelected can throw a veto; it is caught so the frame is still shown.
				targetIFrm.setSelected(true);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			targetIFrm.setBounds(targetIFrm.getRect());
			if (!targetIFrm.isVisible()) {
				targetIFrm.setVisible(true);
			}
		}
		return targetIFrm;		
	}
   /**
    * 
    * 函数说明: 创建窗体。
    * @param pModuleName
    * @param pKey
    * @param pTitle
    * @param pIFrameFullName
    * @param pDesktop
    * @return
    */
	public static AInner generalInnerEx(String pModuleName,String pKey,String pTitle,String pIFrameFullName,JDesktopPane pDesktop) {
		String vKey = pModuleName+pKey;
		// The lookup uses the static map, not the desktop's children as generalInner does.
		Object objFrm           = InnerData.InnerFrameMap.get(vKey);
		AInner targetIFrm = null;
		Rectangle rect = null;
		if (objFrm != null) {
			if (objFrm instanceof AInner) {
				targetIFrm = (AInner) objFrm;
				rect = InnerData.InnerFrameRect.get(vKey);
			}
		}
		if (targetIFrm == null) {
			Class<?> clazz = null;
			try {
				clazz = Class.forName(pIFrameFullName);
				Object obj = clazz.newInstance();
				if (obj instanceof AInner) {
					targetIFrm = (AInner) obj;
				}
				if (targetIFrm != null) {
					targetIFrm.setTitle(pTitle);
					// pDesktop must be non-null whenever a new frame is created here.
					pDesktop.add(targetIFrm);
					InnerData.InnerFrameMap.put(vKey, targetIFrm);
					targetIFrm.setFrmKey(vKey);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException | IllegalAccessException e) {
				e.printStackTrace();
			}				
		}
		if (targetIFrm != null) {
			// Bounds are computed once per key and cached, so reopening restores the first
			// position and size.
			if(rect==null){
				Integer vPoint = GeneralInnerPoint(pDesktop, pModuleName);
				rect = new Rectangle(vPoint, vPoint,GeneralInnerWidth(pDesktop), GeneralInnerHeight(pDesktop));
				InnerData.InnerFrameRect.put(vKey, rect);
			}
			try {
				targetIFrm.setSelected(true);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			targetIFrm.setBounds(rect);
			if (!targetIFrm.isVisible()) {
				targetIFrm.setVisible(true);
			}
		}
		return targetIFrm;

	}
  /**
   * 
   * 函数说明: 获得模块当前的窗体起始坐标，默认为 10。
   * @param pModuleName
   * @return
   */
    public static Integer GetInnerPoint(String pModuleName){
  	   Integer vPoint = null;
  	   vPoint = InnerData.InnerFramePoint.get(pModuleName);
  	   // A module with no stored offset starts at 10, and that value is written back.
  	   if(vPoint==null){
  		    vPoint = 10;
  	   }
  	    InnerData.InnerFramePoint.put(pModuleName, vPoint);
  	   return vPoint;
     }
    /**
     * 
     * 函数说明: 计算下一个窗体的起始坐标，超出桌面宽度时回到 10。
     * @param pDesktop
     * @param pModuleName
     * @return
     */
    public static Integer GeneralInnerPoint(JDesktopPane pDesktop,String pModuleName)
    {
 	   Integer vPoint = GetInnerPoint(pModuleName);
 
 	   // One value serves as both x and y but is checked only against the width; for example, 10
 	   // becomes 40, while 480 on a 500-wide desktop becomes 510 and wraps to 10.
 	   vPoint = vPoint+30;
 	   int w = pDesktop.getWidth();
 	   if(vPoint>w){
 		   vPoint = 10;
 	   }
 	  InnerData.InnerFramePoint.put(pModuleName, vPoint);
 	   return vPoint;
    }
    /**
     * 函数说明: 窗体默认宽度，为桌面宽度的一半。
     * @param pDesktop
     * @return
     */
    public static int GeneralInnerWidth(JDesktopPane pDesktop)
    {
 	   int w = pDesktop.getWidth();
 	   // Integer division: a width of 801 gives 400.
 	   return w/2 ;
    }
    /**
     * 函数说明: 窗体默认高度，为桌面高度的五分之三。
     * @param pDesktop
     * @return
     */
    public static int GeneralInnerHeight(JDesktopPane pDesktop){
 	   int  h = pDesktop.getHeight();
 	   // Dividing before multiplying loses more: a height of 599 gives 119*3 = 357 instead of 359.
 	   return h/5*3;
    }
}
