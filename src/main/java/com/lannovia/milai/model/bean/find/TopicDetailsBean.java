/*
 * Holds a topic's detail page: price, share link, user name, picture, title and description,
 * counters, status strings, and two lists of related items. Counts such as like_total and
 * collection_total arrive as strings. Updating them after a like or collect means parsing and
 * tracking them outside this class, since it has no setters.
 */
package com.lannovia.milai.model.bean.find;

import java.util.List;

/**
 * Describe: 专题详情
 */
public class TopicDetailsBean {

    private String price;
    private String share_url;
    private String username;
    private String picture;
    private String title;
    private String desc;
    private String make_money;
    private String like_total;
    private String collection_total;
    private String is_like;
    private String is_collection;
    private String is_member;
    private String is_buy;
    private List<KitBean> kit;
    private List<CheatsBean> cheats;

    public String getPrice() {
        return price;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUsername() {
        return username;
    }

    public String getPicture() {
        return picture;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMake_money() {
        return make_money;
    }

    public String getLike_total() {
        return like_total;
    }

    public String getCollection_total() {
        return collection_total;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getIs_member() {
        return is_member;
    }

    public String getIs_buy() {
        return is_buy;
    }

    public List<KitBean> getKit() {
        return kit;
    }

    public List<CheatsBean> getCheats() {
        return cheats;
    }

    /**
     * Related item card with a tag list; unlike the topic cards it has no price field.
     */
    public static class KitBean {

        private String id;
        private String picture;
        private String title;
        private String use_total;
        private List<String> tag;

        public String getId() {
            return id;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public String getUse_total() {
            return use_total;
        }

        public List<String> getTag() {
            return tag;
        }
    }

    /**
     * Adds no fields, so cheats entries parse with exactly the KitBean keys.
     */
    public static class CheatsBean extends KitBean {
    }
}
