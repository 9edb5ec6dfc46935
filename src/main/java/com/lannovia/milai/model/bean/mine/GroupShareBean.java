/*
 * Holds the fields used for the group share: type, picture, title, use count, share URL, user
 * name, people count, and lists of group users and tags. Every field has only a getter, so values
 * can be filled only by direct field access such as reflection, and other code can only read them.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 拼团分享
 */
public class GroupShareBean {

    private String type;
    private String picture;
    private String title;
    private String use_total;
    private String share_url;
    private String username;
    private String people;
    private List<String> group_user;
    private List<String> tag;

    public String getType() {
        return type;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getUse_total() {
        return use_total;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUsername() {
        return username;
    }

    public String getPeople() {
        return people;
    }

    public List<String> getTag() {
        return tag;
    }

    public List<String> getGroup_user() {
        return group_user;
    }

}
