/*
 * Builds the profile tab, which has two grids of function shortcuts, a header with account, baby,
 * membership and income views, and buttons that open other screens. initPresenter and initView
 * create the presenters, adapters and backing lists. onResume then either shows a loading dialog
 * and asks UserInfoPresenter for the profile, or, when logged out, resets the views to a guest
 * layout. getDetailSuccess fills the views, rebuilds the top grid according to membership, and
 * builds the share dialog once; the detail and request callbacks close the loading dialog. Most
 * taps check login first and send logged-out users to LoginActivity instead of the target screen.
 */
package com.lannovia.milai.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.Constant;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.login.UserInfo;
import com.lannovia.milai.model.bean.mine.FunctionBottomBean;
import com.lannovia.milai.model.bean.mine.FunctionTopBean;
import com.lannovia.milai.model.bean.mine.InviteBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.UserInfoPresenter;
import com.lannovia.milai.ui.login.LoginActivity;
import com.lannovia.milai.ui.mine.about.AboutUsActivity;
import com.lannovia.milai.ui.mine.adapter.FunctionBottomAdapter;
import com.lannovia.milai.ui.mine.adapter.FunctionTopAdapter;
import com.lannovia.milai.ui.mine.collection.CollectionActivity;
import com.lannovia.milai.ui.mine.cs.CustomerServiceDialog;
import com.lannovia.milai.ui.mine.feedback.FeedBackActivity;
import com.lannovia.milai.ui.mine.information.BabyInfoActivity;
import com.lannovia.milai.ui.mine.information.PersonalInfoActivity;
import com.lannovia.milai.ui.mine.member.GradeActivity;
import com.lannovia.milai.ui.mine.member.MemberActivity;
import com.lannovia.milai.ui.mine.news.NewsActivity;
import com.lannovia.milai.ui.mine.raiders.RaidersListActivity;
import com.lannovia.milai.ui.mine.set.SetActivity;
import com.lannovia.milai.ui.mine.task.DailyTaskActivity;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the view for both presenters: IDetailView receives the result of the UserInfo load,
 * and ISimpleView receives the result of the coin request started from the share dialog.
 */
public class MineFragment extends BaseFragment implements IDetailView<UserInfo>, ISimpleView {

