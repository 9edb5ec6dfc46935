/*
 * Holds withdrawal details: the bank record's id, name, tail number and price, plus fee settings
 * given twice, once for the bank and once with a wx_ prefix, each as a percent, a minimum and a
 * maximum. The fee fields and both messages have only getters, so they are filled only by direct
 * field access. id, bank_name, price and tail_number also have setters.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 得到银行手续费和金币等
 */
public class WithdrawDetailBean {

    private String id;
    private String bank_name;
    private String price;
    private String tail_number;
    private String bank_message;
    /**
     * Fee values are strings, so they must be parsed before use in any calculation; a null value
     * means the field was never set.
     */
    private String percent_handling_fee;
    private String max_handling_fee;
    private String min_handling_fee;
    private String wx_message;
    private String wx_percent_handling_fee;
    private String wx_max_handling_fee;
    private String wx_min_handling_fee;

    public String getWx_percent_handling_fee() {
        return wx_percent_handling_fee;
    }

    public String getWx_min_handling_fee() {
        return wx_min_handling_fee;
    }

    public String getWx_max_handling_fee() {
        return wx_max_handling_fee;
    }

    public String getWx_message() {
        return wx_message;
    }

    public String getPercent_handling_fee() {
        return percent_handling_fee;
    }

    public String getMin_handling_fee() {
        return min_handling_fee;
    }

    public String getMax_handling_fee() {
        return max_handling_fee;
    }

    public String getBank_message() {
        return bank_message;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTail_number() {
        return tail_number;
    }

    public void setTail_number(String tail_number) {
        this.tail_number = tail_number;
    }
}
