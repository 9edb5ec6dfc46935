/*
 * Holds the membership screen's response: membership state and expiry, a deduction price with its
 * text, a statement, the plans on offer and the listed privileges. Every value is a string or a
 * list that is only exposed through getters, so the object cannot be changed once it is filled.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 会员
 */
public class MemberBean {

    /**
     * Membership flag kept as the raw string from the server rather than a boolean, so compare it
     * as text.
     */
    private String is_member;
    private String ended_at;
    private String deduction_price;
    private String deduction_info;
    private String member_statement;
    /**
     * Each entry is one plan with its id, title and price; the list stays null when the response
     * lacks it.
     */
    private List<MemberListBean> member_list;
    private List<PrivilegeBean> privilege;

    public String getIs_member() {
        return is_member;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public String getDeduction_price() {
        return deduction_price;
    }

    public String getDeduction_info() {
        return deduction_info;
    }

    public String getMember_statement() {
        return member_statement;
    }

    public List<MemberListBean> getMember_list() {
        return member_list;
    }

    public List<PrivilegeBean> getPrivilege() {
        return privilege;
    }

    public static class MemberListBean {

        private String id;
        private String title;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class PrivilegeBean {

        private String title;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
