/*
 * Holds the user data returned at login: identity, token, profile, flags, nested baby and invite
 * objects, balance and VIP strings, and a few int values. Because the class is Serializable, a
 * whole instance can be passed or stored with Java serialization. Most fields have only getters.
 * Setters exist for is_bind, nickname, phone, avatar, access_token and wechat_unionid, so only
 * these can be updated through methods after login.
 */
package com.lannovia.milai.model.bean.login;

import com.lannovia.milai.model.bean.mine.BabyInfo;
import com.lannovia.milai.model.bean.mine.InviteBean;

import java.io.Serializable;

/**
 * Describe: 登录返回的用户信息
 */
public class UserInfo implements Serializable {

    private String member_id;
    private String nickname;
    private String phone;
    private String avatar;
    /**
     * access_token is a plain field, so it is written out with the rest of the object whenever the
     * object is serialized.
     */
    private String access_token;
    private String is_baby;
    private String is_bind;
    private String is_shaoguan;
    private String member_name;
    private String gender;
    private String real_name;

    /**
     * Serializing a UserInfo also writes baby_message and invite. When either is non-null, its
     * class must be Serializable, or writing throws NotSerializableException.
     */
    private BabyInfo baby_message; //宝宝信息
    private InviteBean invite;

    private String coin;
    private String income;
    private String day;
    private String month;
    private String message;
    private String vip_name;
    private String vip_message;
    private String is_member;

    private String wechat_unionid;
    /**
     * These int fields default to 0 when never set, unlike the String fields, which default to
     * null.
     */
    private int punch_reminder;
    private int vip_time;
    private int is_message; //是否有消息


    public String getIs_member() {
        return is_member;
    }

    public int getPunch_reminder() {
        return punch_reminder;
    }

    public InviteBean getInvite() {
        return invite;
    }

    public String getVip_name() {
        return vip_name;
    }

    public String getVip_message() {
        return vip_message;
    }

    public String getCoin() {
        return coin;
    }

    public String getIncome() {
        return income;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getMessage() {
        return message;
    }

    public BabyInfo getBaby_message() {
        return baby_message;
    }

    public int getVip_time() {
        return vip_time;
    }

    public int getIs_message() {
        return is_message;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getGender() {
        return gender;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getIs_baby() {
        return is_baby;
    }

    public String getIs_shaoguan() {
        return is_shaoguan;
    }

    public String getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getWechat_unionid() {
        return wechat_unionid;
    }

    public void setWechat_unionid(String wechat_unionid) {
        this.wechat_unionid = wechat_unionid;
    }

}
