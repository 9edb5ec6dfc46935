/*
 * One entry of the list returned by getBank: a bank id and its name.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 银行
 */
public class SelectBankBean {

    private String id;
    private String bank_name;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }
}
