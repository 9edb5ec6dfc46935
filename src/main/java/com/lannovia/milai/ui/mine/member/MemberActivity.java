/*
 * Runs the membership purchase screen. getDetailSuccess loads the packages, privileges and
 * deduction amount, and the user then picks a package, toggles the deduction, picks a coupon in
 * SelectCouponActivity and chooses a payment method. The int field price holds the total shown in
 * tvPrice and is adjusted step by step by each action rather than recomputed. The pay button sends
 * the order type, package id, pay type, coupon id and deduction flag to PayPresenter, and
 * getPaySuccess then launches WeChat or Alipay. The screen closes on a successful Alipay result or
 * when onResume sees the shared PAY_SUCCESS flag.
 */
package com.lannovia.milai.ui.mine.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.MemberBean;
import com.lannovia.milai.model.bean.other.PayBean;
import com.lannovia.milai.model.bean.other.PayResultInfo;
import com.lannovia.milai.presenter.mine.MemBerPresenter;
import com.lannovia.milai.presenter.other.PayPresenter;
import com.lannovia.milai.ui.mine.member.adapter.PackageAdapter;
import com.lannovia.milai.ui.mine.member.adapter.PrivilegeAdapter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.IPayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 会员
 */
public class MemberActivity extends BaseActivity implements IDetailView<MemberBean>, IPayView<PayBean> {
    /**
     * The same id registers the WeChat API and goes into every PayReq, so the two always match.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    RecyclerView recyclerPay;
    RecyclerView recyclerPrivilege;
    TextView tvDiscountPrice;
    ImageView btnDiscount;
    TextView btnCoupon;
    TextView tvPrice;
    RadioGroup radioGroup;
    TextView tv_member_date;

    TextView btnPay;

    private List<MemberBean.MemberListBean> packageList;
    private List<MemberBean.PrivilegeBean> privilegeList;

    private PackageAdapter packageAdapter;
    private PrivilegeAdapter privilegeAdapter;

    private MemBerPresenter memBerPresenter;
    private PayPresenter payPresenter;

    private int is_deduction; //是否抵扣
    private int resource_id; //会员id
    private int discountPrice; //抵扣价格
    private int couponId; //优惠券id
    private int couponPrice; //优惠券价格
    /**
     * Running total: the selected package's price, minus discountPrice while is_deduction is 1,
     * minus couponPrice. Each change adds back the old amount before subtracting the new one.
     */
    private int price; //价格
    /**
     * 1 means WeChat and 2 Alipay, matching the radio buttons and the switch in getPaySuccess; it
     * stays 1 until a radio change.
     */
    private int payType = 1; //支付方式
    private int orderType = 4; //订单类型

    private IWXAPI api;

    /**
     * The WeChat API is created and registered once per instance with the application context,
     * because an activity has no usable context of its own while it is being constructed.
     */
    public MemberActivity() {
        api = WXAPIFactory.createWXAPI(MyApplication.getContext(), WECHAT_APP_ID, false);
        api.registerApp(WECHAT_APP_ID);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_member;
    }

