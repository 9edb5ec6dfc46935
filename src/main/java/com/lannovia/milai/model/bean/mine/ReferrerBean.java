/*
 * Describes the user's referrer as avatar, nickname, phone, member name and a diff value, all
 * read-only strings filled from the response.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 我的推荐人
 */
public class ReferrerBean {

    private String avatar;
    private String nickname;
    private String phone;
    private String member_name;
    private String diff;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getDiff() {
        return diff;
    }
}
