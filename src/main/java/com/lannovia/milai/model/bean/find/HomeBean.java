/*
 * Mirrors the discovery home reply as nested holders: a banner list, an advertising entry, and hot
 * and new sections that each hold lists of content cards. Several nested types add no fields and
 * only extend another, so advertising shares the banner shape. Every card list except the special
 * topics shares the CheatsArrBean shape. Every value is a string or a list, read through getters
 * only.
 */
package com.lannovia.milai.model.bean.find;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describe: 发现首页
 */
public class HomeBean {

    private String is_message;
    private List<BannerBean> banner;
    private HotBean hot;
    /**
     * new is a Java keyword, so the annotation maps the JSON key new onto the field newX.
     */
    @SerializedName("new")
    private NewBean newX;
    private AdvertisingBean advertising;

    public String getIs_message() {
        return is_message;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public HotBean getHot() {
        return hot;
    }

    public NewBean getNewX() {
        return newX;
    }

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public static class BannerBean {

        private String picture;
        private String url;

        public String getPicture() {
            return picture;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Adds nothing to BannerBean, so advertising is read with the same picture and url keys.
     */
    public static class AdvertisingBean extends BannerBean {
    }

    public static class HotBean {

        private List<SpecialTopicArrBean> special_topic_arr;
        private List<CheatsArrBean> cheats_arr;
        private List<KitArrBean> kit_arr;

        public List<SpecialTopicArrBean> getSpecial_topic_arr() {
            return special_topic_arr;
        }

        public List<CheatsArrBean> getCheats_arr() {
            return cheats_arr;
        }

        public List<KitArrBean> getKit_arr() {
            return kit_arr;
        }

        /**
         * Unlike the other cards, this one has a desc field and a single tag string instead of a
         * tag list.
         */
        public static class SpecialTopicArrBean {

            private String id;
            private String title;
            private String desc;
            private String price;
            private String picture;
            private String tag;
            private String is_member;
            private String is_buy;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getPrice() {
                return price;
            }

            public String getPicture() {
                return picture;
            }

            public String getTag() {
                return tag;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_buy() {
                return is_buy;
            }
        }

        public static class CheatsArrBean {

            private String id;
            private String picture;
            private String title;
            private String price;
            /**
             * Tags arrive as a JSON array; when the key is missing the list is null, not empty.
             */
            private List<String> tag_arr;
            private String is_member;
            private String is_buy;

            public String getId() {
                return id;
            }

            public String getPicture() {
                return picture;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public List<String> getTag_arr() {
                return tag_arr;
            }

            public String getIs_member() {
                return is_member;
            }

            public String getIs_buy() {
                return is_buy;
            }
        }

        /**
         * Same fields as CheatsArrBean; the separate type only gives the kit list its own element
         * class.
         */
        public static class KitArrBean extends CheatsArrBean {
        }
    }

    public static class NewBean {

        private List<CheatsArrBeanX> cheats_arr;
        private List<KitArrBeanX> kit_arr;

        public List<CheatsArrBeanX> getCheats_arr() {
            return cheats_arr;
        }

        public List<KitArrBeanX> getKit_arr() {
            return kit_arr;
        }

        /**
         * Both X types extend HotBean.CheatsArrBean, so new-section cards parse exactly like
         * hot-section cheats cards.
         */
        public static class CheatsArrBeanX extends HotBean.CheatsArrBean {
        }

        public static class KitArrBeanX extends HotBean.CheatsArrBean {
        }
    }
}
