/*
 * Carries a group price string and a list of options, each an id and a name.
 */
package com.lannovia.milai.model.bean.find;

import java.util.List;

/**
 * Describe: 拼团方式
 */
public class GroupWayBean {

    private String group_price;
    private List<ListBean> list;

    public String getGroup_price() {
        return group_price;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * This nested type is separate from the top-level ListBean in the same package; refer to it as
     * GroupWayBean.ListBean.
     */
    public static class ListBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
