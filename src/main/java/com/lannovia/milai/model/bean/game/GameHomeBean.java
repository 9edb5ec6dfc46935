/*
 * Holds one game home record as string fields, a tag list and two ListBean lists, cheats and kit,
 * which reuse the element type from the find package. Several fields have only getters, so they
 * can be filled only by direct field access such as reflection: content, is_punch, is_complete,
 * survey, id, nickname, punch_time and coin. The remaining fields have getter and setter pairs
 * that store values as given, and any unset field reads as null.
 */
package com.lannovia.milai.model.bean.game;

import com.lannovia.milai.model.bean.find.ListBean;

import java.util.List;

public class GameHomeBean {

    private String id;
    private String title;
    private String is_member;
    private String is_message;
    private String punch_time;
    private String content;
    private String is_punch;
    private String is_complete;
    private String survey;
    private String avatar;
    private String nickname;
    private String level;
    private String ended_at;
    private List<String> tag;
    /**
     * cheats and kit share the ListBean element type, so code that renders one list can also
     * render the other; both stay null until set.
     */
    private List<ListBean> cheats;
    private List<ListBean> kit;
    private String coin;

    public String getContent() {
        return content;
    }

    public String getIs_punch() {
        return is_punch;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public String getSurvey() {
        return survey;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPunch_time() {
        return punch_time;
    }

    public String getCoin() {
        return coin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_message() {
        return is_message;
    }

    public void setIs_message(String is_message) {
        this.is_message = is_message;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_member() {
        return is_member;
    }

    public void setIs_member(String is_member) {
        this.is_member = is_member;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public List<ListBean> getCheats() {
        return cheats;
    }

    public void setCheats(List<ListBean> cheats) {
        this.cheats = cheats;
    }

    public List<ListBean> getKit() {
        return kit;
    }

    public void setKit(List<ListBean> kit) {
        this.kit = kit;
    }
}
