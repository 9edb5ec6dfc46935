/*
 * One customer-service contact returned by customerService: a name, a code and a url, all plain
 * strings.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 客服
 */
public class ServiceBean {

    private String name;
    private String code;
    private String url;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
