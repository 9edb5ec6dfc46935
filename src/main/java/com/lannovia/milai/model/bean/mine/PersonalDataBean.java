/*
 * Holds the profile data shown for editing: avatar, nickname, phone, relationship id and name, an
 * authentication flag and the real-name record. Unlike most beans here, relationship_id and
 * is_user_authentication are ints, so a missing key yields 0 rather than null.
 */
package com.lannovia.milai.model.bean.mine;

import java.io.Serializable;

/**
 * Describe: 个人资料
 */
public class PersonalDataBean {

    private String avatar;
    private String nickname;
    private String phone;
    private int relationship_id;
    private String relationship_name;
    private int is_user_authentication;
    private RealNameBean user_bank_cards;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public int getRelationship_id() {
        return relationship_id;
    }

    public String getRelationship_name() {
        return relationship_name;
    }

    public int getIs_user_authentication() {
        return is_user_authentication;
    }

    public RealNameBean getUser_bank_cards() {
        return user_bank_cards;
    }

    /**
     * Real-name record held in user_bank_cards; it is Serializable and can be passed whole, while
     * the outer bean is not.
     */
    public static class RealNameBean implements Serializable {

        private String real_name;
        private String id_card;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }
    }
}
