/*
 * Holds invite page data: image, nickname, slogan, link and a list of rule entries, each an image
 * and a title.
 */
package com.lannovia.milai.model.bean.mine;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 邀请
 */
public class InviteBean implements Serializable {

    private String image;
    private String nickname;
    private String slogan;
    private String url;
    private List<RuleBean> rule;

    public String getImage() {
        return image;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getUrl() {
        return url;
    }

    public List<RuleBean> getRule() {
        return rule;
    }

    /**
     * Also Serializable, because serializing an InviteBean writes its rule list too, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class RuleBean implements Serializable {

        private String image;
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