    @Override
    public void initView() {
        showTitleView("会员");
        setTitleRightText("会员声明");
        setTitleRightTextColor(getResources().getColor(R.color.color_636f87));

        recyclerPay.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        packageList = new ArrayList<>();
        packageAdapter = new PackageAdapter(packageList);
        recyclerPay.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MemberBean.MemberListBean>() {
            @Override
            public void onItemClick(View view, int position, MemberBean.MemberListBean memberListBean) {
                // Switching packages clears the deduction toggle and the coupon because the price
                // is reset to the new package's base price; keeping them would leave is_deduction
                // and couponId out of step with the shown total.
                is_deduction = 0;
                btnDiscount.setImageResource(R.drawable.icon_set_unselect);
                couponId = 0;
                couponPrice = 0;
                btnCoupon.setText("");
                //刷新购买档位
                resource_id = Integer.parseInt(memberListBean.getId());
                // Example: choosing a package priced "198" sets price to 198 and shows 198,
                // whatever deduction or coupon applied before.
                price = Integer.parseInt(packageList.get(position).getPrice());
                packageAdapter.setSelectPosition(position);
                tvPrice.setText(String.valueOf(price));
                packageAdapter.notifyDataSetChanged();
            }
        });
        recyclerPrivilege.setLayoutManager(new GridLayoutManager(this, 3));
        privilegeList = new ArrayList<>();
        privilegeAdapter = new PrivilegeAdapter(privilegeList);
        recyclerPrivilege.setAdapter(privilegeAdapter);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_wechat:
                        payType = 1;
                        break;
                    case R.id.radio_alipay:
                        payType = 2;
                        break;
                }
                setRadioBtnBg(checkedId);
            }
        });
    }

    @Override
    public void initPresenter() {
        memBerPresenter = new MemBerPresenter(this);
        payPresenter = new PayPresenter(this);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before leaving so that a later check of it does not close another
        // screen as well.
        if (Constant.PAY_SUCCESS) {
            Constant.PAY_SUCCESS = false;
            onBackPressed();
        }
    }

    private void loadData() {
        showLoadingDialog();
        memBerPresenter.getMemBerApi();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_discount:
                // Flips is_deduction between 0 and 1 and moves price by discountPrice in the
                // matching direction. Example: with price 300 and discountPrice 50, the first
                // click gives 250 and the second restores 300.
                is_deduction = is_deduction == 1 ? 0 : 1;
                btnDiscount.setImageResource(is_deduction == 1 ? R.drawable.icon_set_select : R.drawable.icon_set_unselect);
                price = is_deduction == 1 ? price - discountPrice : price + discountPrice;
                tvPrice.setText(String.valueOf(price));
                break;
            case R.id.relative_coupon:
                // The coupon pick comes back in onActivityResult under request code 1000.
                startActivityForResult(new Intent(this, SelectCouponActivity.class)
                        .putExtra("is_deduction", is_deduction)
                        .putExtra("member_id", resource_id)
                        .putExtra("couponId", couponId), 1000);
                break;
            case R.id.btn_pay:
                showLoadingDialog();
                payPresenter.memberPayParams(orderType, resource_id, payType, couponId, is_deduction);
                break;
        }
    }

    /**
     * 设置radiobutton背景
     *
     * @param checkedId
     */
    private void setRadioBtnBg(int checkedId) {
        // Both buttons are reset to white before the checked one gets the rounded background, so
        // only one is highlighted.
        radioGroup.findViewById(R.id.radio_wechat).setBackgroundColor(Color.WHITE);
        radioGroup.findViewById(R.id.radio_alipay).setBackgroundColor(Color.WHITE);
        radioGroup.findViewById(checkedId).setBackgroundResource(R.drawable.circle6_f9fafc);
    }

    @Override
    public void getDetailSuccess(MemberBean detail) {
        dismissDialog();
        // An empty member list leaves price, resource_id, discountPrice and the package list as
        // they were, and only privileges, the statement link and membership status are updated.
        // Prices arrive as strings and are parsed to int, so a non-numeric value throws
        // NumberFormatException.
        final List<MemberBean.MemberListBean> memberListBeans = detail.getMember_list();
        if (memberListBeans.size() > 0) {
            resource_id = Integer.parseInt(memberListBeans.get(0).getId());
            price = Integer.parseInt(memberListBeans.get(0).getPrice());
            discountPrice = Integer.parseInt(detail.getDeduction_price());
            tvPrice.setText(String.valueOf(price));
            tvDiscountPrice.setText(detail.getDeduction_info());
            packageList.clear();
            packageList.addAll(memberListBeans);
            packageAdapter.setSelectPosition(0);
            packageAdapter.notifyDataSetChanged();
        }

        privilegeList.clear();
        privilegeList.addAll(detail.getPrivilege());
        privilegeAdapter.notifyDataSetChanged();

        // Set again on every successful load; the listener reads the statement from this detail
        // object, so the latest load wins.
        setTitleRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MemberActivity.this, MemberStatementActivity.class);
                intent.putExtra("statement",detail.getMember_statement());
                startActivity(intent);
            }
        });
        //会员
        if ((detail.getIs_member()).equals("1")){
            btnPay.setText("续费");
            if (!detail.getEnded_at().isEmpty()){
                tv_member_date.setVisibility(View.VISIBLE);
                tv_member_date.setText("您的会员身份将于"+detail.getEnded_at()+"到期,请及时续费");
            }
        }
    }

    @Override
    public void getPaySuccess(PayBean payBean) {
        dismissDialog();
        // For WeChat, the server's fields are copied into a PayReq and handed over with sendReq.
        // No outcome comes back through this method, so in this class success is seen only through
        // PAY_SUCCESS in onResume.
        switch (payType) {
            case 1:
                PayReq payReq = new PayReq();
                payReq.appId = WECHAT_APP_ID;
                payReq.partnerId = payBean.getPartnerId();
                payReq.prepayId = payBean.getPrepayid();
                payReq.packageValue = payBean.getPackageX();
                payReq.nonceStr = payBean.getNoncestr();
                payReq.timeStamp = payBean.getTimestamp();
                payReq.sign = payBean.getSign();
                api.sendReq(payReq);
                break;
            case 2:
                payV2(payBean.getParameter());
                break;
        }
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    @Override
    public void getPayError() {
        dismissDialog();
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread with its loading
     * UI enabled. The result map is posted to mHandler so it is handled on the main thread.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MemberActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built without a Looper argument while the activity is constructed, so it uses the
     * constructing thread's looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            @SuppressWarnings("unchecked")
            PayResultInfo payResultInfo = new PayResultInfo((Map<String, String>) msg.obj);
            payResultInfo.getResult();
            String resultStatus = payResultInfo.getResultStatus();
            Log.i("===", "===resultStatus===" + resultStatus);
            // Status 9000 closes the screen, 6001 is reported as cancelled, and any other status,
            // null included, is reported as failed.
            if (TextUtils.equals(resultStatus, "9000")) {
                MemberActivity.this.onBackPressed();
            } else {
                if (TextUtils.equals(resultStatus, "6001")) {
                    ToastUtil.show("支付取消");
                } else {
                    ToastUtil.show("支付失败");
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled coupon pick returns early, leaving price and coupon unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1000:
                couponId = data.getIntExtra("couponId", 0);
                int tempPrice = data.getIntExtra("couponPrice", 0);
                String couponName = data.getStringExtra("couponName");
                // The old coupon amount is added back before the new one is subtracted. Example:
                // price 250 with a 20 coupon applied, then choosing a 30 coupon, gives 250 + 20 -
                // 30 = 240 and couponPrice becomes 30. Missing extras default the id and price to
                // 0.
                price = price + couponPrice - tempPrice;
                couponPrice = tempPrice;
                tvPrice.setText(String.valueOf(price));
                btnCoupon.setText(couponName);
                break;
        }
    }
}
