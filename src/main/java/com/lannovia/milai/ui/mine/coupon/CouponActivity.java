/*
 * Shows the user's coupons on one screen: valid coupons in a nested list placed in a header of the
 * outer XRecyclerView, expired ones in the outer list itself. initView builds both lists and their
 * delete handlers, initPresenter requests the coupons, and getDetailSuccess refills both backing
 * lists in place from the reply. A delete sends a request through simplePresenter and removes the
 * row locally at once; when that request succeeds, reqSuccess asks the outer list to refresh.
 */
package com.lannovia.milai.ui.mine.coupon;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.CouponBean;
import com.lannovia.milai.model.bean.mine.CouponListBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.CouponPresenter;
import com.lannovia.milai.ui.mine.coupon.adapter.CouponAdapter;
import com.lannovia.milai.ui.mine.coupon.adapter.CouponExpiredAdapter;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity implements IDetailView<CouponListBean>, ISimpleView {


    private CouponPresenter couponPresenter;

    private SimplePresenter simplePresenter;

    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;

    private CouponAdapter couponAdapter;

    /**
     * Cleared and refilled in place, never replaced, so the adapter built on it keeps seeing the
     * current data.
     */
    private ArrayList<CouponBean> vaildList;

    private CouponExpiredAdapter couponExpiredAdapter;

    private ArrayList<CouponBean> expiredList;

    private RelativeLayout rlvExpired;

    /**
     * The header holding the valid list and the expired-section label; it is hidden when there are
     * no coupons at all.
     */
    private View inflate;
    @Override
    public void initView() {
        showTitleView("优惠券");

        // Inflated without a parent because it is handed to the XRecyclerView as a header view.
        inflate = LayoutInflater.from(this).inflate(R.layout.layout_coupon, null);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rcv_coupon);
        rlvExpired = (RelativeLayout) inflate.findViewById(R.id.rlv_expired);
        xrecyclerview.addHeaderView(inflate);

        vaildList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter(vaildList);
        recyclerView.setAdapter(couponAdapter);
        couponAdapter.setSlidingViewClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteBtnClick(View view, int position) {
                showLoadingDialog();
                // The coupon id is read before the row is removed, since removal shifts the later
                // positions.
                simplePresenter.getDeleteCouponApi(vaildList.get(position).getCoupon_id());
                // The row disappears immediately, without waiting for the server reply.
                vaildList.remove(position);
                couponAdapter.notifyDataSetChanged();
            }


        });

        expiredList = new ArrayList<>();

        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // With pull-to-refresh off, the list refreshes only when reqSuccess calls refresh.
        xrecyclerview.setPullRefreshEnabled(false);
        couponExpiredAdapter = new CouponExpiredAdapter(expiredList);
        // initEmpty supplies the expired adapter's empty-state view, switched on and off by
        // setLoadEmpty in getDetailSuccess.
        couponExpiredAdapter.setEmptyView(initEmpty());
        xrecyclerview.setAdapter(couponExpiredAdapter);
        couponExpiredAdapter.setSlidingViewClickListener(new IonSlidingViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onDeleteBtnClick(View view, int position) {
                showLoadingDialog();
                simplePresenter.getDeleteCouponApi(expiredList.get(position).getCoupon_id());
                expiredList.remove(position);
                couponExpiredAdapter.notifyDataSetChanged();
            }


        });

    }
    private View initEmpty() {
        // Inflated against a throwaway RelativeLayout with attach set to false, so its layout
        // params resolve without adding it anywhere.
        View root = LayoutInflater.from(this).inflate(R.layout.view_empty, new RelativeLayout(this), false);
        ((ImageView) root.findViewById(R.id.icon_empty)).setImageResource(R.mipmap.empty_coupon);
        ((TextView) root.findViewById(R.id.tv_title)).setText("还没有优惠券");
        return root;
    }
    @Override
    public void initPresenter() {
        couponPresenter = new CouponPresenter(this);
        simplePresenter = new SimplePresenter(this);
        // The coupons are requested as soon as both presenters exist.
        couponPresenter.getCouponApi(0,0,0);

    }

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    public void reqSuccess(String result) {
        dismissDialog();
        // Only a successful delete triggers the refresh; reqError just closes the dialog and
        // leaves the locally removed row gone.
        xrecyclerview.refresh();
    }

    @Override
    public void getDetailSuccess(CouponListBean result) {
        dismissDialog();
        vaildList.clear();
        expiredList.clear();
        // The header is hidden and the empty state shown only when both lists are empty; e.g. 0
        // valid and 2 expired keeps the header visible with the expired label.
        if (result.getValid().size() == 0 && result.getExpired().size() == 0) {
            inflate.setVisibility(View.GONE);
            couponExpiredAdapter.setLoadEmpty(true);
        } else {
            inflate.setVisibility(View.VISIBLE);
            couponExpiredAdapter.setLoadEmpty(false);
        }

        // The expired label shows only when there is at least one expired coupon.
        if (result.getExpired().size()>0){
            rlvExpired.setVisibility(View.VISIBLE);
        }else {
            rlvExpired.setVisibility(View.GONE);
        }

        vaildList.addAll(result.getValid());
        couponAdapter.notifyDataSetChanged();

        expiredList.addAll(result.getExpired());
        couponExpiredAdapter.notifyDataSetChanged();
        // Ends the refresh state that reqSuccess may have started.
        xrecyclerview.refreshComplete();
    }

    @Override
    public void getDetailError() {
        dismissDialog();
        // The refresh state ends on failure too, with both lists left as they were.
        xrecyclerview.refreshComplete();
    }
}
