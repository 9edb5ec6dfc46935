/*
 * Binds order records to list rows and keeps a once-per-second countdown running for orders
 * awaiting payment or group completion. A Timer started in the constructor hops onto the UI
 * thread, decrements each such order's stored countdown and asks the list to rebind that row with
 * a "time" payload, which the three-argument onBindViewHolder turns into a countdown text update
 * only. Full binds set visibility, labels, cover image and tags from the payment status and
 * resource type, and route button taps to an OnBtnListener. The owner must call destroyTimer to
 * stop the ticks.
 */
package com.lannovia.milai.ui.mine.order;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.OrderBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description: 订单列表适配器
 */
public class OrderAdapter extends BaseRecyclerAdapter<OrderBean> {
    private OnBtnListener onBtnListener;
    private View layoutEmpty;
    private Timer timer;
    private int itemSize;
    /**
     * Scratch buffer for the countdown text, reused by each setTimeShow call and emptied at its
     * end; only touched on the UI thread.
     */
    private StringBuffer sb;
    /**
     * Must be an Activity, because the timer casts it to post work to the UI thread.
     */
    private Context mContext;

    public OrderAdapter(Context context, List<OrderBean> datas) {
        super(datas);
        mContext = context;
        sb = new StringBuffer();
        timer = new Timer();
        startTime();
    }

