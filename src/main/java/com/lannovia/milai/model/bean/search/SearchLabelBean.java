/*
 * One hot search label, made of an id and the label text to show.
 */
package com.lannovia.milai.model.bean.search;

/**
 * Describe: 热门搜索标签
 */
public class SearchLabelBean {

    private String id;
    private String label_name;

    public String getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }
}
