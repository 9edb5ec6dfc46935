/*
 * Holds one item offered for exchange: id, image, title, description, price, coin cost and
 * quantity, all as strings.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 兑换商品
 */
public class ExchangeBean {

    private String id;
    private String image;
    private String title;
    private String desc;
    private String price;
    /**
     * coin and quantity are strings, so comparing them with a balance needs parsing first.
     */
    private String coin;
    private String quantity;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getCoin() {
        return coin;
    }

    public String getQuantity() {
        return quantity;
    }
}
