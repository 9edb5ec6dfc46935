/*
 * Holds one promotion material entry: title, content text, cover picture and link, all strings
 * with getters only.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 推广素材
 */
public class MaterialBean {

    private String title;
    private String content;
    private String cover_picture;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public String getUrl() {
        return url;
    }
}
