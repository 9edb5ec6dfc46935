/*
 * A selectable tag for a post, holding its id and tag name as strings.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 发布标签
 */
public class ReleaseLabelBean {

    private String id;
    private String tag_name;

    public String getId() {
        return id;
    }

    public String getTag_name() {
        return tag_name;
    }
}
