/*
 * Holds check-in reminder data as strings: a reminder status, the user's avatar and nickname, and
 * the reminder time.
 */
package com.lannovia.milai.model.bean.game;

/**
 * Describe: 打卡提醒
 */
public class PunchRemindBean {

    private String is_remind;
    private String avatar;
    private String nickname;
    private String time;

    public String getIs_remind() {
        return is_remind;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }
}
