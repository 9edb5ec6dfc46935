/*
 * Shows one order fetched by its id, lays the screen out according to the order's payment status,
 * and offers the actions that status allows: pay, cancel, delete, invite friends to a group buy,
 * or view the purchased resource. Each of the three presenters reports back to this activity
 * through its view interface. Detail results arrive in getDetailSuccess, cancel and delete results
 * in reqSuccess (callBackType picks what follows), and share data in getShareSuccess. For pending
 * orders and open groups, a Timer ticks a per-second countdown on the UI thread and reloads the
 * order when it runs out. orderBean stays null until the first load succeeds, so button clicks are
 * ignored until then.
 */
package com.lannovia.milai.ui.mine.order;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.GroupShareBean;
import com.lannovia.milai.model.bean.mine.OrderBean;
import com.lannovia.milai.model.bean.other.PayDetailBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.GroupSharePresenter;
import com.lannovia.milai.presenter.mine.OrderDetailsPresenter;
import com.lannovia.milai.ui.find.activity.CollectionDetails;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.activity.PayActivity;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.IGroupShareView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnConfirmListener;
import com.lannovia.milai.widget.dialog.OnTwoBtnListener;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Implements the detail, simple-request and group-share view interfaces so each presenter can call
 * its results straight back into this activity.
 */