    private void startTime() {
        // Delay 0 and period 1000 ms: the first tick is immediate, then one per second.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        itemSize = mDatas.size();
                        for (int i = 0; i < itemSize; i++) {
                            String status = mDatas.get(i).getPayment_status();
                            // Only status "1" (awaiting payment) and "4" (group in progress) count
                            // down; Integer.parseInt throws if the stored countdown is not a
                            // number.
                            if (status.equals("1") || status.equals("4")) {
                                int countdown = Integer.parseInt(mDatas.get(i).getCount_down());
                                if (countdown > 0) {
                                    // The decremented value is written back as a string, e.g. "90"
                                    // becomes "89", so the next tick and any rebind start from it.
                                    mDatas.get(i).setCount_down(String.valueOf(--countdown));
                                    // Rebinds row i + 1 with a "time" payload so only the
                                    // countdown text is redrawn.
                                    notifyItemChanged(i + 1, "time");
                                } else {
                                    // When a counting order reaches zero the listener is asked to
                                    // refresh, and this repeats on every tick while it stays at
                                    // zero.
                                    onBtnListener.onRefreshClick();
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderHolder = (OrderViewHolder) holder;
            OrderBean bean = mDatas.get(position);
            // Rows are reused, so the status-specific views are reset here before the switch below
            // turns the needed ones back on.
            orderHolder.btnCancelOrder.setVisibility(View.GONE);
            orderHolder.tvCountdown.setVisibility(View.GONE);
            orderHolder.tvPeople.setVisibility(View.GONE);
            orderHolder.tvStatus.setVisibility(View.VISIBLE);

            // Resource type "3" shows the content text instead of the tag list and user count.
            orderHolder.flowLabel.setVisibility(bean.getResource_type().equals("3") ? View.GONE : View.VISIBLE);
            orderHolder.tvCount.setVisibility(bean.getResource_type().equals("3") ? View.GONE : View.VISIBLE);
            orderHolder.tvContent.setVisibility(bean.getResource_type().equals("3") ? View.VISIBLE : View.GONE);

            orderHolder.tvOrderNumber.setText("订单编号 " + bean.getOrder_ns());
            orderHolder.tvPrice.setText(bean.getPrice());
            orderHolder.tvStatus.setText(bean.getStatus());
            // "1" and "4" show the cancel button and countdown; "2"/"5" and "3"/"6" only relabel
            // the confirm button; "4" also swaps the status text for the missing-people line.
            switch (bean.getPayment_status()) {
                // 待支付
                case "1":
                    orderHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                    orderHolder.tvCountdown.setVisibility(View.VISIBLE);
                    orderHolder.btnConfirm.setText("去支付");
                    setTime(orderHolder, bean);
                    break;
                case "2":
                case "5":
                    orderHolder.btnConfirm.setText("查看详情");
                    break;
                case "3":
                case "6":
                    orderHolder.btnConfirm.setText("删除订单");
                    break;
                // 拼团中
                case "4":
                    orderHolder.tvStatus.setVisibility(View.GONE);
                    orderHolder.tvPeople.setVisibility(View.VISIBLE);
                    orderHolder.btnCancelOrder.setVisibility(View.VISIBLE);
                    orderHolder.tvCountdown.setVisibility(View.VISIBLE);
                    orderHolder.btnCancelOrder.setText("取消拼团");
                    orderHolder.btnConfirm.setText("邀请好友");
                    orderHolder.tvPeople.setText("差" + bean.getPeople() + "人，剩余 ");
                    setTime(orderHolder, bean);
                    break;
            }

            // Types "1" and "3" use the cheats cover and type "2" the kit cover; the other image
            // is hidden.
            switch (bean.getResource_type()) {
                // 乐玩密技
                case "1":
                case "3":
                    orderHolder.ivCoverKit.setVisibility(View.GONE);
                    orderHolder.ivCoverCheats.setVisibility(View.VISIBLE);
                    ImageManager.loadUrlImage(orderHolder.ivCoverCheats, bean.getPicture());
                    break;
                // 密技礼包
                case "2":
                    orderHolder.ivCoverKit.setVisibility(View.VISIBLE);
                    orderHolder.ivCoverCheats.setVisibility(View.GONE);
                    ImageManager.loadUrlImage(orderHolder.ivCoverKit, bean.getPicture());
                    break;
            }
            orderHolder.tvTitle.setText(bean.getTitle());
            orderHolder.tvContent.setText(bean.getContent());
            orderHolder.tvCount.setText(bean.getCount() + "人在使用");

            // Cleared first because a reused row still holds the previous order's tags.
            orderHolder.flowLabel.removeAllViews();
            for (String tag : bean.getTag()) {
                // One label is inflated per tag without attaching, then added explicitly by
                // addView.
                TextView tvLabel = (TextView) LayoutInflater.from(MyApplication.getContext())
                        .inflate(R.layout.flow_label_order, orderHolder.flowLabel, false);
                tvLabel.setText(tag);
                orderHolder.flowLabel.addView(tvLabel);
            }

            orderHolder.btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBtnListener != null) {
                        onBtnListener.onCancelClick(position);
                    }
                }
            });
            orderHolder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onBtnListener != null) {
                        onBtnListener.onConfirmClick(position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Only payload rebinds, such as the timer's "time" updates, are handled here; they refresh
        // just the countdown text.
        if (payloads.size() > 0) {
            OrderViewHolder orderHolder = (OrderViewHolder) holder;
            OrderBean bean = mDatas.get(position);
            setTime(orderHolder, bean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Wraps the view given to setLayoutEmpty, which must have been called first.
            return new RecyclerView.ViewHolder(layoutEmpty) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order, parent, false);
            return new OrderViewHolder(view);
        }
    }

    public void setLayoutEmpty(View layoutEmpty) {
        this.layoutEmpty = layoutEmpty;
    }

    public void setOnBtnListener(OnBtnListener onBtnListener) {
        this.onBtnListener = onBtnListener;
    }

    public void destroyTimer() {
        // Stops further ticks; the timer is nulled afterwards, so this may be called only once.
        timer.cancel();
        timer = null;
    }

    private void setTime(OrderViewHolder holder, OrderBean bean) {
        // A countdown of zero or less leaves the shown text unchanged.
        if (Integer.parseInt(bean.getCount_down()) > 0) {
            setTimeShow(Integer.parseInt(bean.getCount_down()), holder);
        }
    }

    /**
     * Splits a seconds count into days, hours, minutes and seconds, subtracts one second with
     * borrowing, and formats the result. Example: 3725 gives 1 hour, 2 minutes, 5 seconds, shown
     * as "01:02:04"; 3600 gives second -1, borrowing to 59 minutes and 0 hours, shown as "59:59".
     */
    private void setTimeShow(long times, OrderViewHolder holder) {
        long minute = times / 60;
        // Hours wrap at 24 because whole days are counted separately in day.
        long hours = minute / 60 % 24;
        minute = minute % 60;
        long second = times % 60;
        long day = times / 3600 / 24;
        second = second - 1;
        if (second < 0) {
            minute = minute - 1;
            second = 59;
            if (minute < 0) {
                hours = hours - 1;
                minute = 59;
                if (hours < 0) {
                    day = day - 1;
                    hours = 23;
                    // If the borrow runs past zero days, every part is clamped to zero.
                    if (day < 0) {
                        day = 0;
                        minute = 0;
                        second = 0;
                        hours = 0;
                    }
                }
            }
        }
        String h = "";
        if (hours < 10) {
            h = "0" + hours;
        } else
            h = hours + "";
        String m = "";
        if (minute < 10) {
            m = "0" + minute;
        } else
            m = minute + "";
        String s = "";
        if (second < 10) {
            s = "0" + second;
        } else
            s = second + "";

        // Day and hour parts are left out when zero, so short times show only minutes and seconds;
        // days are not zero-padded.
        if (day != 0) {
            sb.append(day).append(":");
        }
        if (hours != 0) {
            sb.append(h).append(":");
        }
        sb.append(m);
        sb.append(":");
        sb.append(s);
        holder.tvCountdown.setText(sb.toString());

        sb.delete(0, sb.length());
    }

    class OrderViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderNumber;
        TextView tvStatus;
        TextView tvPeople;
        TextView tvPrice;
        TextView btnCancelOrder;
        TextView btnConfirm;
        TextView tvCountdown;
        ImageView ivCoverKit;
        ImageView ivCoverCheats;
        TextView tvTitle;
        FlowLayout flowLabel;
        TextView tvCount;
        TextView tvContent;

        public OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callbacks for the two row buttons and for a countdown reaching zero.
     */
    public interface OnBtnListener {
        void onCancelClick(int position);

        void onConfirmClick(int position);

        void onRefreshClick();
    }
}
