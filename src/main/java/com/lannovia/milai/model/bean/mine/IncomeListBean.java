/*
 * Holds one earnings detail row: paid amount, order number, creation time, resource type and coin
 * type, all as server strings with getters only.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 收益明细
 */
public class IncomeListBean {

    private String pay_price;
    private String order_ns;
    private String create_time;
    private String resource_type;
    private String coin_type;

    public String getPay_price() {
        return pay_price;
    }

    public String getOrder_ns() {
        return order_ns;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getResource_type() {
        return resource_type;
    }

    public String getCoin_type() {
        return coin_type;
    }
}
