/*
 * Holds one questionnaire category as an id string and a classification name.
 */
package com.lannovia.milai.model.bean.game;

/**
 * Describe: 问卷分类
 */
public class GameTagBean {

    private String id;
    private String classification_name;

    public String getId() {
        return id;
    }

    public String getClassification_name() {
        return classification_name;
    }
}
