/*
 * Holds the material used for sharing as string fields: member details, two counts, a message, a
 * QR code URL and a coin value. is_member has only a getter. Every other field has a getter and
 * setter pair that stores the value as given.
 */
package com.lannovia.milai.model.bean.game;

/**
 * Describe:分享素材
 */
public class GameShareBean {

    private String is_member;
    private String avatar;
    private String nickname;
    private String member_id;
    private String member_name;
    private String baby_name;
    /**
     * count_kit and count_cheats hold counts as text, so they need parsing before any arithmetic;
     * null means the field was never set.
     */
    private String count_kit;
    private String count_cheats;
    private String message;
    /**
     * qrcode_url is kept as the stored string; nothing here checks its format.
     */
    private String qrcode_url;
    private String coin;

    public String getIs_member() {
        return is_member;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getBaby_name() {
        return baby_name;
    }

    public void setBaby_name(String baby_name) {
        this.baby_name = baby_name;
    }

    public String getCount_kit() {
        return count_kit;
    }

    public void setCount_kit(String count_kit) {
        this.count_kit = count_kit;
    }

    public String getCount_cheats() {
        return count_cheats;
    }

    public void setCount_cheats(String count_cheats) {
        this.count_cheats = count_cheats;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }

    public void setQrcode_url(String qrcode_url) {
        this.qrcode_url = qrcode_url;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