public class OrderDetailActivity extends BaseActivity implements IDetailView<OrderBean>,
        ISimpleView, IGroupShareView<GroupShareBean> {

    @BindView(R.id.iv_cover_kit)
    ImageView ivCoverKit;
    @BindView(R.id.iv_cover_cheats)
    ImageView ivCoverCheats;
    @BindView(R.id.flowLabel)
    FlowLayout flowLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_invalid_time)
    TextView tvInvalidTime;
    @BindView(R.id.tv_group_complete)
    TextView tvGroupComplete;
    @BindView(R.id.tv_group_cancel)
    TextView tvGroupCancel;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.linear_group)
    LinearLayout linearGroup;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.relative_invalid_time)
    RelativeLayout relativeInvalidTime;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_count_down)
    TextView tvCountdown;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.linear_pay_complete)
    LinearLayout linearPayComplete;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.linear_bg)
    LinearLayout linearBg;

    /**
     * Loads the order; its result decides the whole layout.
     */
    private OrderDetailsPresenter orderDetailsPresenter;
    /**
     * Sends cancel and delete requests; both answer through reqSuccess or reqError.
     */
    private SimplePresenter simplePresenter;
    private GroupSharePresenter sharePresenter;
    /**
     * Order id from the launching intent, reused for every reload, cancel, delete and share
     * request.
     */
    private String id;

    /**
     * Set just before a cancel (1) or delete (2) request so reqSuccess knows whether to reload the
     * order or leave the screen; it keeps its last value afterwards.
     */
    private int callBackType;
    /**
     * Latest loaded order, or null before the first successful load.
     */
    private OrderBean orderBean;



    /**
     * Sets the screen title and removes the line under the title bar.
     */
    @Override
    public void initView() {
        showTitleView("订单详情");
        hideTitleLine();
    }

    @Override
    public void initPresenter() {
        id = getIntent().getStringExtra("id");
        orderDetailsPresenter = new OrderDetailsPresenter(this);
        simplePresenter = new SimplePresenter(this);
        sharePresenter = new GroupSharePresenter(this);

        // The loading dialog opened here is closed in getDetailSuccess or getDetailError.
        showLoadingDialog();
        loadData();
    }

    /**
     * Called on start, after a successful cancel and when the countdown reaches zero, so the
     * screen always rebuilds from fresh server data.
     */
    private void loadData() {
        orderDetailsPresenter.orderDetails(id);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Before the first detail load there is no status to act on, so clicks are dropped.
        if (orderBean == null) return;
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel applies to statuses 1 and 4 and delete to 3 and 6; any other status does
                // nothing here.
                switch (orderBean.getPayment_status()) {
                    case "1":
                    case "4":
                        // The first button confirms the cancel and the second does nothing; the
                        // question differs between a pending order (1) and an open group (4).
                        BaseDialog dialog = new BaseDialog(this, R.mipmap.dialog_ask, orderBean.getPayment_status().equals("4") ? "确认取消拼团？" : "确认取消订单？", "", "确认取消", "再想想", R.drawable.circle28_fc8883);
                        dialog.setOnTwoBtnListener(new OnTwoBtnListener() {
                            @Override
                            public void onOneBtnClick() {
                                // Makes reqSuccess reload the order, which then shows its new
                                // status.
                                callBackType = 1;
                                showLoadingDialog();
                                simplePresenter.cancelOrder(id);
                            }

                            @Override
                            public void onTwoBtnClick() {

                            }
                        });
                        break;
                    case "6":
                    case "3":
                        BaseDialog dialog2 = new BaseDialog(this, R.mipmap.dialog_ask, "确认删除订单？", "", "取消", "确认删除", R.drawable.circle28_fc8883);
                        dialog2.setOnConfirmListener(new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Makes reqSuccess close the screen, since a deleted order has
                                // nothing left to show.
                                callBackType = 2;
                                showLoadingDialog();
                                simplePresenter.deleteOrder(id);
                            }
                        });
                        break;
                }
                break;
            case R.id.btn_confirm:
                switch (orderBean.getPayment_status()) {
                    case "1":
                        // Pending payment goes to the payment screen. The "sort" extra is 4 for
                        // resource type 3, otherwise 3 for a group order (is_group "1") and 2 for
                        // the rest; for example type "2" with is_group "1" gives 3. Resource id
                        // and type are parsed to int, so non-numeric values throw
                        // NumberFormatException.
                        startActivity(new Intent(this, PayActivity.class)
                                .putExtra("id", Integer.parseInt(orderBean.getResource_id()))
                                .putExtra("type", Integer.parseInt(orderBean.getResource_type()))
                                .putExtra("price", orderBean.getPrice())
                                .putExtra("orderNumber", orderBean.getOrder_ns())
                                .putExtra("sort", orderBean.getResource_type().equals("3") ? 4 : orderBean.getIs_group().equals("1") ? 3 : 2)
                                .putExtra("bean", orderBean.getResource_type().equals("3") ?
                                        new PayDetailBean(orderBean.getPicture(), orderBean.getTitle(), "")
                                        :
                                        new PayDetailBean(orderBean.getPicture(), orderBean.getTitle(), "", orderBean.getTag())
                                ));
                        break;
                    case "4":
                        // An open group fetches share data; getShareSuccess then builds and shows
                        // the invite dialog.
                        showLoadingDialog();
                        sharePresenter.groupShare(id);
                        break;
                    case "2":
                    case "5":
                        // Completed orders open the resource. Type 3 passes the id as a String to
                        // CollectionDetails, while other types pass id and type as ints to
                        // DetailsActivity.
                        if (orderBean.getResource_type().equals("3"))
                            startActivity(new Intent(this, CollectionDetails.class)
                                    .putExtra("id", orderBean.getResource_id()));
                        else
                            startActivity(new Intent(this, DetailsActivity.class)
                                    .putExtra("id", Integer.parseInt(orderBean.getResource_id()))
                                    .putExtra("type", Integer.parseInt(orderBean.getResource_type())));
                        break;
                }
                break;
        }
    }

    /**
     * Adds one member row per group member to linearGroup without clearing it first;
     * getDetailSuccess empties linearGroup before calling this. The first member's row gets its
     * label shown.
     */
    private void setGroupPeople(){
        for (int i=0;i<orderBean.getGroup_people().size();i++){
            OrderBean.GroupPeople groupPeople=orderBean.getGroup_people().get(i);
            LinearLayout layout= (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_people,null);
            ImageView ivHeader=layout.findViewById(R.id.iv_header);
            TextView tvLabel=layout.findViewById(R.id.tv_label);
            TextView tvName=layout.findViewById(R.id.tv_name);
            if (i==0)
                tvLabel.setVisibility(View.VISIBLE);
            ImageManager.loadUrlImage(ivHeader,groupPeople.getAvatar());
            tvName.setText(groupPeople.getName());
            linearGroup.addView(layout);
        }

    }

    @Override
    public void getDetailSuccess(OrderBean orderBean) {
        dismissDialog();
        this.orderBean = orderBean;

        // Types 1 and 3 use one cover view and type 2 the other; any other type leaves both as the
        // layout set them.
        switch (this.orderBean.getResource_type()) {
            case "3":
            case "1":
                ivCoverCheats.setVisibility(View.VISIBLE);
                ivCoverKit.setVisibility(View.GONE);
                ImageManager.loadUrlImage(ivCoverCheats, orderBean.getPicture());
                break;
            case "2":
                ivCoverCheats.setVisibility(View.GONE);
                ivCoverKit.setVisibility(View.VISIBLE);
                ImageManager.loadUrlImage(ivCoverKit, orderBean.getPicture());
                break;
        }
        // Type 3 shows its text content instead of tags and the user count.
        flowLabel.setVisibility(this.orderBean.getResource_type().equals("3") ? View.GONE : View.VISIBLE);
        tvCount.setVisibility(this.orderBean.getResource_type().equals("3") ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(this.orderBean.getResource_type().equals("3") ? View.VISIBLE : View.GONE);

        tvTitle.setText(this.orderBean.getTitle());
        tvContent.setText(this.orderBean.getContent());
        tvCount.setText(this.orderBean.getCount() + "人在使用");
        //tag
        if (this.orderBean.getResource_type().equals("1") || this.orderBean.getResource_type().equals("2")) {
            List<String> tags = this.orderBean.getTag();
            this.flowLabel.removeAllViews();
            for (String label : tags) {
                TextView flowLabel = (TextView) LayoutInflater.from(this).inflate(R.layout.flow_label_order, this.flowLabel, false);
                flowLabel.setText(label);
                this.flowLabel.addView(flowLabel);
                if (this.flowLabel.getChildCount() == 3) break;
            }
        }
        tvNumber.setText(orderBean.getOrder_ns());
        tvCreateTime.setText(orderBean.getCreated_time());

        tvPayTime.setText(orderBean.getPayment_time());
        tvPayWay.setText(orderBean.getPayment_method());

        tvInvalidTime.setText(orderBean.getFailured_at());
        // Hidden by default; only statuses 1 and 4 turn it back on.
        tvCountdown.setVisibility(View.GONE);

        tvPrice.setText("￥" + orderBean.getPrice());
        // Cleared so that a reload does not append member rows and placeholders to those from the
        // previous load.
        linearGroup.removeAllViews();
        //订单状态 1待付款 2已完成 3已失效 4拼团中 5团购成功 6团购失败
        switch (orderBean.getPayment_status()) {
            case "1":
                tvStatus.setText("待支付");
                tvCountdown.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(getResources().getColor(R.color.color_41495a));
                linearBg.setBackgroundColor(getResources().getColor(R.color.color_fff4f3));
                tvPriceTitle.setText("需支付");
                btnConfirm.setText("去支付");
                // Server sends the remaining seconds as a string; startTime replaces any running
                // timer.
                countdown = Integer.parseInt(orderBean.getCount_down());
                startTime();
                break;
            case "2":
                tvStatus.setText("已完成");
                linearPayComplete.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.color_fc8883));
                linearBg.setBackgroundColor(getResources().getColor(R.color.color_fff4f3));
                tvPriceTitle.setText("实际支付");
                btnConfirm.setText("查看详情");
                break;
            case "3":
                tvStatus.setText("已失效");
                relativeInvalidTime.setVisibility(View.VISIBLE);
                btnConfirm.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.color_97a4c7));
                linearBg.setBackgroundColor(getResources().getColor(R.color.color_f6f7fb));
                tvPriceTitle.setText("需支付");
                btnCancel.setText("删除订单");
                break;
            case "4":
                // Status line reads "N people short, remaining" and the countdown view follows it.
                tvStatus.setText("差" + orderBean.getPeople() + "人，剩余 ");
                tvCountdown.setVisibility(View.VISIBLE);
                linearPayComplete.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                linearGroup.setVisibility(View.VISIBLE);

                tvStatus.setTextColor(getResources().getColor(R.color.color_41495a));
                linearBg.setBackgroundColor(getResources().getColor(R.color.color_fff4f3));
                tvPriceTitle.setText("实际支付");
                btnCancel.setText("取消拼团");
                btnConfirm.setText("邀请好友");
                countdown = Integer.parseInt(orderBean.getCount_down());
                startTime();

                // Real members are added first and placeholders after them, so the row reads
                // joined members and then empty slots.
                if (orderBean.getGroup_people().size()>0)
                    setGroupPeople();

                // One placeholder icon per missing member; for example people "2" appends two
                // icons, and "0" skips the loop.
                if (!orderBean.getPeople().equals("0"))
                    for (int i = 0; i < Integer.parseInt(orderBean.getPeople()); i++) {
                        ImageView imageView = new ImageView(this);
                        imageView.setImageResource(R.mipmap.icon_group);
                        imageView.setPadding(30, 0, 30, 0);
                        linearGroup.addView(imageView);
                    }

                break;
            case "5":
                tvStatus.setText("拼团成功");
                linearPayComplete.setVisibility(View.VISIBLE);
                rlComplete.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                linearGroup.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);

                tvStatus.setTextColor(getResources().getColor(R.color.color_fc8883));
                linearBg.setBackgroundColor(getResources().getColor(R.color.color_fff4f3));
                tvPriceTitle.setText("实际支付");
                btnConfirm.setText("查看详情");
                tvGroupComplete.setText(orderBean.getGrouped_at());

                if (orderBean.getGroup_people().size()>0)
                    setGroupPeople();
                break;
            case "6":
                tvStatus.setText("拼团失败");
                btnConfirm.setVisibility(View.GONE);
                linearPayComplete.setVisibility(View.VISIBLE);
                rlCancel.setVisibility(View.VISIBLE);
                rlRefund.setVisibility(View.VISIBLE);

                tvStatus.setTextColor(getResources().getColor(R.color.color_97a4c7));
                linearBg.setBackgroundColor(getResources().getColor(R.color.color_f6f7fb));
                btnCancel.setText("删除订单");
                tvGroupCancel.setText(orderBean.getCanceled_at());
                tvRefund.setText("");
                break;
        }
    }

    /**
     * Only closes the loading dialog; orderBean keeps its previous value, or stays null so clicks
     * remain ignored.
     */
    @Override
    public void getDetailError() {
        dismissDialog();
    }


    @Override
    public void reqSuccess(String msg) {
        dismissDialog();
        switch (callBackType) {
            case 1:
                loadData();
                break;
            case 2:
                onBackPressed();
                break;
        }
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @Override
    public void getShareSuccess(GroupShareBean bean) {
        dismissDialog();
        RelativeLayout relativeLayout = new RelativeLayout(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_fight_group, relativeLayout, false);

        LinearLayout linearPeople = dialogView.findViewById(R.id.linear_people);
        FlowLayout flowFight = dialogView.findViewById(R.id.flow_fight);
        TextView tvFightGroupTitle = dialogView.findViewById(R.id.tv_fight_group_title);
        TextView tvFightGroupNum = dialogView.findViewById(R.id.tv_fight_group_num);
        RoundImageView ivKit = dialogView.findViewById(R.id.iv_kit_group);
        RoundImageView ivCheats = dialogView.findViewById(R.id.iv_cheats_group);

        // Type 1 uses the cheats image and type 2 the kit image; other types show no cover.
        switch (bean.getType()) {
            case "1":
                ivCheats.setVisibility(View.VISIBLE);
                ImageManager.loadUrlImage(ivCheats, bean.getPicture());
                break;
            case "2":
                ivKit.setVisibility(View.VISIBLE);
                ImageManager.loadUrlImage(ivKit, bean.getPicture());
                break;
        }
        tvFightGroupTitle.setText(bean.getTitle());
        tvFightGroupNum.setText(bean.getUse_total() + "人在使用");
        // group_user holds avatar URLs only, so names are hidden and only the first member gets
        // its label.
        for (int i=0;i<bean.getGroup_user().size();i++){
            View peopleView = LayoutInflater.from(this).inflate(R.layout.item_people, new RelativeLayout(this), false);
            ImageView ivHeader = peopleView.findViewById(R.id.iv_header);
            TextView tvLabel = peopleView.findViewById(R.id.tv_label);//团长
            TextView tvName = peopleView.findViewById(R.id.tv_name);//名字
            tvName.setVisibility(View.GONE);
            ImageManager.loadUrlImage(ivHeader,bean.getGroup_user().get(i));
            if (i==0)
                tvLabel.setVisibility(View.VISIBLE);
            linearPeople.addView(peopleView);
        }

        // Fills the rest of the row with one placeholder per missing member.
        setPeopleInfo(linearPeople, bean.getPeople());

        List<String> tagList = bean.getTag();
        // Trims the bean's own tag list to two in place; for example four tags leave the first
        // two. The subList is copied first because it is a view of the list and would be lost by
        // clear().
        if (tagList.size() > 2) {
            List<String> tmpList = new ArrayList<>(tagList.subList(0, 2));
            tagList.clear();
            tagList.addAll(tmpList);
        }
        for (String label : tagList) {
            TextView flowText = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.flow_label_cheats, flowFight, false);
            flowText.setText(label);
            flowFight.addView(flowText);
        }
        // The card view, the user's name, a caption and the share URL go to ShareDialog, which
        // shows them together.
        ShareDialog shareDialog = new ShareDialog(this, dialogView, bean.getUsername(), "识别二维码了解更多详情", bean.getShare_url());
        shareDialog.show();
    }

    @Override
    public void getShareError() {
        dismissDialog();
    }
    /**
     * The parameter shadows the field; callers pass the dialog's member row, not the screen's. A
     * count of zero or less adds nothing, and a non-numeric count throws NumberFormatException.
     */
    private void setPeopleInfo(LinearLayout linearGroup, String number) {
        for (int i = 0; i < Integer.parseInt(number); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setPadding(20, 0, 20, 0);
            imageView.setImageResource(R.mipmap.icon_group);
            linearGroup.addView(imageView);
        }
    }

    //倒计时  取消订单、拼团后，自动刷新
    private Timer timer;
    /**
     * Seconds left; set from the server before startTime and changed only inside the timer's
     * UI-thread runnable.
     */
    private int countdown;
    /**
     * Ticks every 1000 ms starting at once. Each tick is posted to the UI thread so countdown and
     * the views are touched only there. With countdown 1 the first tick shows 0 and the next
     * cancels the timer and reloads the order, and the reload may start a new countdown.
     */
    private void startTime() {
        // Any earlier Timer is cancelled and a new one is created, as a cancelled Timer cannot be reused.
        if (timer != null)
            timer.cancel();
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (countdown > 0) {
                            countdown--;
                            setTimeShow(countdown);
                        } else {
                            timer.cancel();
                            loadData();
                        }
                    }
                });
            }
        }, 0, 1000);
    }


    /**
     * One buffer reused for every tick; it is emptied after each display.
     */
    private StringBuffer sb = new StringBuffer();

    /**
     * Splits the seconds into days, hours, minutes and seconds, then takes one more second off
     * with borrowing. For example 3725 gives 1 h, 2 min, 5 s and shows "01：02：04". For 3600 the
     * seconds borrow down to 59 and hours drop to 0, so it shows "59：59".
     */
    private void setTimeShow(long second) {
        long time1 = second / 60;
        int hours = (int) (time1 / 60 % 24);//小时
        int minutes = (int) (time1 % 60);//分钟
        int seconds = (int) (second % 60);//秒
        int day = (int) (second / 3600 / 24);//天

        second = seconds - 1;//秒
        if (second < 0) {
            second = 59;
            minutes = minutes - 1;
            if (minutes < 0) {
                minutes = 59;
                hours = hours - 1;
                // Borrowing below zero days means the time is used up, so every part is clamped to
                // zero; 0 shows "00：00".
                if (hours < 0) {
                    hours = 23;
                    day = day - 1;
                    if (day < 0) {
                        day = 0;
                        hours = 0;
                        second = 0;
                        minutes = 0;
                    }
                }
            }
        }
        String hoursStr, minutesStr, secondStr;
        if (hours < 10) {
            hoursStr = "0" + hours;
        } else {
            hoursStr = hours + "";
        }
        if (minutes < 10) {
            minutesStr = "0" + minutes;
        } else {
            minutesStr = minutes + "";
        }
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        // Days are shown unpadded and hours only when non-zero; minutes and seconds always appear,
        // padded to two digits and joined with a full-width colon.
        if (day != 0)
            sb.append(day).append("：");
        if (hours != 0)
            sb.append(hoursStr).append("：");
        sb.append(minutesStr).append("：");
        sb.append(secondStr);
        tvCountdown.setText(sb.toString());
        sb.delete(0, sb.length());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null)
            timer.cancel();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_order_detail;
    }
}
