package com.lannovia.milai.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View viewBtnPersonal;

  private View viewRelativeLogin;

  private View viewBtnOpen;

  private View viewLinearPromotion;

  private View viewBtnAboutUs;

  private View viewBtnBaby;

  private View viewBtnCollection;

  private View viewBtnCustomerService;

  private View viewBtnFeedback;

  private View viewBtnNews;

  private View viewBtnSet;

  private View viewBtnTask;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.viewRemind = Utils.findRequiredView(source, R.id.view_remind, "field 'viewRemind'");
    view = Utils.findRequiredView(source, R.id.btn_personal, "field 'btnPersonal' and method 'onViewClicked'");
    target.btnPersonal = Utils.castView(view, R.id.btn_personal, "field 'btnPersonal'", LinearLayout.class);
    viewBtnPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvDayIncome = Utils.findRequiredViewAsType(source, R.id.tv_day_income, "field 'tvDayIncome'", TextView.class);
    target.tvMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tvMonthIncome'", TextView.class);
    target.tvAllIncome = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tvAllIncome'", TextView.class);
    target.linearIncome = Utils.findRequiredViewAsType(source, R.id.linear_income, "field 'linearIncome'", LinearLayout.class);
    target.rvFunctionTop = Utils.findRequiredViewAsType(source, R.id.rv_function_top, "field 'rvFunctionTop'", RecyclerView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.ivHeaderBaby = Utils.findRequiredViewAsType(source, R.id.iv_header_baby, "field 'ivHeaderBaby'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNameBaby = Utils.findRequiredViewAsType(source, R.id.tv_name_baby, "field 'tvNameBaby'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_login, "field 'relativeLogin' and method 'onViewClicked'");
    target.relativeLogin = Utils.castView(view, R.id.relative_login, "field 'relativeLogin'", RelativeLayout.class);
    viewRelativeLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tv_diamond, "field 'tvDiamond'", TextView.class);
    target.linearBaby = Utils.findRequiredViewAsType(source, R.id.linear_baby, "field 'linearBaby'", LinearLayout.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open, "field 'btnOpen' and method 'onViewClicked'");
    target.btnOpen = Utils.castView(view, R.id.btn_open, "field 'btnOpen'", TextView.class);
    viewBtnOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.linearVip = Utils.findRequiredViewAsType(source, R.id.linear_vip, "field 'linearVip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_promotion, "field 'linearPromotion' and method 'onViewClicked'");
    target.linearPromotion = Utils.castView(view, R.id.linear_promotion, "field 'linearPromotion'", LinearLayout.class);
    viewLinearPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFunctionBottom = Utils.findRequiredViewAsType(source, R.id.rv_function_bottom, "field 'rvFunctionBottom'", RecyclerView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_about_us, "method 'onViewClicked'");
    viewBtnAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_baby, "method 'onViewClicked'");
    viewBtnBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "method 'onViewClicked'");
    viewBtnCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customer_service, "method 'onViewClicked'");
    viewBtnCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onViewClicked'");
    viewBtnFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onViewClicked'");
    viewBtnNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onViewClicked'");
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_task, "method 'onViewClicked'");
    viewBtnTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRemind = null;
    target.btnPersonal = null;
    target.tvTip = null;
    target.tvDayIncome = null;
    target.tvMonthIncome = null;
    target.tvAllIncome = null;
    target.linearIncome = null;
    target.rvFunctionTop = null;
    target.ivHeader = null;
    target.ivHeaderBaby = null;
    target.tvName = null;
    target.tvNameBaby = null;
    target.relativeLogin = null;
    target.ivVip = null;
    target.tvDiamond = null;
    target.linearBaby = null;
    target.ivTag = null;
    target.tvVipName = null;
    target.btnOpen = null;
    target.tvPromotion = null;
    target.linearVip = null;
    target.linearPromotion = null;
    target.rvFunctionBottom = null;
    target.viewLine = null;
    target.tvMessage = null;

    viewBtnPersonal.setOnClickListener(null);
    viewBtnPersonal = null;
    viewRelativeLogin.setOnClickListener(null);
    viewRelativeLogin = null;
    viewBtnOpen.setOnClickListener(null);
    viewBtnOpen = null;
    viewLinearPromotion.setOnClickListener(null);
    viewLinearPromotion = null;
    viewBtnAboutUs.setOnClickListener(null);
    viewBtnAboutUs = null;
    viewBtnBaby.setOnClickListener(null);
    viewBtnBaby = null;
    viewBtnCollection.setOnClickListener(null);
    viewBtnCollection = null;
    viewBtnCustomerService.setOnClickListener(null);
    viewBtnCustomerService = null;
    viewBtnFeedback.setOnClickListener(null);
    viewBtnFeedback = null;
    viewBtnNews.setOnClickListener(null);
    viewBtnNews = null;
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
    viewBtnTask.setOnClickListener(null);
    viewBtnTask = null;
  }
}
