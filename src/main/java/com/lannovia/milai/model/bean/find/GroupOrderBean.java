/*
 * Holds one group-buy order's display values as strings, with getters only. Being Serializable
 * lets an instance travel in an Intent or Bundle extra.
 */
package com.lannovia.milai.model.bean.find;

import java.io.Serializable;

/**
 * Describe: 拼团订单
 */
public class GroupOrderBean implements Serializable {

    private String desc;
    private String share_url;
    private String user_name;
    private String avatar;
    /**
     * people and count_down are strings, so any counting or timer needs the caller to parse them
     * first.
     */
    private String people;
    private String count_down;

    public String getDesc() {
        return desc;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPeople() {
        return people;
    }

    public String getCount_down() {
        return count_down;
    }
}
