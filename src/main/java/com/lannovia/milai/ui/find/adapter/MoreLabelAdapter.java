/*
 * Adds nothing to LabelAdapter; it only forwards the list and the isMore flag to its constructor.
 */
package com.lannovia.milai.ui.find.adapter;

import com.lannovia.milai.model.bean.other.LabelBean;
import com.lannovia.milai.ui.login.adapter.LabelAdapter;

import java.util.List;

/**
 * 更多标签：与登录时选标签同一个列表，isMore为true时不限个数并勾选已有标签
 */
public class MoreLabelAdapter extends LabelAdapter {

    public MoreLabelAdapter(List<LabelBean> list, boolean isMore) {
        super(list, isMore);
    }
}
