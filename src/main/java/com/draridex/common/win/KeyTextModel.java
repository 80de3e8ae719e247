/*
 * Serves a list of KeyText to a combo box and selects items by key; registered listeners are never
 * stored or notified.
 */
package com.draridex.common.win;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

public class KeyTextModel implements ComboBoxModel<KeyText> {
	/**
	 * 
	 *<p>Title: KeyTextModel</p> 
	 *<p>Description:构造参数，初始化数据 </p>
	 * @param list
	 */
	public KeyTextModel(List<KeyText> list){
		// A null list keeps the empty default; otherwise the caller's list is shared, so later
		// edits to it show up here.
		if(list!=null){
			this.meta = list;
		}
	}
	private List<KeyText> meta = new ArrayList<KeyText>();
	KeyText item = null;
	@Override
	public int getSize() {
		return this.meta.size();
	}

	@Override
	public KeyText getElementAt(int index) {
		// Indexes at or past the size return null.
		if(index<this.meta.size()) return this.meta.get(index);
		return null;
	}

	@Override
	public void setSelectedItem(Object anItem) {
		KeyText vItem = null;
		KeyText vSelectedItem = null;
		if(anItem instanceof KeyText){
			vItem = (KeyText) anItem;
		}
		if(vItem!=null){
			for(int i = 0;i<this.getSize();i++){
				KeyText element = this.getElementAt(i);
				// The stored selection is the model's own element with an equal key; null, a
				// non-KeyText or an unknown key leaves the previous selection unchanged.
				if(vItem.getKey().equals(element.getKey())){
					vSelectedItem = element;
					break;
				}
			}
		}
		if(vSelectedItem!=null){
			item = vSelectedItem;
		}
	}

	@Override
	public KeyText getSelectedItem() {
		
		return this.item;
	}

	@Override
	public void addListDataListener(ListDataListener l) {
		
		
	}

	@Override
	public void removeListDataListener(ListDataListener l) {
		
		
	}

}
