/*
 * Holds one exchange order record: the item, pricing and count, payment and delivery details, and
 * the recipient's name and address. Every field is a string with a getter only. Values such as
 * status, count and prices are passed on as received, and any formatting or arithmetic happens in
 * the caller.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 兑换记录
 */
public class ExchangeRecordBean {

    private String id;
    private String status;
    private String image;
    private String title;
    private String introduction;
    private String price;
    /**
     * price and pay_price are separate values from the server; nothing here derives one from the
     * other.
     */
    private String pay_price;
    private String count;
    private String delivery_time;
    /**
     * A key absent from the reply leaves its field null.
     */
    private String tracking_number;
    private String order_ns;
    private String payment_time;
    private String name;
    private String address;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPrice() {
        return price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getCount() {
        return count;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public String getOrder_ns() {
        return order_ns;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
