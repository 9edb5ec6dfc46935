/*
 * Shows one tab of the user's orders, filtered by a status from the fragment arguments, as a paged
 * pull-to-refresh list. OrderListPresenter answers page requests through refreshData, upLoadData,
 * emptyData, noMoreData and loadingError, which replace or extend the shared orderList and end the
 * list's loading indicators. Row buttons act on the order's payment status: pay, buy again, cancel
 * or delete through SimplePresenter, or fetch group-buy share data through GroupSharePresenter,
 * whose success builds and shows a share dialog. A successful cancel or delete refreshes from page
 * 1.
 */
package com.lannovia.milai.ui.mine.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseFragment;
import com.lannovia.milai.model.bean.mine.GroupShareBean;
import com.lannovia.milai.model.bean.mine.OrderBean;
import com.lannovia.milai.model.bean.other.PayDetailBean;
import com.lannovia.milai.presenter.SimplePresenter;
import com.lannovia.milai.presenter.mine.GroupSharePresenter;
import com.lannovia.milai.presenter.mine.OrderListPresenter;
import com.lannovia.milai.ui.find.activity.CollectionDetails;
import com.lannovia.milai.ui.find.activity.DetailsActivity;
import com.lannovia.milai.ui.find.activity.PayActivity;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.view.IGroupShareView;
import com.lannovia.milai.view.IListView;
import com.lannovia.milai.view.ISimpleView;
import com.lannovia.milai.widget.RoundImageView;
import com.lannovia.milai.widget.dialog.BaseDialog;
import com.lannovia.milai.widget.dialog.OnTwoBtnListener;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.lannovia.milai.widget.mlayout.DensityUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements IListView<OrderBean>, ISimpleView, IGroupShareView<GroupShareBean> {

    @BindView(R.id.xrecyclerView)
    XRecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; each callback edits it in place and then notifies the
     * adapter, so it must not be reassigned after initView.
     */
    private List<OrderBean> orderList;
    private OrderAdapter orderAdapter;

    /**
     * Status filter sent with every list request; read from the arguments in initPresenter, 0 if
     * absent.
     */
    private int status;
    /**
     * Last page requested, counted from 1.
     */
    private int page = 1;
    /**
     * True until the first list response (data, empty or error); while true, becoming visible does
     * not start another load.
     */
    private boolean isFrist = true;

    private OrderListPresenter orderListPresenter;
    private SimplePresenter simplePresenter;
    private GroupSharePresenter sharePresenter;

    /**
     * The status goes into the arguments Bundle, not a field, so it survives the system recreating
     * the fragment.
     */
    public static Fragment getInstance(int status) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initLayout() {
        // Inflated with the inherited inflater and container but not attached, so the framework
        // adds the view itself.
        return inflater.inflate(R.layout.base_xrecyclerview, viewGroup, false);
    }

    @Override
    public void initView() {
        // Top padding is scaled by DensityUtil from a base value of 12.
        recyclerView.setPadding(0, DensityUtil.fitHeightPx(12), 0, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(getActivity(), orderList);
        // The adapter shows this empty view once emptyData sets its load-empty flag.
        orderAdapter.setLayoutEmpty(initEmpty());
        recyclerView.setAdapter(orderAdapter);

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1, and refreshData then replaces the whole
                // list.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request and lowered on error, so a failed
                // load-more asks for that page again on the next try.
                page++;
                loadData(page);
            }
        });

        // Opens the detail screen keyed by the order id.
        orderAdapter.setOnItemClickListener((view, position, bean) ->
                startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                        .putExtra("id", bean.getId())));

        orderAdapter.setOnBtnListener(new OrderAdapter.OnBtnListener() {
            @Override
            public void onCancelClick(int position) {//取消订单
                // Payment status "4" is a group buy in progress, so the prompt asks about
                // cancelling the group rather than the order; the first button starts the cancel
                // request.
                BaseDialog dialog = new BaseDialog(getActivity(), R.mipmap.dialog_ask,
                        orderList.get(position).getPayment_status().equals("4") ? "确认取消拼团？" : "确认取消订单？",
                        "", "确认取消", "再想想", R.drawable.circle28_fc8883);
                dialog.setOnTwoBtnListener(new OnTwoBtnListener() {
                    @Override
                    public void onOneBtnClick() {
                        // The loading dialog is dismissed again by reqSuccess or reqError.
                        showLoadingDialog(getActivity());
                        simplePresenter.cancelOrder(orderList.get(position).getId());
                    }

                    @Override
                    public void onTwoBtnClick() {
                    }
                });
            }

            @Override
            public void onConfirmClick(int position) {//确定订单
                OrderBean orderBean = orderList.get(position);
                // Only status strings "1" to "6" are handled; any other value does nothing.
                switch (orderBean.getPayment_status()) {
                    case "1"://去支付
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        // Resource id and type are sent as ints, so both strings must be numeric
                        // or parseInt throws NumberFormatException.
                        intent.putExtra("id", Integer.parseInt(orderBean.getResource_id()));
                        intent.putExtra("type", Integer.parseInt(orderBean.getResource_type()));
                        intent.putExtra("price", orderBean.getPrice());
                        intent.putExtra("orderNumber", orderBean.getOrder_ns());
                        // sort picks the pay screen mode: resource type "3" gives 4; otherwise a
                        // group order (is_group "1") gives 3 and a single order gives 2. E.g. type
                        // "2" with is_group "0" sends sort 2 and a bean that also carries the tag.
                        if (orderBean.getResource_type().equals("3")) {//集锦
                            intent.putExtra("sort", 4);
                            intent.putExtra("bean", new PayDetailBean(orderBean.getPicture(), orderBean.getTitle(), ""));
                        } else {
                            intent.putExtra("sort", orderBean.getIs_group().equals("1") ? 3 : 2);
                            intent.putExtra("bean",
                                    new PayDetailBean(orderBean.getPicture(), orderBean.getTitle(), "", orderBean.getTag()));
                        }
                        startActivity(intent);
                        break;
                    case "2"://再来一份
                    case "5":
                        // Resource type "3" opens CollectionDetails with the id as a string; other
                        // types open DetailsActivity with id and type parsed to ints.
                        if (orderBean.getResource_type().equals("3")) {
                            startActivity(new Intent(getActivity(), CollectionDetails.class)
                                    .putExtra("id", orderBean.getResource_id()));
                        } else {
                            startActivity(new Intent(getActivity(), DetailsActivity.class)
                                    .putExtra("id", Integer.parseInt(orderBean.getResource_id()))
                                    .putExtra("type", Integer.parseInt(orderBean.getResource_type())));
                        }
                        break;
                    case "3"://删除订单
                    case "6":
                        // The confirm listener starts the delete request; reqSuccess then
                        // refreshes the list.
                        new BaseDialog(getActivity(), R.mipmap.dialog_ask,
                                "确认删除订单？", "", "取消", "确认删除", R.drawable.circle28_fc8883)
                                .setOnConfirmListener(() -> {
                                    showLoadingDialog(getActivity());
                                    simplePresenter.deleteOrder(orderBean.getId());
                                });
                        break;
                    case "4"://拼团中
                        showLoadingDialog(getActivity());
                        // The response arrives in getShareSuccess or getShareError, both of which
                        // dismiss the loading dialog.
                        sharePresenter.groupShare(orderBean.getId());
                        break;
                }
            }

            @Override
            public void onRefreshClick() {
                // refresh starts the pull-to-refresh, which runs onRefresh and reloads page 1.
                recyclerView.refresh();
            }
        });
    }

    /**
     * Builds the placeholder the adapter shows when the list is empty, with the order icon and
     * title text.
     */
    private View initEmpty() {
        View view = inflater.inflate(R.layout.view_empty, viewGroup, false);
        ImageView ivEmpty = view.findViewById(R.id.icon_empty);
        ivEmpty.setImageResource(R.mipmap.empty_order);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("还没有订单");
        return view;
    }


    @Override
    public void initPresenter() {
        status = getArguments().getInt("status", 0);
        orderListPresenter = new OrderListPresenter(this);
        simplePresenter = new SimplePresenter(this);
        sharePresenter = new GroupSharePresenter(this);
    }

    /**
     * Appends one group icon per count in people after the views already in the layout; a count of
     * 0 or less adds nothing, and a non-numeric string throws NumberFormatException.
     */
    private void setPeopleInfo(LinearLayout layout, String people) {
        int num = Integer.parseInt(people);
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setPadding(20, 0, 20, 0);
            imageView.setImageResource(R.mipmap.icon_group);
            layout.addView(imageView);
        }
    }

    /**
     * 加载数据
     */
    private void loadData(int page) {
        // Results come back asynchronously through the IListView callbacks below.
        orderListPresenter.orderList(status, page);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        //是否第一次加载
        if (isVisible && !isFrist) {
            page = 1;
            showLoadingDialog(getActivity());
            loadData(page);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog(getActivity());
        // Reloads page 1, which refreshData puts in place of the list.
        page = 1;
        loadData(page);
    }

    @Override
    public void refreshData(List<OrderBean> data) {
        // Replaces the list with the page-1 result; the first response also clears isFrist.
        dismissDialog();
        isFrist = false;
        orderList.clear();
        orderList.addAll(data);
        recyclerView.refreshComplete();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadData(List<OrderBean> data) {
        // Appends a later page to the existing rows without clearing them.
        orderList.addAll(data);
        recyclerView.loadMoreComplete();
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadingError() {
        dismissDialog();
        // Undoes the increment from onLoadMore; page never drops below 1, so a failed page-1 load
        // stays at 1.
        if (page > 1) {
            page--;
        }
        isFrist = false;
        // Both indicators are ended because the fragment does not record whether a refresh or a
        // load-more failed.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public void emptyData() {
        dismissDialog();
        isFrist = false;
        orderList.clear();
        // Flags the adapter to show the empty view built in initEmpty.
        orderAdapter.setLoadEmpty(true);
        orderAdapter.notifyDataSetChanged();
        recyclerView.refreshComplete();
    }

    @Override
    public void noMoreData() {
        // Marks the list as having no further pages so load-more stops asking.
        recyclerView.setNoMore(true);
    }


    @Override
    public void reqSuccess(String s) {
        dismissDialog();
        // Follows a successful cancel or delete; refreshing reloads page 1 so the changed order
        // shows its new state or disappears.
        recyclerView.refresh();
    }

    @Override
    public void reqError() {
        dismissDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getShareSuccess(GroupShareBean groupShareBean) {
        dismissDialog();
        View view = inflater.inflate(R.layout.dialog_fight_group, viewGroup, false);
        LinearLayout layout = view.findViewById(R.id.linear_people);
        FlowLayout flowLayout = view.findViewById(R.id.flow_fight);
        TextView tvTitle = view.findViewById(R.id.tv_fight_group_title);
        TextView tvNumber = view.findViewById(R.id.tv_fight_group_num);
        RoundImageView ivKitGroup = view.findViewById(R.id.iv_kit_group);
        RoundImageView ivCheatsGroup = view.findViewById(R.id.iv_cheats_group);
        // Type "1" shows the picture in the cheats image and "2" in the kit image; any other type
        // leaves both at their layout visibility.
        switch (groupShareBean.getType()) {
            case "1":
                ivCheatsGroup.setVisibility(View.VISIBLE);
                ImageManager.loadUrlImage(ivCheatsGroup, groupShareBean.getPicture());
                break;
            case "2":
                ivKitGroup.setVisibility(View.VISIBLE);
                ImageManager.loadUrlImage(ivKitGroup, groupShareBean.getPicture());
                break;
        }

        tvTitle.setText(groupShareBean.getTitle());
        tvNumber.setText(groupShareBean.getUse_total() + "人在使用");

        // One avatar row per group member URL; only the first, at index 0, shows its label.
        for (int i = 0; i < groupShareBean.getGroup_user().size(); i++) {
            View handView = inflater.inflate(R.layout.item_people, viewGroup, false);
            ImageView ivHead = handView.findViewById(R.id.iv_header);
            TextView fight = handView.findViewById(R.id.tv_label);
            TextView tvName = handView.findViewById(R.id.tv_name);
            tvName.setVisibility(View.GONE);
            ImageManager.loadUrlImage(ivHead, groupShareBean.getGroup_user().get(i));
            if (i == 0) {
                fight.setVisibility(View.VISIBLE);
            }
            layout.addView(handView);
        }
        // Placeholder icons follow the avatars, one per count in people.
        setPeopleInfo(layout, groupShareBean.getPeople());

        // Keeps at most two tags and trims the bean's own list in place: [a, b, c] becomes [a, b].
        List<String> tag = groupShareBean.getTag();
        List<String> showTag;
        if (tag.size() > 2) {
            // copy first: a subList view becomes invalid once the backing list is cleared
            showTag = new ArrayList<>(tag.subList(0, 2));
            tag.clear();
            tag.addAll(showTag);
        }
        for (String s : tag) {
            TextView textView = (TextView) LayoutInflater.from(MyApplication.getContext())
                    .inflate(R.layout.flow_label_cheats, flowLayout, false);
            textView.setText(s);
            flowLayout.addView(textView);
        }
        // The dialog gets the built view plus the username, a caption and the share URL.
        new ShareDialog(getActivity(), view, groupShareBean.getUsername(),
                "识别二维码了解更多详情", groupShareBean.getShare_url()).show();
    }

    @Override
    public void getShareError() {
        dismissDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer and detaches all three presenters so late responses do not
        // reach this destroyed fragment.
        orderAdapter.destroyTimer();
        orderListPresenter.detachView(this);
        simplePresenter.detachView(this);
        sharePresenter.detachView(this);
    }
}
