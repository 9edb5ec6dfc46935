/*
 * Shows a payment screen for an item passed in the launching intent, where the "sort" extra picks
 * one of four modes: starting a group (1), direct payment (2), group payment with a chosen option
 * (3) and a plain payment with a description (4). initView reads the intent and builds the mode's
 * UI, and initPresenter then creates the presenters, so it depends on sort already being set. The
 * pay button asks a presenter for payment parameters, and getPaySuccess hands them to the WeChat
 * or Alipay SDK. Alipay results come back through mHandler, and WeChat results are picked up in
 * onResume through Constant.PAY_SUCCESS. Either path then queries the payment status, and
 * getPayMentSuccess chooses the next screen from types.
 */
package com.lannovia.milai.ui.find.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.GroupOrderBean;
import com.lannovia.milai.model.bean.find.GroupWayBean;
import com.lannovia.milai.model.bean.other.PayBean;
import com.lannovia.milai.model.bean.other.PayDetailBean;
import com.lannovia.milai.model.bean.other.PayResultInfo;
import com.lannovia.milai.presenter.find.GroupWayPresenter;
import com.lannovia.milai.presenter.find.PaymentStatusPresenter;
import com.lannovia.milai.presenter.other.PayPresenter;
import com.lannovia.milai.ui.find.adapter.PayAdapter;
import com.lannovia.milai.ui.mine.member.MemberActivity;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.IPayView;
import com.lannovia.milai.view.IPaymentView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.dialog.BaseCloseDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements four view interfaces so that presenters report back here: IPayView for payment
 * parameters, IDetailView for the group option list, IPaymentView for payment status and
 * ISimpleView, whose two callbacks do nothing.
 */
