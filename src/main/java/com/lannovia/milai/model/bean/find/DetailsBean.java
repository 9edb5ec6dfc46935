/*
 * Holds the data of one detail record as plain string fields plus two lists: one of tag strings
 * and one of nested CheatsKitChildrenBean items. Every value is kept as a String, including
 * counts, prices and the is_ and can_ flags, so callers compare or parse text before treating it
 * as a number or boolean. Field names keep snake_case, so a mapper that binds by field name
 * expects keys spelled the same way. Nothing is validated or defaulted, so an unset field reads as
 * null.
 */
package com.lannovia.milai.model.bean.find;

import java.util.List;

public class DetailsBean {

    private String id;
    private String title;
    private String content;
    /**
     * price and group_price are separate strings; nothing here relates one to the other or checks
     * that either is numeric.
     */
    private String price;
    private String use_total;
    private String show_total;
    private String like_total;
    private String collection_total;
    /**
     * The is_ flags are plain strings and this class defines no accepted values, so a comparison
     * must match whatever text was stored.
     */
    private String is_like;
    private String is_collection;
    private String picture;
    private String is_buy;
    private String is_member;
    private String nickname;
    private String group_price;
    private String can_group;
    private String is_original_button;
    private String is_group_button;
    /**
     * share_url has a getter but no setter, so it can be filled only by direct field access such
     * as reflection.
     */
    private String share_url;
    /**
     * Both lists stay null until set, and the setters store the given list reference without
     * copying it, so later changes to that list show through the getters.
     */
    private List<CheatsKitChildrenBean> cheats_kit_children;
    private List<String> tag;


    public String getShare_url() {
        return share_url;
    }

    public String getIs_original_button() {
        return is_original_button;
    }

    public void setIs_original_button(String is_original_button) {
        this.is_original_button = is_original_button;
    }

    public String getIs_group_button() {
        return is_group_button;
    }

    public void setIs_group_button(String is_group_button) {
        this.is_group_button = is_group_button;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getCan_group() {
        return can_group;
    }

    public void setCan_group(String can_group) {
        this.can_group = can_group;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUse_total() {
        return use_total;
    }

    public void setUse_total(String use_total) {
        this.use_total = use_total;
    }

    public String getShow_total() {
        return show_total;
    }

    public void setShow_total(String show_total) {
        this.show_total = show_total;
    }

    public String getLike_total() {
        return like_total;
    }

    public void setLike_total(String like_total) {
        this.like_total = like_total;
    }

    public String getCollection_total() {
        return collection_total;
    }

    public void setCollection_total(String collection_total) {
        this.collection_total = collection_total;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<CheatsKitChildrenBean> getCheats_kit_children() {
        return cheats_kit_children;
    }

    public void setCheats_kit_children(List<CheatsKitChildrenBean> cheats_kit_children) {
        this.cheats_kit_children = cheats_kit_children;
    }

    /**
     * Element type of cheats_kit_children; because it is static, it can be created without a
     * DetailsBean instance.
     */
    public static class CheatsKitChildrenBean {

        private String avatar;
        private String content;
        private String status;
        /**
         * video_duration has a getter but no setter, so like share_url it is written only by
         * direct field access.
         */
        private String video_duration;

        public String getVideo_duration() {
            return video_duration;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
