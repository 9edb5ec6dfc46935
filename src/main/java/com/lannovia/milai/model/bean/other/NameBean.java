/*
 * Generic named item with an id, name, label name and status. An explicit no-arg constructor and
 * setters for id and name let callers build entries by hand as well as parse them.
 */
package com.lannovia.milai.model.bean.other;

/**
 * Describe: 名称（地区、身高体重、身份、标签）
 */
public class NameBean {

    private String id;
    private String name;
    private String label_name;
    private String status;

    public NameBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getStatus() {
        return status;
    }
}
