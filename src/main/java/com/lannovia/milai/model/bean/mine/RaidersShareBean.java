/*
 * Holds the response after publishing an experience post: the author's avatar, name and member
 * badge, the time, the posted text, a message string, a share link and the images. Unlike
 * RaidersBean it uses username and time rather than user_name and created_time, so the two beans
 * can't be swapped.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 发布攻略分享
 */
public class RaidersShareBean {

    private String avatar;
    private String username;
    private String time;
    private String is_member;
    private String member_id;
    private String member_name;
    private String content;
    private String message;
    private String share_url;
    private List<String> image;

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getContent() {
        return content;
    }

    public String getMessage() {
        return message;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<String> getImage() {
        return image;
    }
}
