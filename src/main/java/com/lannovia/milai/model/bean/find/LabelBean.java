/*
 * Holds one label as an id string and a display name string.
 */
package com.lannovia.milai.model.bean.find;

/**
 * Describe: 标签
 */
public class LabelBean {

    private String id;
    private String label_name;

    public String getId() {
        return id;
    }

    public String getLabel_name() {
        return label_name;
    }
}
