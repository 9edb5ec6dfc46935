/*
 * Holds a level's id, a completion string and a survey string as sent by the server, with getters
 * only.
 */
package com.lannovia.milai.model.bean.game;

/**
 * Describe: 闯关状态
 */
public class GameStatusBean {

    private String id;
    private String is_complete;
    private String survey;

    public String getId() {
        return id;
    }

    public String getIs_complete() {
        return is_complete;
    }

    public String getSurvey() {
        return survey;
    }
}
