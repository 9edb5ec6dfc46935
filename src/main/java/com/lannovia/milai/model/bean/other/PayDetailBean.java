/*
 * Product summary for the payment page, built locally with a constructor rather than parsed. It is
 * Serializable, so it can be serialized whole.
 */
package com.lannovia.milai.model.bean.other;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 支付页展示的商品信息
 */
public class PayDetailBean implements Serializable {

    private String picture;
    private String title;
    private String desc;
    private String use_total;
    private List<String> tag;

    /**
     * Description variant, which leaves use_total and tag null.
     */
    public PayDetailBean(String picture, String title, String desc) {
        this.picture = picture;
        this.title = title;
        this.desc = desc;
    }

    /**
     * Usage-count variant, which leaves desc null; the tag list is stored as the same reference it
     * was given, not copied.
     */
    public PayDetailBean(String picture, String title, String use_total, List<String> tag) {
        this.picture = picture;
        this.title = title;
        this.use_total = use_total;
        this.tag = tag;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUse_total() {
        return use_total;
    }

    public List<String> getTag() {
        return tag;
    }
}
