/*
 * Holds a coin balance string and a list of history rows, each with title, amount, type and
 * creation time strings.
 */
package com.lannovia.milai.model.bean.mine;

import java.util.List;

/**
 * Describe: 米来钻明细
 */
public class CoinRecordBean {

    private String coin;
    private List<ListBean> list;

    public String getCoin() {
        return coin;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * This nested type is separate from the other classes named ListBean in the bean packages;
     * refer to it as CoinRecordBean.ListBean.
     */
    public static class ListBean {

        private String title;
        private String coin;
        private String coin_type;
        private String created_time;

        public String getTitle() {
            return title;
        }

        public String getCoin() {
            return coin;
        }

        public String getCoin_type() {
            return coin_type;
        }

        public String getCreated_time() {
            return created_time;
        }
    }
}
