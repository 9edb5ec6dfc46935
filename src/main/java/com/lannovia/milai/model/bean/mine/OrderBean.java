/*
 * Describes one order for list rows and the detail view: identifiers, the resource it buys,
 * payment and order status, price, display content and tags, per-stage timestamps and group
 * members. Every scalar arrives as a string. count_down is the only field with a setter, so the
 * countdown can be rewritten on this instance after parsing while everything else stays as parsed.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 订单
 */
public class OrderBean {

    private String id;
    private String order_ns;
    private String resource_type;
    private String resource_id;
    /**
     * Group flag kept as a raw string; compare it as text rather than parsing it.
     */
    private String is_group;
    private String payment_status;
    private String status;
    /**
     * Remaining time as text; setCount_down lets callers overwrite it in place on this instance,
     * unlike every other field.
     */
    private String count_down;
    private String price;
    private String people;
    private String picture;
    private String title;
    private String content;
    private String count;
    private List<String> tag;
    private String created_time;
    private String payment_time;
    private String payment_method;
    /**
     * The failure, grouping and cancellation timestamps stay null unless the response carries
     * them.
     */
    private String failured_at;
    private String grouped_at;
    private String canceled_at;
    /**
     * Avatars and names of the group members; null rather than empty when absent.
     */
    private List<GroupPeople> group_people;

    public String getId() {
        return id;
    }

    public String getOrder_ns() {
        return order_ns;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getResource_id() {
        return resource_id;
    }

    public String getIs_group() {
        return is_group;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getStatus() {
        return status;
    }

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    public String getPrice() {
        return price;
    }

    public String getPeople() {
        return people;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCount() {
        return count;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getFailured_at() {
        return failured_at;
    }

    public String getGrouped_at() {
        return grouped_at;
    }

    public String getCanceled_at() {
        return canceled_at;
    }

    public List<GroupPeople> getGroup_people() {
        return group_people;
    }

    /**
     * One group member, reduced to an avatar and a display name.
     */
    public static class GroupPeople {

        private String avatar;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }
    }
}
