/*
 * Shows the user's bound bank card and offers to replace it. The replace button opens
 * BindingBankActivity, passing on this screen's "bind" extra. The presenter fetches the card while
 * a loading dialog is shown. It reports back through getDetailSuccess or getDetailError, and both
 * close that dialog. On success the bank name and a masked card number fill the two text views.
 */
package com.lannovia.milai.ui.mine.account;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.MyCardBean;
import com.lannovia.milai.presenter.mine.MyBankCardPresenter;
import com.lannovia.milai.view.IDetailView;

// 已绑定银行卡
public class ViewBankActivity extends BaseActivity implements IDetailView<MyCardBean> {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bankcard_num)
    TextView tvBankcardNum;
    @BindView(R.id.tv_replace)
    TextView tvReplace;

    @Override
    public int initLayout() {
        return R.layout.activity_viewbank;
    }

    @Override
    public void initView() {
        showTitleView("我的银行卡");
        // Read once and captured by the listener, so every tap forwards the same value; it is null
        // when the caller set no such extra.
        final String bind = getIntent().getStringExtra("bind");
        tvReplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ViewBankActivity.this,BindingBankActivity.class);
                intent.putExtra("bind",bind);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        MyBankCardPresenter presenter = new MyBankCardPresenter(this);
        // The request starts before the loading dialog is shown; the dialog is closed in whichever
        // callback below runs.
        presenter.getMyBankCardApi();
        showLoadingDialog();
    }

    @Override
    public void getDetailSuccess(MyCardBean myCardBean) {
        dismissDialog();
        // A null bean closes the dialog but leaves both text views as they were.
        if (myCardBean != null) {
            tvBankName.setText(myCardBean.getBank_name());
            // Only the first and last parts from the bean are shown, joined by a fixed mask:
            // "6222" and "1234" give "6222 **** **** 1234".
            tvBankcardNum.setText(myCardBean.getCard_number_first() + " **** **** " + myCardBean.getCard_number_end());
        }
    }

    @Override
    public void getDetailError() {
        dismissDialog();
    }

    /**
     * 空布局
     */
    private View initEmpty() {
        // Inflating against a throwaway RelativeLayout with attachToRoot false lets the root's
        // layout params apply without adding the view to any parent.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, new RelativeLayout(this), false);
        ImageView imgIcon = emptyView.findViewById(R.id.icon_empty);
        TextView tvTitle = emptyView.findViewById(R.id.tv_title);
        tvTitle.setText("暂无相关内容");
        imgIcon.setImageResource(R.mipmap.empty_content);

        return emptyView;
    }
}
