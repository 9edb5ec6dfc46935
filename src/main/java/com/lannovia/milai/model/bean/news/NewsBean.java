/*
 * One message entry with an id, title, content, time and read flag; the flag is a string, so it is
 * compared as text.
 */
package com.lannovia.milai.model.bean.news;

/**
 * Describe: 消息
 */
public class NewsBean {

    private String id;
    private String title;
    private String content;
    private String time;
    private String is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getIs_read() {
        return is_read;
    }
}
