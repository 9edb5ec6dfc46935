/*
 * Holds the team page: the overall total, this month's increase, this month's invite counts for
 * registrations and for members, and one page of member rows. The totals are strings, so summing
 * or comparing them needs parsing first.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 我的团队
 */
public class TeamBean {

    private String total;
    private String total_month_inc;
    private String total_month_invite_register;
    private String total_month_invite_member;
    /**
     * One page of team members, as requested by teamApi with page and type; it stays null when the
     * response lacks it.
     */
    private List<ListBean> list;

    public String getTotal() {
        return total;
    }

    public String getTotal_month_inc() {
        return total_month_inc;
    }

    public String getTotal_month_invite_register() {
        return total_month_invite_register;
    }

    public String getTotal_month_invite_member() {
        return total_month_invite_member;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One team member: avatar, nickname, phone, member flag, member id and name, and a time
     * string.
     */
    public static class ListBean {

        private String avatar;
        private String nickname;
        private String phone;
        private String is_member;
        private String member_id;
        private String member_name;
        private String time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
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

        public String getTime() {
            return time;
        }
    }
}
