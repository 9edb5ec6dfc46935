/*
 * Result counts for each of four search categories, kept as strings, so a missing count is null
 * rather than 0.
 */
package com.lannovia.milai.model.bean.search;

/**
 * Describe: 搜索结果数量
 */
public class SearchNumBean {

    private String kits_total;
    private String cheats_total;
    private String revered_book_total;
    private String experience_total;

    public String getKits_total() {
        return kits_total;
    }

    public String getCheats_total() {
        return cheats_total;
    }

    public String getRevered_book_total() {
        return revered_book_total;
    }

    public String getExperience_total() {
        return experience_total;
    }
}
