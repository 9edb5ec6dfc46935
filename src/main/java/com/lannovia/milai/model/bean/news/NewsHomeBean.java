/*
 * Wraps a page of messages: a count string and the list of NewsBean entries.
 */
package com.lannovia.milai.model.bean.news;

import java.util.List;

/**
 * Describe: 消息列表
 */
public class NewsHomeBean {

    private String count;
    private List<NewsBean> list;

    public String getCount() {
        return count;
    }

    public List<NewsBean> getList() {
        return list;
    }
}
