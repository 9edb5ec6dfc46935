/*
 * Lists the bottom function entries as enum constants, each pairing an image resource id, a title
 * string and the BaseActivity subclass it opens. A screen can iterate values() to build the
 * entries and call getActivity() to find which activity to start for a tapped entry.
 */
package com.lannovia.milai.model.bean.mine;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.ui.game.GameRecordActivity;
import com.lannovia.milai.ui.mine.account.AccountActivity;
import com.lannovia.milai.ui.mine.coupon.CouponActivity;
import com.lannovia.milai.ui.mine.drill.DrillActivity;
import com.lannovia.milai.ui.mine.order.OrderActivity;
import com.lannovia.milai.ui.mine.raiders.RaidersListActivity;

public enum FunctionBottomBean {
    /**
     * values() returns constants in declaration order, so reordering these lines reorders any list
     * built from them.
     */
    ORDER(R.mipmap.function_order, "订单", OrderActivity.class),
    GAME_RECORD(R.mipmap.function_game_record, "闯关记录", GameRecordActivity.class),
    COUPON(R.mipmap.function_coupon, "优惠券", CouponActivity.class),
    DIAMOND(R.mipmap.function_diamond, "米来钻", DrillActivity.class),
    EXPERIENCE_RECORD(R.mipmap.function_experience_record, "攻略记录", RaidersListActivity.class),
    ACCOUNT(R.mipmap.function_account, "账户", AccountActivity.class);


    private int image;
    private String title;
    private Class<? extends BaseActivity> activity;

    FunctionBottomBean(int image, String title, Class<? extends BaseActivity> activity) {
        this.image = image;
        this.title = title;
        this.activity = activity;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public Class<? extends BaseActivity> getActivity() {
        return activity;
    }
}
