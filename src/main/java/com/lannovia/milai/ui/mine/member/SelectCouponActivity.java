/*
 * Shows the member's valid coupons and returns the chosen one to the calling screen as three
 * extras: couponId, couponName and couponPrice. initView reads the intent extras, sets up the
 * title action and the list, and wires row taps. initPresenter then asks CouponPresenter for the
 * coupons, and the presenter answers through getDetailSuccess or getDetailError. couponList is
 * shared with CouponAdapter. When it loads, the row whose id matches the couponId passed in is
 * pre-marked.
 */
package com.lannovia.milai.ui.mine.member;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.CouponBean;
import com.lannovia.milai.model.bean.mine.CouponListBean;
import com.lannovia.milai.presenter.mine.CouponPresenter;
import com.lannovia.milai.ui.mine.member.adapter.CouponAdapter;
import com.lannovia.milai.view.IDetailView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠券
 */
public class SelectCouponActivity extends BaseActivity implements IDetailView<CouponListBean> {
    /**
     * Assigned by SelectCouponActivity_ViewBinding from R.id.recyclerView. It is package-private
     * so that class can write it, and it stays null until binding has run.
     */
    XRecyclerView recyclerView;

    private CouponPresenter couponPresenter;
    private CouponAdapter couponAdapter;
    /**
     * Handed to CouponAdapter in initView. getDetailSuccess adds rows to it, and click positions
     * are read back from it by index.
     */
    private List<CouponBean> couponList;

    /**
     * is_deduction and member_id are passed unchanged to getCouponApi. Each is 0 when its extra is
     * missing.
     */
    private int is_deduction;
    private int member_id;
    /**
     * Id of the coupon the caller already picked. 0 means none, which is also the id the 不使用
     * action returns, so a 0 here skips the preselect loop.
     */
    private int couponId;

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        is_deduction = getIntent().getIntExtra("is_deduction", 0);
        member_id = getIntent().getIntExtra("member_id", 0);
        couponId = getIntent().getIntExtra("couponId", 0);

        showTitleView("选择优惠券");
        setTitleRightText("不使用");
        setTitleRightTextSize(R.dimen.sp_13);
        setTitleRightTextColor(getResources().getColor(R.color.color_97a4c7));
        // The 不使用 action returns id 0, an empty name and price 0, which the caller gets back in
        // place of a coupon.
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                //优惠券id
                intent.putExtra("couponId", 0);
                //优惠券名称
                intent.putExtra("couponName", "");
                //优惠券金额
                intent.putExtra("couponPrice", 0);
                // -1 equals Activity.RESULT_OK, so the caller sees a successful result. The result
                // has to be set before onBackPressed finishes the screen.
                setResult(-1, intent);
                onBackPressed();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is off: the list is filled only by the single request made in
        // initPresenter.
        recyclerView.setPullRefreshEnabled(false);

        couponList = new ArrayList<>();
        couponAdapter = new CouponAdapter(couponList);
        // The adapter builds its placeholder holder from this view, so it must be set before any
        // empty state is shown.
        couponAdapter.setEmptyView(initEmpty());
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setOnItemListener(new CouponAdapter.OnItemListener() {
            @Override
            public void onItemClick(int position) {
                CouponBean couponBean = couponList.get(position);
                couponAdapter.setSelect(position);
                // Example: a coupon with coupon_id "12" and price "30" returns couponId 12 and
                // couponPrice 30. Both strings must be plain integers, because Integer.parseInt
                // throws NumberFormatException otherwise.
                Intent intent = new Intent();
                //优惠券id
                intent.putExtra("couponId", Integer.parseInt(couponBean.getCoupon_id()));
                //优惠券名称
                intent.putExtra("couponName", couponBean.getCoupon_name());
                //优惠券金额
                intent.putExtra("couponPrice", Integer.parseInt(couponBean.getPrice()));
                setResult(-1, intent);
                onBackPressed();
            }
        });
    }

    /**
     * Builds the placeholder shown when there are no valid coupons. The throwaway RelativeLayout
     * only supplies layout params for the inflated root; with attachToRoot false the view is not
     * added to it.
     */
    private View initEmpty() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, new RelativeLayout(this), false);
        ImageView imageView = view.findViewById(R.id.icon_empty);
        imageView.setImageResource(R.mipmap.empty_coupon);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("还没有优惠券");
        return view;
    }

    @Override
    public void initPresenter() {
        couponPresenter = new CouponPresenter(this);
        // Both presenter callbacks, getDetailSuccess and getDetailError, close this dialog.
        showLoadingDialog();
        // Uses is_deduction and member_id read in initView, so those extras must already be loaded
        // when this runs.
        couponPresenter.getCouponApi(1, is_deduction, member_id);
    }

    @Override
    public void getDetailSuccess(CouponListBean data) {
        dismissDialog();

        // Only the valid list is used. An empty one switches the adapter to its empty-view mode
        // instead of adding rows.
        if (data.getValid().size() == 0) {
            couponAdapter.setLoadEmpty(true);
            couponAdapter.notifyDataSetChanged();
        } else {
            couponList.addAll(data.getValid());
            couponAdapter.notifyDataSetChanged();
            // setSelect refreshes the whole list again when a row matches the given id; the new
            // rows are refreshed once above in any case.
            if (couponId != 0) {
                // Every matching row calls setSelect, so if two rows share couponId the last one
                // stays marked. Example: couponId 7 with ids "3","7" marks index 1.
                for (int i = 0; i < couponList.size(); i++) {
                    if (couponId == Integer.parseInt(couponList.get(i).getCoupon_id())) {
                        couponAdapter.setSelect(i);
                    }
                }
            }

        }
    }

    @Override
    public void getDetailError() {
        // Only the loading dialog is closed. The list keeps whatever it held, and the empty view
        // is not switched on.
        dismissDialog();

    }
}
