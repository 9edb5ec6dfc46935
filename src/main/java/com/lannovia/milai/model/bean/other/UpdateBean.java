/*
 * Version check response: a version string, an int online flag, a force flag kept as a string, a
 * title, a description and a message. is_online defaults to 0 when missing, while the others
 * become null.
 */
package com.lannovia.milai.model.bean.other;

/**
 * Describe: 版本更新
 */
public class UpdateBean {

    private String version;
    private int is_online;
    private String is_force;
    private String title;
    private String desc;
    private String message;

    public String getVersion() {
        return version;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getIs_force() {
        return is_force;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getMessage() {
        return message;
    }
}
