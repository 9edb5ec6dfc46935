/*
 * Holds one list card: id, picture, title, price, usage total, a list of tags and two status
 * strings, all read through getters only.
 */
package com.lannovia.milai.model.bean.find;

import java.util.List;

/**
 * Describe: 早教/育儿列表
 */
public class ListBean {

    private String id;
    private String picture;
    private String title;
    private String price;
    private String use_total;
    /**
     * A JSON array of tag strings; null when the reply omits the key.
     */
    private List<String> tag;
    private String is_member;
    private String is_buy;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getUse_total() {
        return use_total;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getIs_buy() {
        return is_buy;
    }
}
