/*
 * Holds a baby's profile. Being Serializable lets it be handed between screens in an extra.
 * Avatar, nickname, gender, birthday, height, weight and kindergarten have setters, so an instance
 * can be edited in place. id, birthday_date and is_fill_in have getters only.
 */
package com.lannovia.milai.model.bean.mine;

import java.io.Serializable;

/**
 * Describe: 宝宝信息
 */
public class BabyInfo implements Serializable {

    /**
     * id, gender, height, weight and is_fill_in are primitive ints, so a key missing from the
     * reply reads as 0, not null.
     */
    private int id;
    private String avatar;
    private String nickname;
    private int gender;
    private String birthday;
    private String birthday_date;
    private int height;
    private int weight;
    private String kindergarten;
    private int is_fill_in;

    public int getId() {
        return id;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Setting birthday leaves birthday_date unchanged; the two values are stored separately.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday_date() {
        return birthday_date;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getKindergarten() {
        return kindergarten;
    }

    public void setKindergarten(String kindergarten) {
        this.kindergarten = kindergarten;
    }

    public int getIs_fill_in() {
        return is_fill_in;
    }
}
