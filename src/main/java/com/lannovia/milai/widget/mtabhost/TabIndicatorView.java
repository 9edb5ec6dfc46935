/*
 * Bottom-bar tab view that inflates R.layout.tab_indicator into itself and keeps the icon and
 * title views found there. setTabIcon stores both icon resource ids and shows the normal one;
 * setTabSelected later swaps the icon and title color from those stored ids, so setTabIcon must
 * come first.
 */
package com.lannovia.milai.widget.mtabhost;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannovia.milai.R;

/**
 * 底部标签：图标 + 文字，选中时换图标、文字变色
 */
public class TabIndicatorView extends LinearLayout {

    private ImageView ivTabIcon;
    private TextView tvTabTitle;
    /**
     * Both ids stay 0 until setTabIcon runs.
     */
    private int normalIconRes;
    private int selectedIconRes;

    public TabIndicatorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.tab_indicator, this);
        ivTabIcon = findViewById(R.id.iv_tab_icon);
        tvTabTitle = findViewById(R.id.tv_tab_title);
    }

    public void setTabIcon(int normalRes, int selectedRes) {
        this.normalIconRes = normalRes;
        this.selectedIconRes = selectedRes;
        ivTabIcon.setImageResource(normalRes);
    }

    public void setTabTitle(String title) {
        tvTabTitle.setText(title);
    }

    public void setTabSelected(boolean selected) {
        ivTabIcon.setImageResource(selected ? selectedIconRes : normalIconRes);
        tvTabTitle.setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.color_74bdf6 : R.color.color_97a4c7));
    }
}
