/*
 * Groups interest tags under one classification: a type, the classification name and its NameBean
 * tags, which may be null.
 */
package com.lannovia.milai.model.bean.other;

import java.util.List;

/**
 * Describe: 兴趣标签分类
 */
public class LabelBean {

    private String type;
    private String classification_name;
    private List<NameBean> tag;

    public String getType() {
        return type;
    }

    public String getClassification_name() {
        return classification_name;
    }

    public List<NameBean> getTag() {
        return tag;
    }
}
