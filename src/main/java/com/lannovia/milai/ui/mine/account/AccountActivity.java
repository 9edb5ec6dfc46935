package com.lannovia.milai.ui.mine.account;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseActivity;
import com.lannovia.milai.model.bean.mine.IncomeBean;
import com.lannovia.milai.model.bean.mine.IncomeListBean;
import com.lannovia.milai.presenter.mine.IncomeListPresenter;
import com.lannovia.milai.presenter.mine.IncomePresenter;
import com.lannovia.milai.ui.mine.account.adapter.AccountAdapter;
import com.lannovia.milai.view.IDetailView;
import com.lannovia.milai.view.IListView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户：收益、提现、银行卡、收益明细
 */
public class AccountActivity extends BaseActivity implements IDetailView<IncomeBean>, IListView<IncomeListBean> {
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    private TextView tvIncome;
    private TextView tvDayIncome;
    private TextView tvMonthIncome;

    private IncomePresenter incomePresenter;
    private IncomeListPresenter incomeListPresenter;
    private List<IncomeListBean> incomeList;
    private AccountAdapter accountAdapter;

    private int page = 1;
    private String bind; //是否绑定银行卡 1是

    @Override
    public int initLayout() {
        return R.layout.base_xrecyclerview;
    }

    @Override
    public void initView() {
        showTitleView("账户");
        View header = LayoutInflater.from(this).inflate(R.layout.layout_account, new RelativeLayout(this), false);
        tvIncome = header.findViewById(R.id.tv_income);
        tvDayIncome = header.findViewById(R.id.tv_day_income);
        tvMonthIncome = header.findViewById(R.id.tv_month_income);
        header.findViewById(R.id.tv_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountActivity.this, WithdrawActivity.class));
            }
        });
        header.findViewById(R.id.tv_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AccountActivity.this, "1".equals(bind) ? ViewBankActivity.class : BindingBankActivity.class)
                        .putExtra("bind", bind));
            }
        });
        recyclerView.addHeaderView(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        incomeList = new ArrayList<>();
        accountAdapter = new AccountAdapter(incomeList);
        accountAdapter.setLayoutEmpty(initEmpty());
        recyclerView.setAdapter(accountAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                incomeListPresenter.getIncomeListApi(page);
            }
        });
    }

    private View initEmpty() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_account_empty, new RelativeLayout(this), false);
        ((ImageView) view.findViewById(R.id.icon_empty)).setImageResource(R.mipmap.empty_drill);
        ((TextView) view.findViewById(R.id.tv_title)).setText("暂无收益明细");
        return view;
    }

    @Override
    public void initPresenter() {
        incomePresenter = new IncomePresenter(this);
        incomeListPresenter = new IncomeListPresenter(this);
        showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 提现、绑卡后返回时刷新
        page = 1;
        loadData();
    }

    private void loadData() {
        incomePresenter.getIncomeApi();
        incomeListPresenter.getIncomeListApi(page);
    }

    @Override
    public void getDetailSuccess(IncomeBean incomeBean) {
        bind = incomeBean.getIs_bind();
        tvIncome.setText(incomeBean.getIncome());
        tvDayIncome.setText("今日收益 " + incomeBean.getDay());
        tvMonthIncome.setText("本月收益 " + incomeBean.getMonth());
    }

    @Override
    public void getDetailError() {
    }

    @Override
    public void refreshData(List<IncomeListBean> list) {
        dismissDialog();
        incomeList.clear();
        incomeList.addAll(list);
        accountAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void upLoadData(List<IncomeListBean> list) {
        incomeList.addAll(list);
        accountAdapter.notifyDataSetChanged();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        if (page > 1) {
            page--;
        }
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        incomeList.clear();
        accountAdapter.setLoadEmpty(true);
        accountAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        recyclerView.setNoMore(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        incomePresenter.detachView(this);
        incomeListPresenter.detachView(this);
    }
}