public class PayActivity extends BaseActivity implements IPayView<PayBean>,
        IDetailView<GroupWayBean>, ISimpleView, IPaymentView<GroupOrderBean> {
    @BindView(R.id.image_pay)
    ImageView imagePay;//详情图标
    @BindView(R.id.tv_pays)
    TextView tvPays; //按钮文字
    @BindView(R.id.pay_flow)
    FlowLayout payFlow;//标签集合
    @BindView(R.id.radio_wechat)
    RadioButton radioWechat; //微信支付
    @BindView(R.id.radio_alipay)
    RadioButton radioAlipay; //支付宝支付
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.pay_title)
    TextView payTitle; //详情标题
    @BindView(R.id.pay_rmb)
    TextView payRmb;
    @BindView(R.id.pay_num)
    TextView pay_num; //使用人数
    @BindView(R.id.pay_price)
    TextView pay_price;//支付的金额
    @BindView(R.id.linear_pay_way)
    LinearLayout linearPayWay;//选择支付方式布局
    @BindView(R.id.rlv_pay_way)
    RelativeLayout rlvPayWay;//拼团方式布局，sort为1、3时展示
    @BindView(R.id.rlv_group)
    RecyclerView rlvGroup;//拼团集合
    @BindView(R.id.tv_desc)
    TextView tvDesc; //描述，sort为4时展示
    @BindView(R.id.tv_pay)
    TextView tvPay; //金额前的说明文字
    @BindView(R.id.linear_pay)
    LinearLayout linearPay;

    @BindView(R.id.view)
    View view;//价格下面的线
    /**
     * The same list instance is handed to PayAdapter, so adding to it in getDetailSuccess and then
     * notifying the adapter refreshes the row.
     */
    private ArrayList<GroupWayBean.ListBean> groupList;
    private PayAdapter payAdapter;
    private GroupWayPresenter groupWayPresenter;
    private PayPresenter payPresenter;
    private PaymentStatusPresenter paymentStatusPresenter;
    private PayDetailBean payDetailBean;
    /**
     * order_number comes from the payment-parameter response and drives status queries, while
     * orderNumber comes from the intent and is sent into payParams; groupWayId is the selected
     * group option id and stays null until the group list loads.
     */
    private String order_number, groupWayId, group_price, orderNumber, price;
    /**
     * Starts at 1, so WeChat is used if the user never touches the radio group.
     */
    private int payType = 1;//1代表微信支付，2代表支付宝支付
    /**
     * Read from the "sort" extra and 0 when absent; initData, initPresenter, onViewClicked and
     * both success paths branch on it.
     */
    private int sort;
    /**
     * Passed unchanged to every presenter call and to FightGroupActivity.
     */
    private int type;
    private int resource_id;
    /**
     * Equals sort for modes 1 to 3 and stays 0 for mode 4, because only the switch in initData
     * sets it; getPayMentSuccess switches on it.
     */
    private int types;

    /**
     * Created when the field is initialized and registered in the constructor, so getPaySuccess
     * can send requests without further setup.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(MyApplication.getContext(), "YOUR_WECHAT_APP_ID", false);

    public PayActivity() {
        api.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * A Handler built without a Looper binds to the thread that constructs it, which for an
     * activity is the main thread, so this method can touch views even though the Alipay result is
     * posted from a worker thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be the result map that payV2 posts; no other messages are sent to this
            // handler.
            PayResultInfo payResultInfo = new PayResultInfo((Map<String, String>) msg.obj);
            payResultInfo.getResult();
            String resultStatus = payResultInfo.getResultStatus();
            Log.i("===", "===resultStatus===" + resultStatus);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // Mode 4 runs no status query, so a successful payment just closes the screen.
                if (sort == 4) {
                    dismissDialog();
                    onBackPressed();
                } else {
                    // Uses the order_number saved in getPaySuccess; the loading dialog stays open
                    // until the status callback dismisses it.
                    paymentStatusPresenter.getPaymentStatus(order_number, type);
                }
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                if (TextUtils.equals(resultStatus, "6001")) {
                    dismissDialog();
                    ToastUtil.show("支付取消");
                } else {
                    dismissDialog();
                    ToastUtil.show("支付失败");
                }
            }
        }
    };
    /**
     * Holds at most three labels for the flow layout; initData clears it before refilling.
     */
    private ArrayList<String> tag = new ArrayList<>();

    @Override
    public int initLayout() {
        return R.layout.activity_pay;
    }

    @Override
    public void initView() {
        // Must run before initData, which reads payDetailBean, sort and price.
        receive();//接收发送过来的数据
        initData();//初始化界面ui
        rlvGroup.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupList = new ArrayList<>();
        payAdapter = new PayAdapter(groupList);
        rlvGroup.setAdapter(payAdapter);
        payAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<GroupWayBean.ListBean>() {
            @Override
            public void onItemClick(View itemView, int position, GroupWayBean.ListBean listBean) {
                // The selection is stored as the option id for the pay button, and the adapter
                // only gets the position to draw the highlight.
                groupWayId = listBean.getId();
                payAdapter.setSelectPosition(position);
                payAdapter.notifyDataSetChanged();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_wechat: {
                        payType = 1;
                        break;
                    }
                    case R.id.radio_alipay: {
                        payType = 2;
                        break;
                    }
                }
                // Redraws both buttons so that only the checked one has the rounded background.
                setRadioBtnBg(checkedId);
            }
        });
    }

    /**
     * Missing int extras become 0 and missing string extras become null.
     */
    private void receive() {
        Intent intent = getIntent();
        payDetailBean = (PayDetailBean) intent.getSerializableExtra("bean");
        sort = intent.getIntExtra("sort", 0);
        resource_id = intent.getIntExtra("id", 0);
        type = intent.getIntExtra("type", 0);
        orderNumber = intent.getStringExtra("orderNumber");
        price = intent.getStringExtra("price");
    }

    private void initData() {
        // Requires the "bean" extra; a null payDetailBean fails here.
        ImageManager.loadUrlImage(imagePay, payDetailBean.getPicture());
        payTitle.setText(payDetailBean.getTitle());
        if (sort == 4) {
            linearPayWay.setVisibility(View.VISIBLE);
            tvDesc.setVisibility(View.VISIBLE);
            pay_price.setText(price);
            tvDesc.setText(payDetailBean.getDesc());
            tvPays.setText("立即支付");
            showTitleView("支付");
        } else {
            payFlow.setVisibility(View.VISIBLE);
            pay_num.setVisibility(View.VISIBLE);
            tag.clear();
            // Keeps only the first three tags, so five tags give three labels and two tags give
            // both.
            if (payDetailBean.getTag().size() > 3) {
                tag.addAll(payDetailBean.getTag().subList(0, 3));
            } else {
                tag.addAll(payDetailBean.getTag());
            }
            for (String string : tag) {
                // Inflates against payFlow without attaching, so the label gets FlowLayout layout
                // params before it is added explicitly.
                TextView tv = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(
                        R.layout.flow_label_cheats, payFlow, false);
                tv.setText(string);
                payFlow.addView(tv);
            }
            // For example, a use_total of 12 is shown as "12人在使用".
            pay_num.setText(payDetailBean.getUse_total() + "人在使用");
            // Mode 1 hides the payment-method row and fills the price later from the group list.
            // Mode 2 shows the intent price with payment methods. Mode 3 shows both group options
            // and payment methods.
            switch (sort) {
                case 1: {
                    types = 1;
                    view.setVisibility(View.VISIBLE);
                    rlvPayWay.setVisibility(View.VISIBLE);
                    pay_price.setTextColor(getResources().getColor(R.color.color_41495a));
                    payRmb.setTextColor(getResources().getColor(R.color.color_41495a));
                    tvPays.setText("发起拼团");
                    tvPay.setText("参团需支付");
                    showTitleView("发起拼团");
                    break;
                }
                case 2: {
                    types = 2;
                    linearPayWay.setVisibility(View.VISIBLE);
                    pay_price.setText(price);
                    tvPays.setText("立即支付");
                    showTitleView("支付");
                    break;
                }
                case 3: {
                    types = 3;
                    rlvPayWay.setVisibility(View.VISIBLE);
                    linearPayWay.setVisibility(View.VISIBLE);
                    tvPays.setText("立即支付");
                    tvPay.setText("实际支付");
                    showTitleView("发起拼团");
                    break;
                }
            }
        }
    }

    /**
     * The group list is requested for every sort except 2 and 4, since those modes show no group
     * options.
     */
    @Override
    public void initPresenter() {
        payPresenter = new PayPresenter(this);
        if (sort != 2 && sort != 4) {
            groupWayPresenter = new GroupWayPresenter(this);
            groupWayPresenter.getGroupWayApi(resource_id);
        }
        paymentStatusPresenter = new PaymentStatusPresenter(this);
    }

    @OnClick(R.id.tv_pays)
    public void onViewClicked() {
        // Each branch's callback, or the early exit in mode 3, dismisses this dialog.
        showLoadingDialog();
        switch (sort) {
            case 1: {
                // Mode 1 asks for a group order with the selected option instead of requesting
                // payment parameters.
                paymentStatusPresenter.getGroupOrder(groupWayId, type, resource_id);
                break;
            }
            case 2:
            case 4: {
                // Passes 0 and 0 where mode 3 passes 1 and the selected option id.
                payPresenter.payParams(type, resource_id, payType, orderNumber, 0, 0);
                break;
            }
            case 3: {
                // No group option is selected yet, for example when the group list came back empty.
                if (groupWayId == null) {
                    dismissDialog();
                    break;
                }
                // Throws NumberFormatException if groupWayId is not numeric.
                payPresenter.payParams(type, resource_id, payType, orderNumber, 1, Integer.valueOf(groupWayId));
                break;
            }
        }
    }

    /**
     * radioGroup设置背景色
     */
    private void setRadioBtnBg(int position) {
        // Takes a view id, not an index: both buttons are reset to white, then the checked one
        // gets the drawable.
        radioGroup.findViewById(R.id.radio_wechat).setBackgroundColor(Color.WHITE);
        radioGroup.findViewById(R.id.radio_alipay).setBackgroundColor(Color.WHITE);
        radioGroup.findViewById(position).setBackgroundResource(R.drawable.circle6_f9fafc);
    }

    @Override
    public void reqSuccess(String json) {

    }

    @Override
    public void reqError() {

    }

    /**
     * 支付参数返回
     *
     * @param bean PayBean
     */
    @Override
    public void getPaySuccess(PayBean bean) {
        // Saved before the SDK is launched because both result paths, mHandler and onResume, query
        // the status with it.
        order_number = bean.getOrder_number();
        // payType is read when this response arrives, not when the button was tapped.
        if (payType == 1) {
            // Each field is copied from the server response, and sendReq hands the request to
            // WeChat; no result returns here, and onResume handles it instead.
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = bean.getPartnerId();
            request.prepayId = bean.getPrepayid();
            request.packageValue = bean.getPackageX();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.sign = bean.getSign();
            api.sendReq(request);
        } else if (payType == 2) {
            // Alipay takes a single order string that is already signed.
            payV2(bean.getParameter());
        }
    }

    /**
     * 支付
     */
    public void payV2(final String orderInfo) {
        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a new thread and
        // posts its result map to mHandler to get back to the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getPayError() {
        dismissDialog();
    }

    /**
     * 拼团列表
     *
     * @param bean GroupWayBean
     */
    @Override
    public void getDetailSuccess(GroupWayBean bean) {
        dismissDialog();
        // An empty list leaves groupWayId null, which the mode 3 branch of onViewClicked checks.
        if (bean.getList().size() > 0) {
            // Preselects the first option to match setSelectPosition(0) below.
            groupWayId = bean.getList().get(0).getId();
            group_price = bean.getGroup_price();
            // Appends without clearing, since initPresenter requests the list once.
            groupList.addAll(bean.getList());
            payAdapter.setSelectPosition(0);
            payAdapter.notifyDataSetChanged();
            pay_price.setText(group_price);
            if (sort == 1) {
                // Only mode 1 shows this divider. measure(0, 0) passes UNSPECIFIED specs to get
                // the price block's natural width, so the line matches that width at 2 px high.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                linearPay.measure(0, 0);
                layoutParams.width = linearPay.getMeasuredWidth();
                layoutParams.height = 2;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    /**
     * 支付成功
     *
     * @param bean GroupOrderBean
     */
    @Override
    public void getPayMentSuccess(GroupOrderBean bean) {
        dismissDialog();
        // Modes 1 and 3 open FightGroupActivity with the item, type and status result and close
        // this screen. Mode 2 shows a success dialog. Mode 4 (types 0) only dismisses the loading
        // dialog.
        switch (types) {
            case 1:
            case 3: {
                Intent intent = new Intent(this, FightGroupActivity.class);
                intent.putExtra("bean", payDetailBean);
                intent.putExtra("type", type);
                intent.putExtra("payment", bean);
                startActivity(intent);
                finish();
                break;
            }
            case 2: {
                // Confirming opens MemberActivity and closes this screen; closing the dialog goes
                // back instead.
                new BaseCloseDialog(this, R.mipmap.dialog_money, "支付成功", bean.getDesc(), "去使用")
                        .setOnConfirmListener(new BaseCloseDialog.OnBtnListener() {
                            @Override
                            public void onConfirmClick() {
                                startActivity(new Intent(PayActivity.this, MemberActivity.class));
                                finish();
                            }

                            @Override
                            public void onCloseClick() {
                                onBackPressed();
                            }
                        });
                break;
            }
        }
    }

    @Override
    public void getPayMentError() {
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the loading dialog left open from the pay tap when the user returns from the
        // WeChat app.
        dismissDialog();
        if (Constant.PAY_SUCCESS) {
            // The flag is cleared before acting so that a later resume does not query the status
            // again.
            Constant.PAY_SUCCESS = false;
            if (sort == 4) {
                onBackPressed();
            } else {
                // A fresh dialog covers the status query, because the one above was just
                // dismissed.
                showLoadingDialog();
                paymentStatusPresenter.getPaymentStatus(order_number, type);
            }
        }
    }
}
