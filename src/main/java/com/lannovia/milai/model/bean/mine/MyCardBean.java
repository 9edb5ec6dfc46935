/*
 * Describes a card by bank name plus two parts of the card number, card_number_first and
 * card_number_end, each a string with a getter and setter. No other part of the number is held
 * here.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 我的卡片
 */
public class MyCardBean {

    private String bank_name;
    private String card_number_first;
    private String card_number_end;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number_first() {
        return card_number_first;
    }

    public void setCard_number_first(String card_number_first) {
        this.card_number_first = card_number_first;
    }

    public String getCard_number_end() {
        return card_number_end;
    }

    public void setCard_number_end(String card_number_end) {
        this.card_number_end = card_number_end;
    }
}
