/*
 * Binds message records to swipeable rows, marks unread ones, and forwards row taps and delete
 * taps to a listener with the row position. Each row's sliding view reports back to this adapter,
 * which keeps at most one open menu in mMenu: opening records it, touching a different row closes
 * it, and a delete tap closes it after notifying. View type 0 yields a holder around the supplied
 * empty-state view, and any other type inflates a message row.
 */
package com.lannovia.milai.ui.mine.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.news.NewsBean;
import com.lannovia.milai.utils.ViewUtil;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

import java.util.List;

/**
 * description: 消息列表
 */
public class NewsAdapter extends BaseRecyclerAdapter<NewsBean>
        implements SlidingButtonView.IonSlidingButtonListener {
    private IonSlidingViewClickListener slidingViewClickListener;
    /**
     * Row whose sliding menu is currently open, or null when none is; all rows share it through
     * the listener callbacks.
     */
    private SlidingButtonView mMenu = null;
    private View layoutEmpty;

    public NewsAdapter(List<NewsBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsHolder = (NewsViewHolder) holder;
            // Views are reused across positions, so every shown property is set on each bind; the
            // unread marker shows unless the read flag equals "1".
            final NewsBean bean = mDatas.get(position);

            newsHolder.viewRemind.setVisibility(bean.getIs_read().equals("1") ? View.GONE : View.VISIBLE);
            newsHolder.tvTitle.setText(bean.getTitle());
            newsHolder.tvContent.setText(bean.getContent());
            newsHolder.tvTime.setText(bean.getTime());

            newsHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (slidingViewClickListener != null) {
                        // Reports the position captured at bind time, which no longer matches if
                        // rows move without being rebound.
                        slidingViewClickListener.onItemClick(view, position);
                    }
                }
            });
            newsHolder.relativeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (slidingViewClickListener != null) {
                        slidingViewClickListener.onDeleteBtnClick(view, position);
                        // Runs only when a listener is set, and needs an open menu, because
                        // closeMenu dereferences mMenu.
                        closeMenu();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // Uses whatever setLayoutEmpty stored, so that must be called before an empty-type row
            // is created.
            return new RecyclerView.ViewHolder(layoutEmpty) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_news, parent, false);
            return new NewsViewHolder(view);
        }
    }

    public void setLayoutEmpty(View layoutEmpty) {
        this.layoutEmpty = layoutEmpty;
    }

    public void setSlidingViewClickListener(IonSlidingViewClickListener slidingViewClickListener) {
        this.slidingViewClickListener = slidingViewClickListener;
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a row other than the open one closes the open menu, so two rows are not left
        // open at once; touching the open row itself leaves it alone.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        // Precondition: a menu is open; with mMenu null this call throws.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        return mMenu != null;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {
        View viewRemind;
        TextView tvTitle;
        TextView tvContent;
        TextView tvTime;
        LinearLayout layoutContent;
        SlidingButtonView sliding;
        RelativeLayout relativeDelete;

        public NewsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registers this adapter so the row's open and touch events reach onMenuIsOpen and
            // onDownOrMove.
            sliding.setSlidingButtonListener(NewsAdapter.this);
            ViewGroup.LayoutParams params = layoutContent.getLayoutParams();
            // Forces the content block to the full screen width, whatever the list's own width is.
            params.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            layoutContent.setLayoutParams(params);
        }
    }
}
