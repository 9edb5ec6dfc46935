/*
 * One posted experience entry: the author's avatar, name and member badge, the creation time, the
 * text, the like state and count, a share link, tags and images. Every scalar is a string,
 * including counts and flags, so callers compare or parse them as text.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 攻略/经验
 */
public class RaidersBean {

    private String id;
    private String avatar;
    private String user_name;
    private String created_time;
    private String content;
    /**
     * There are no setters here, so a like toggled locally cannot be stored back into this bean,
     * and like_total must be parsed before doing arithmetic.
     */
    private String is_like;
    private String like_total;
    private String like_people_name;
    private String is_member;
    private String member_id;
    private String member_name;
    private String share_url;
    /**
     * The tag and image lists are null when absent, not empty.
     */
    private List<String> tag;
    private List<String> image;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getContent() {
        return content;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getLike_total() {
        return like_total;
    }

    public String getLike_people_name() {
        return like_people_name;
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

    public String getShare_url() {
        return share_url;
    }

    public List<String> getTag() {
        return tag;
    }

    public List<String> getImage() {
        return image;
    }
}
