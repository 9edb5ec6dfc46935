/*
 * One daily task row with a title, description, coin reward and completion flag, each kept as the
 * raw string from the response.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 每日任务
 */
public class TaskBean {

    private String title;
    private String desc;
    private String coin;
    private String is_complete;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCoin() {
        return coin;
    }

    public String getIs_complete() {
        return is_complete;
    }
}
