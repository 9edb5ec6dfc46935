/*
 * One level rule entry, given as a name and its content text.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 等级规则
 */
public class RuleBean {

    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