    /**
     * Shown only when the loaded profile has is_message equal to 1, and hidden in the logged-out
     * state.
     */
    @BindView(R.id.view_remind)
    View viewRemind;
    @BindView(R.id.btn_personal)
    LinearLayout btnPersonal;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_day_income)
    TextView tvDayIncome;
    @BindView(R.id.tv_month_income)
    TextView tvMonthIncome;
    @BindView(R.id.tv_all_income)
    TextView tvAllIncome;
    @BindView(R.id.linear_income)
    LinearLayout linearIncome;
    @BindView(R.id.rv_function_top)
    RecyclerView rvFunctionTop;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_header_baby)
    CircleImageView ivHeaderBaby;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_baby)
    TextView tvNameBaby;
    /**
     * Login prompt row, made visible in the logged-out branch of onResume and hidden once a
     * profile loads.
     */
    @BindView(R.id.relative_login)
    RelativeLayout relativeLogin;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;
    @BindView(R.id.linear_baby)
    LinearLayout linearBaby;
    @BindView(R.id.iv_tag)
    ImageView ivTag;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.linear_vip)
    LinearLayout linearVip;
    @BindView(R.id.linear_promotion)
    LinearLayout linearPromotion;
    @BindView(R.id.rv_function_bottom)
    RecyclerView rvFunctionBottom;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Created in initPresenter and used by onResume, so it must exist before the fragment resumes.
     */
    private UserInfoPresenter userInfoPresenter;
    /**
     * Used only by the share dialog's success callback to request coins.
     */
    private SimplePresenter simplePresenter;
    /**
     * Built lazily on the first customer-service tap and reused for later taps.
     */
    private CustomerServiceDialog serviceDialog;

    private FunctionTopAdapter functionTopAdapter;
    private FunctionBottomAdapter functionBottomAdapter;

    /**
     * The code refills this same list in place (clear, then add) and then calls
     * notifyDataSetChanged, so the instance given to the adapter in initView stays the one it is
     * shown.
     */
    private List<FunctionTopBean> functionTopBeans;
    private List<FunctionBottomBean> functionBottomBeans;

    /**
     * Null until the first successful profile load, and reset to null whenever onResume finds no
     * login.
     */
    private ShareDialog shareDialog;
    /**
     * Cached from the last profile load and copied to Constant.PHONE before SetActivity opens; it
     * is null before any load.
     */
    private String phone;
    /**
     * Cached from the last profile load and passed to SetActivity as an extra; it is 0 before any
     * load.
     */
    private int punchReminder;

    /**
     * Static, so one value is shared by every instance of this fragment; it stays null until
     * getMessage is called.
     */
    private static String messages;

    /**
     * Despite its name it returns nothing; it stores the given text for the logged-out invite
     * entry to show.
     */
    public static void getMessage(String message) {
        messages = message;
    }

    @Override
    public View initLayout() {
        // Passing false for attachToRoot leaves attaching to the caller; inflater and viewGroup
        // are fields inherited from BaseFragment.
        return inflater.inflate(R.layout.fragment_mine, viewGroup, false);
    }

    @Override
    public void initView() {

        // Two columns, so the four member entries fill two rows and the two guest entries fill
        // one.
        rvFunctionTop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        functionTopBeans = new ArrayList<>();
        functionTopAdapter = new FunctionTopAdapter(functionTopBeans);
        rvFunctionTop.setAdapter(functionTopAdapter);

        // After the login check a tapped entry takes one of three paths: a BaseActivity.class
        // marker opens the share dialog, any other class is launched, and a null class shows a
        // coming-soon alert.
        functionTopAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FunctionTopBean>() {
            @Override
            public void onItemClick(View itemView, int pos, FunctionTopBean functionBean) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Class aClass = functionBean.getActivity();
                if (aClass != null) {
                    // BaseActivity.class serves as a marker, not a screen to launch. If no profile
                    // load has succeeded since login, shareDialog is null and the tap does
                    // nothing.
                    if (aClass.equals(BaseActivity.class)) {
                        if (shareDialog != null) {
                            shareDialog.show();
                        }
                    } else {
                        Intent moreIntent = new Intent(getActivity(), aClass);
                        startActivity(moreIntent);
                    }
                } else {
                    // The alert's single button only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("敬请期待");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
        // Six columns for six fixed entries, so the bottom grid is exactly one row.
        rvFunctionBottom.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        functionBottomBeans = new ArrayList<>();
        functionBottomBeans.add(FunctionBottomBean.ORDER);
        functionBottomBeans.add(FunctionBottomBean.GAME_RECORD);
        functionBottomBeans.add(FunctionBottomBean.COUPON);
        functionBottomBeans.add(FunctionBottomBean.DIAMOND);
        functionBottomBeans.add(FunctionBottomBean.EXPERIENCE_RECORD);
        functionBottomBeans.add(FunctionBottomBean.ACCOUNT);
        functionBottomAdapter = new FunctionBottomAdapter(functionBottomBeans);
        rvFunctionBottom.setAdapter(functionBottomAdapter);

        // Same as the top listener, except there is no share marker and the guide list screen gets
        // an extra.
        functionBottomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FunctionBottomBean>() {
            @Override
            public void onItemClick(View itemView, int pos, FunctionBottomBean functionBean) {
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                Class aClass = functionBean.getActivity();
                if (aClass != null) {
                    Intent moreIntent = new Intent(getActivity(), aClass);
                    // Class objects can be compared by identity here. The extra isCenter=1 is set
                    // only when the target is RaidersListActivity.
                    if (aClass == RaidersListActivity.class) {
                        moreIntent.putExtra("isCenter", 1);
                    }
                    startActivity(moreIntent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("敬请期待");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Runs every time the tab returns to the foreground, so the profile is reloaded on each visit
     * and logging out is picked up here.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!MyApplication.getInstance().isNotLogin()) {
            // The dialog shown here is closed by getDetailSuccess or getDetailError.
            showLoadingDialog(getActivity());
            userInfoPresenter.getUserInfo("1");
        } else {
            //未登录
            // The next login builds the share dialog again, with that user's invite.
            shareDialog = null;
            // Hides every section that needs account data and shows the login row and the divider
            // line.
            linearBaby.setVisibility(View.GONE);
            viewRemind.setVisibility(View.GONE);
            relativeLogin.setVisibility(View.VISIBLE);
            btnPersonal.setVisibility(View.GONE);
            linearVip.setVisibility(View.GONE);
            linearPromotion.setVisibility(View.GONE);
            linearIncome.setVisibility(View.GONE);
            viewLine.setVisibility(View.VISIBLE);
            // Guests get two shortcuts in a fixed order.
            functionTopBeans.clear();
            functionTopBeans.add(FunctionTopBean.INVITE);
            functionTopBeans.add(FunctionTopBean.RECOMMEND);
            // The entry whose title matches the fixed invite title gets the static messages text,
            // which may be null if getMessage was never called.
            for (FunctionTopBean functionTopBean : functionTopBeans) {
                if (functionTopBean.getTitle().equals("邀请妈妈加入")) {
                    functionTopBean.setContent(messages);
                }
            }
            functionTopAdapter.notifyDataSetChanged();
            tvTip.setText("开通会员加入米来共享育儿");
            btnOpen.setText("去开通");
        }
    }

    /**
     * onResume and the share listener both rely on these presenters, so they must exist before
     * either runs.
     */
    @Override
    public void initPresenter() {
        userInfoPresenter = new UserInfoPresenter(this);
        simplePresenter = new SimplePresenter(this);
    }

    /**
     * ButterKnife routes taps on the listed ids here. About us, customer service, feedback, the
     * promotion row and the login row open without a login check; the other buttons require login.
     */
    @OnClick({R.id.btn_about_us, R.id.btn_baby, R.id.btn_collection, R.id.btn_customer_service, R.id.btn_feedback,
            R.id.btn_news, R.id.btn_open, R.id.btn_personal, R.id.btn_set, R.id.btn_task, R.id.linear_promotion,
            R.id.relative_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.btn_baby:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), BabyInfoActivity.class));
                break;
            case R.id.btn_collection:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), CollectionActivity.class));
                break;
            case R.id.btn_customer_service:
                // Created on the first tap and then reused, so the same dialog instance is shown
                // every time.
                if (serviceDialog == null) {
                    serviceDialog = new CustomerServiceDialog(getActivity());
                }
                serviceDialog.show();
                break;
            case R.id.btn_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.btn_news:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), NewsActivity.class));
                break;
            case R.id.btn_open:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MemberActivity.class));
                break;
            case R.id.btn_personal:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.btn_set:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The phone number from the last profile load is handed over through a static
                // field rather than the intent.
                Constant.PHONE = phone;
                startActivity(new Intent(getActivity(), SetActivity.class).putExtra("punchReminder", punchReminder));
                break;
            case R.id.btn_task:
                if (MyApplication.getInstance().isNotLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), DailyTaskActivity.class));
                break;
            case R.id.linear_promotion:
                // Opens without a login check.
                startActivity(new Intent(getActivity(), GradeActivity.class));
                break;
            case R.id.relative_login:
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header, income and membership views from the profile, rebuilds the top grid, and
     * builds the share dialog if it does not exist yet.
     */
    @Override
    public void getDetailSuccess(UserInfo userInfo) {
        dismissDialog();
        // Cached for the settings button.
        phone = userInfo.getPhone();
        punchReminder = userInfo.getPunch_reminder();
        btnPersonal.setVisibility(View.VISIBLE);
        relativeLogin.setVisibility(View.GONE);
        tvName.setText(userInfo.getNickname());
        ImageManager.loadUrlImage(ivHeader, userInfo.getAvatar());
        // When baby_message is null, the baby block keeps whatever visibility it already had.
        if (userInfo.getBaby_message() != null) {
            linearBaby.setVisibility(View.VISIBLE);
            tvNameBaby.setText(userInfo.getBaby_message().getNickname());
            ImageManager.loadUrlImage(ivHeaderBaby, userInfo.getBaby_message().getAvatar());
        }
        //更新提醒。
        viewRemind.setVisibility(userInfo.getIs_message() == 1 ? View.VISIBLE : View.GONE);
        //用户米豆
        tvDiamond.setText(userInfo.getCoin());
        //会员信息
        boolean isMember = userInfo.getIs_member().equals("1");
        // The member name and the tag icon are set whatever the is_member value is.
        tvVipName.setText(userInfo.getMember_name());

        // Day, month and total income are shown as the strings the profile returns.
        tvDayIncome.setText(userInfo.getDay());
        tvMonthIncome.setText(userInfo.getMonth());
        tvAllIncome.setText(userInfo.getIncome());

        tvPromotion.setText(userInfo.getVip_name());
        tvMessage.setText(userInfo.getVip_message());
        if (userInfo.getVip_name().isEmpty()) {
            linearPromotion.setVisibility(View.GONE);
        }
        // These visibilities can be overridden by the default branch of the switch below.
        linearVip.setVisibility(View.VISIBLE);
        linearPromotion.setVisibility(userInfo.getVip_name().isEmpty() ? View.GONE : View.VISIBLE);
        linearIncome.setVisibility(View.VISIBLE);
        viewLine.setVisibility(View.GONE);
        // Example: member_id "2" sets the moon icon and keeps the VIP, promotion and income blocks
        // visible; member_id "0", or any value other than 1 to 3, hides all three and shows the
        // divider instead.
        switch (userInfo.getMember_id()) {
            case "1":
                ivTag.setImageResource(R.mipmap.icon_vip_glisten);
                break;
            case "2":
                ivTag.setImageResource(R.mipmap.icon_vip_moon);
                break;
            case "3":
                ivTag.setImageResource(R.mipmap.icon_vip_sun);
                break;
            default:
                linearVip.setVisibility(View.GONE);
                linearPromotion.setVisibility(View.GONE);
                linearIncome.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
                break;
        }
        // The VIP icon and button label follow is_member, not member_id. So with is_member "1" and
        // member_id "4", the icon shows while the VIP block is hidden.
        ivVip.setVisibility(isMember ? View.VISIBLE : View.GONE);
        btnOpen.setText(isMember ? "去续费" : "去开通");
        // Members get four shortcuts and non-members two; the order set here is the order the grid
        // shows.
        functionTopBeans.clear();
        if (isMember) {
            functionTopBeans.add(FunctionTopBean.GODDESS_TEAM);
            functionTopBeans.add(FunctionTopBean.RECOMMEND);
            functionTopBeans.add(FunctionTopBean.INVITE);
            functionTopBeans.add(FunctionTopBean.TOOL_KIT);
            // The days-left value is concatenated as returned, between the two fixed text parts.
            tvTip.setText("距离会员到期还剩" + userInfo.getVip_time() + "天");
        } else {
            functionTopBeans.add(FunctionTopBean.INVITE);
            functionTopBeans.add(FunctionTopBean.RECOMMEND);
            tvTip.setText("开通会员加入米来共享育儿");
        }
        // In the logged-in state the invite entry's text comes from the profile message, not the
        // static messages field.
        for (FunctionTopBean functionTopBean : functionTopBeans) {
            if (functionTopBean.getTitle().equals("邀请妈妈加入")) {
                functionTopBean.setContent(userInfo.getMessage());
            }
        }
        functionTopAdapter.notifyDataSetChanged();

        // The dialog is built from the first successful profile load after a login and reused
        // after that; later loads don't refresh its images, texts or link. It needs an invite with
        // at least three rules, since rules.get(0) to get(2) are read with no size check.
        if (shareDialog == null) {
            // The throwaway RelativeLayout parent only supplies layout params for inflation; with
            // attachToRoot false it is not attached to it.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_invite, new RelativeLayout(getActivity()), false);
            RoundImageView imageView = view.findViewById(R.id.image_dialog_invite);
            CircleImageView imageView1 = view.findViewById(R.id.image_rule_one);
            CircleImageView imageView2 = view.findViewById(R.id.image_rule_two);
            CircleImageView imageView3 = view.findViewById(R.id.image_rule_three);

            TextView textView1 = view.findViewById(R.id.tv_rule_one);
            TextView textView2 = view.findViewById(R.id.tv_rule_two);
            TextView textView3 = view.findViewById(R.id.tv_rule_three);
            // The invite's image, nickname, slogan and url go into the dialog; its rules supply
            // the three icons and titles.
            InviteBean invite = userInfo.getInvite();
            List<InviteBean.RuleBean> rules = invite.getRule();
            ImageManager.loadUrlImage(imageView, invite.getImage());
            ImageManager.loadUrlImage(imageView1, rules.get(0).getImage());
            ImageManager.loadUrlImage(imageView2, rules.get(1).getImage());
            ImageManager.loadUrlImage(imageView3, rules.get(2).getImage());

            textView1.setText(rules.get(0).getTitle());
            textView2.setText(rules.get(1).getTitle());
            textView3.setText(rules.get(2).getTitle());

            // The nickname, slogan and link passed here are fixed for as long as this dialog
            // instance lives.
            shareDialog = new ShareDialog(getActivity(), view, invite.getNickname(), invite.getSlogan(), invite.getUrl());
            shareDialog.setOnBtnListener(new ShareDialog.OnBtnListener() {
                // Shows a loading dialog and requests 10 coins. reqSuccess or reqError closes the
                // dialog, and the coin label on this screen only changes on the next profile load.
                @Override
                public void onShareSuccessClick() {
                    //请求米豆
                    showLoadingDialog(getActivity());
                    simplePresenter.obtainCoin(10);
                }

                @Override
                public void onCloseClick() {

                }
            });
        }


    }

    /**
     * Only closes the loading dialog, so all views keep their previous state.
     */
    @Override
    public void getDetailError() {
        dismissDialog();
    }

    /**
     * The result string is ignored; only the loading dialog is closed.
     */
    @Override
    public void reqSuccess(String result) {
        dismissDialog();
    }

    @Override
    public void reqError() {
        // A failed coin request only closes the loading dialog.
        dismissDialog();
    }

}
