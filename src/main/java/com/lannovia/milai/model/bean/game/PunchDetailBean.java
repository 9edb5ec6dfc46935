/*
 * Holds the values for a check-in detail card: image, nickname, message, QR code link, and a date
 * split into year, month and day strings.
 */
package com.lannovia.milai.model.bean.game;

/**
 * Describe: 打卡详情
 */
public class PunchDetailBean {

    private String image;
    /**
     * The three date parts are separate strings, so the caller joins or formats them.
     */
    private String year;
    private String month;
    private String day;
    private String message;
    private String nickname;
    private String qrcode_url;

    public String getImage() {
        return image;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getQrcode_url() {
        return qrcode_url;
    }
}
