/*
 * Shows one exchange record, fetched by the id passed in the "id" intent extra, and can copy its
 * tracking number to the clipboard. The id is read in initView and used by initPresenter, so
 * initView has to run first. The presenter then calls getDetailSuccess to fill the views or
 * getDetailError, and both close the loading dialog.
 */
package com.lannovia.milai.ui.mine.drill;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.ExchangeRecordBean;
import com.lannovia.milai.presenter.mine.ExchangeRecordDetailPresenter;
import com.lannovia.milai.utils.ToastUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.widget.RoundImageView;

/**
 * 兑换详情
 */
public class DrillRecordingDetailsActivity extends BaseActivity implements IDetailView<ExchangeRecordBean> {

    RoundImageView imageRecording;
    TextView tvRecordingTitle;
    TextView tvRecordingContent;
    TextView tvRecordingPrice;
    TextView tvStatus;
    TextView tvOrderNumber;
    TextView tvPaymentTime;
    TextView tvName;
    TextView tvAddress;
    TextView tvExchangeNumber;
    TextView tvPrice;
    TextView tvDeliveryTime;
    TextView tvFlowNumber;
    RelativeLayout relativeDelivery;
    RelativeLayout relativeNumber;

    /**
     * Null until initView reads it from the intent.
     */
    private String id;
    private ExchangeRecordDetailPresenter detailPresenter;

    @Override
    public int initLayout() {
        return R.layout.activity_drill_recording_details;
    }

    @Override
    public void initView() {
        showTitleView("兑换详情");
        // Null if the extra is absent or was not stored as a String, and the request is then sent
        // with null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initPresenter() {
        detailPresenter = new ExchangeRecordDetailPresenter(this);
        showLoadingDialog();
        detailPresenter.exchangeRecordDetail(id);
    }

    /**
     * 复制物流单号到剪贴板
     */
    public void onViewClicked() {
        // Copies whatever tvFlowNumber currently shows, as plain text labelled "copy", and then
        // confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy", tvFlowNumber.getText().toString());
        cm.setPrimaryClip(clipData);
        ToastUtil.show("复制成功");
    }

    @Override
    public void getDetailSuccess(ExchangeRecordBean exchangeRecordBean) {
        dismissDialog();
        ImageManager.loadUrlImage(imageRecording, exchangeRecordBean.getImage());
        tvRecordingTitle.setText(exchangeRecordBean.getTitle());
        tvRecordingContent.setText(exchangeRecordBean.getIntroduction());
        tvRecordingPrice.setText(exchangeRecordBean.getPrice());
        // Status "1" fills and shows the delivery time and tracking number rows, and "2" only sets
        // the status text. Any other value leaves tvStatus and both rows as they were.
        switch (exchangeRecordBean.getStatus()){
            case "1":
                tvStatus.setText("已发货");
                relativeDelivery.setVisibility(View.VISIBLE);
                relativeNumber.setVisibility(View.VISIBLE);
                tvDeliveryTime.setText(exchangeRecordBean.getDelivery_time());
                tvFlowNumber.setText(exchangeRecordBean.getTracking_number());
                break;
            case "2":
                tvStatus.setText("处理中");
                break;
        }
        // These fields are filled whatever the status.
        tvOrderNumber.setText(exchangeRecordBean.getOrder_ns());
        tvPaymentTime.setText(exchangeRecordBean.getPayment_time());
        tvName.setText(exchangeRecordBean.getName());
        tvAddress.setText(exchangeRecordBean.getAddress());
        tvExchangeNumber.setText(exchangeRecordBean.getCount());
        tvPrice.setText(exchangeRecordBean.getPay_price());
    }

    @Override
    public void getDetailError() {
        // Only the loading dialog is closed; no view is filled.
        dismissDialog();
    }
}
