/*
 * Holds earnings summary strings: total income, day and month values, and a binding status string,
 * read through getters only.
 */
package com.lannovia.milai.model.bean.mine;

/**
 * Describe: 我的收益
 */
public class IncomeBean {

    private String income;
    private String day;
    private String month;
    private String is_bind;

    public String getIncome() {
        return income;
    }

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getIs_bind() {
        return is_bind;
    }
}
