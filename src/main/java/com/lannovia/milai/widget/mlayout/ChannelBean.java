/*
 * Holds the name shown on one ZTabLayout tab; setDataList reads it through getTabName.
 */
package com.lannovia.milai.widget.mlayout;

/**
 * ZTabLayout 的一个标签
 */
public class ChannelBean {

    private String tabName;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
