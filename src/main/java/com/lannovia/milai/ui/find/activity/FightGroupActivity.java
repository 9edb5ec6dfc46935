/*
 * Shows the group-purchase screen after payment. initView reads a PayDetailBean, an order type and
 * a GroupOrderBean from the launching Intent. setGroupInfo then fills the header, adds one icon
 * per member and starts a per-second countdown. The countdown runs on a java.util.Timer whose
 * ticks hop to the UI thread, decrement the shared countdown field and format it through
 * setTimeShow into a reused StringBuffer. Clicking invite builds a share card from the same beans
 * and hands it to ShareDialog. onDestroy cancels and nulls the timer so that late ticks do
 * nothing.
 */
package com.lannovia.milai.ui.find.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.find.GroupOrderBean;
import com.lannovia.milai.model.bean.other.PayDetailBean;
import com.lannovia.milai.ui.MainActivity;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FightGroupActivity extends BaseActivity {
    @BindView(R.id.back_home)
    TextView backHome;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.image_avatar)
    CircleImageView imageAvatar;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.linear_people)
    LinearLayout linearPeople;
    /**
     * These three values are copied from the GroupOrderBean in setGroupInfo and reused later when
     * the invite card is built.
     */
    private String share_url;
    private String user_name;
    private String avatar;
    /**
     * Created lazily in startTime and nulled in onDestroy. The UI-thread tick checks for null so
     * it stops after destruction.
     */
    private Timer timer;
    /**
     * Scratch buffer for setTimeShow. It is emptied after each use so every tick starts from an
     * empty string.
     */
    private StringBuffer sb;
    /**
     * Remaining seconds. Only the UI thread reads and decrements this value.
     */
    private int countdown;
    private int type;
    /**
     * Chooses which picture slot the invite card fills. It is read from the "type" extra and
     * defaults to 0 when the extra is absent.
     */
    private int order_type;
    private GroupOrderBean payment;
    private String groupWayId;
    private PayDetailBean payDetailBean;
    private int resource_id;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        showTitleView("支付成功");
        Intent intent = getIntent();
        // payDetailBean is used only on the invite click, but payment must be present because
        // setGroupInfo dereferences it right away.
        payDetailBean = (PayDetailBean) intent.getSerializableExtra("bean");
        order_type = intent.getIntExtra("type", 0);
        payment = (GroupOrderBean) intent.getSerializableExtra("payment");
        // The buffer must exist before startTime runs, since every tick formats into it.
        sb = new StringBuffer();
        setGroupInfo(payment);
    }

    private void setGroupInfo(GroupOrderBean payment) {
        // setPeopleInfo reads the payment field rather than this parameter. This works because
        // initView assigned the field before calling here.
        setPeopleInfo(linearPeople);
        share_url = payment.getShare_url();
        user_name = payment.getUser_name();
        tvPeople.setText(payment.getPeople());
        //倒计时
        countdown = Integer.valueOf(payment.getCount_down());
        avatar = payment.getAvatar();
        ImageManager.loadUrlImage(imageAvatar,avatar);
        tvDesc.setText(payment.getDesc());
        // Started last so that countdown is already set when the first tick arrives.
        startTime();
    }

    private void setPeopleInfo(LinearLayout layout) {
        // getPeople() must hold an integer string and is parsed again on every loop test. For
        // example, "3" adds three icons and "0" adds none.
        for (int i = 0; i < Integer.parseInt(payment.getPeople()); i++){
            ImageView imageView = new ImageView(this);
            imageView.setPadding(20,0,20,0);
            imageView.setImageResource(R.mipmap.icon_group);
            layout.addView(imageView);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_fight_group;
    }

    @OnClick({R.id.back_home, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_home:
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing MainActivity in
                // the task, this one included, instead of stacking a new copy on top.
                startActivity(new Intent(this, MainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case R.id.tv_invite:
                // A fresh card view is inflated on each click, so icons and labels added below
                // never pile up across repeated shares. The throwaway LinearLayout only supplies
                // layout params.
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_fight_group, new LinearLayout(this), false);
                LinearLayout linearPeople = view1.findViewById(R.id.linear_people);
                FlowLayout flowFight = view1.findViewById(R.id.flow_fight);
                TextView tvFightGroupTitle = view1.findViewById(R.id.tv_fight_group_title);
                TextView tvFightGroupNum = view1.findViewById(R.id.tv_fight_group_num);
                RoundImageView kitGroup = view1.findViewById(R.id.iv_kit_group);
                RoundImageView cheatsGroup = view1.findViewById(R.id.iv_cheats_group);

                // 1: cheats group, 2: kit group
                switch (order_type){
                    case 1:
                        cheatsGroup.setVisibility(View.VISIBLE);
                        ImageManager.loadUrlImage(cheatsGroup,payDetailBean.getPicture());
                        break;
                    case 2:
                        kitGroup.setVisibility(View.VISIBLE);
                        ImageManager.loadUrlImage(kitGroup,payDetailBean.getPicture());
                        break;
                }

                // Reached for every order_type. Values other than 1 or 2, including the default 0,
                // leave both picture views untouched.
                tvFightGroupTitle.setText(payDetailBean.getTitle());
                // The use count is joined to the text, so 12 becomes "12人在使用".
                tvFightGroupNum.setText(payDetailBean.getUse_total() + "人在使用");
                View itemView = LayoutInflater.from(FightGroupActivity.this).inflate(R.layout.item_people, new RelativeLayout(FightGroupActivity.this), false);
                ImageView ivHeader = itemView.findViewById(R.id.iv_header);
                TextView tvLabel = itemView.findViewById(R.id.tv_label);
                TextView tvName = itemView.findViewById(R.id.tv_name);
                //团长
                tvLabel.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.GONE);
                // The leader entry shows the avatar saved in setGroupInfo and is added before the
                // plain member icons from setPeopleInfo.
                ImageManager.loadUrlImage(ivHeader, avatar);
                linearPeople.addView(itemView);
                setPeopleInfo(linearPeople);

                List<String> label = payDetailBean.getTag();
                List<String> labels = new ArrayList<>();

                // Keeps at most the first two tags: five tags give two labels, and one tag gives
                // one. subList returns a view, so its items are copied into labels.
                if (label.size() > 2){
                    labels.addAll(label.subList(0,2));
                } else {
                    labels.addAll(label);
                }

                for (String l : labels) {
                    TextView labelView = (TextView) LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.flow_label_cheats,flowFight,false);
                    labelView.setText(l);
                    flowFight.addView(labelView);
                }

                // user_name and share_url come from setGroupInfo, so this relies on initView
                // having run.
                new ShareDialog(this, view1, user_name,
                        "识别二维码了解更多详情", share_url).show();
                break;
        }
    }

    private void startTime() {
        if (timer == null)
            timer = new Timer();

        // Scheduled with no initial delay and a one-second period. The first tick already
        // decrements, so a count-down of 60 first displays 00：59.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own background thread, so the field and view
                // updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stops a tick that was posted before onDestroy nulled the timer.
                        if (timer == null)
                            return;
                        // At 1, the tick shows 00：00. The following tick finds 0 and cancels the
                        // timer.
                        if (countdown > 0) {
                            countdown--;
                            setTimeShow(countdown);
                        } else {
                            // cancel() runs once the count reaches 0. Otherwise the timer is
                            // only cancelled earlier when the activity is destroyed.
                            timer.cancel();
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling and nulling before the superclass tears down makes ticks already posted to
        // the UI thread return early.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Splits a second count into days, hours, minutes and seconds and writes them to the countdown
     * label, joined by a full-width colon. Days and hours appear only when nonzero, while minutes
     * and seconds always show two digits. For example, 3725 gives 1 hour, 2 minutes and 5 seconds,
     * shown as 01：02：05. 90061 adds a day and shows 1：01：01：01.
     */
    private void setTimeShow(long totalSecond) {
        long day = 0;//天
        long hour = 0;//获取相差的小时
        long minute = 0;//获取相差的分
        long second = 0;//获取相差的秒

        long useTime = totalSecond;
        long maxTime = 60;
        // For example, 125 gives 5 seconds and 2 minutes, shown as 02：05.
        second = useTime % maxTime;
        useTime = useTime / maxTime;
        minute = (useTime) % maxTime;
        useTime = useTime / maxTime;
        hour = useTime % 24;
        useTime = useTime / 24;
        day = useTime;

        if (second < 0) {
            second = 59;
            minute--;
        }
        if (minute < 0) {
            minute = 59;
            hour--;
        }
        if (hour < 0) {
            hour = 23;
            day--;
        }
        if (day < 0) {
            day = 0;
            hour = 0;
            minute = 0;
            second = 0;
        }

        String hh;
        String mm;
        String ss;
        hh = hour < 10 ? "0" + hour : hour + "";
        mm = minute < 10 ? "0" + minute : minute + "";
        ss = second < 10 ? "0" + second : second + "";

        if (day != 0)
            sb.append(day).append("：");

        if (hour != 0)
            sb.append(hh).append("：");

        sb.append(mm).append("：");
        sb.append(ss);

        countDown.setText(sb.toString());
        sb.delete(0, sb.length());
    }
}
