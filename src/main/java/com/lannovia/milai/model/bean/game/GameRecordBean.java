/*
 * Holds one level-attempt record: id, level, status, start and end time strings, and a list of
 * tags.
 */
package com.lannovia.milai.model.bean.game;

import java.util.List;

/**
 * Describe: 闯关记录
 */
public class GameRecordBean {

    private String id;
    private String level;
    private String status;
    /**
     * Start and end times stay as the server's strings; nothing here parses or compares them.
     */
    private String started_at;
    private String ended_at;
    private List<String> tag;

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getStatus() {
        return status;
    }

    public String getStarted_at() {
        return started_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public List<String> getTag() {
        return tag;
    }
}
