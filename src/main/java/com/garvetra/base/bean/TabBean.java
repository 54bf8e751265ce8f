package com.garvetra.base.bean;

/**
 * One tab of a tab strip: its name, the icons for the selected and normal state, and whether it
 * is selected.
 */
public class TabBean {
    public String tabName;
    public int selectedIconRes;
    public int normalIconRes;
    public boolean isSelected;
    //附加数据
    public Object extraObject;

    public TabBean(String tabName, int selectedIconRes, int normalIconRes, boolean isSelected) {
        this.tabName = tabName;
        this.selectedIconRes = selectedIconRes;
        this.normalIconRes = normalIconRes;
        this.isSelected = isSelected;
    }
}
