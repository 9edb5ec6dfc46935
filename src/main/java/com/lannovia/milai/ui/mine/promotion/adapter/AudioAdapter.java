/*
 * Lists media materials in a RecyclerView, each row loading a cover picture by URL and showing a
 * title and content inside a sliding row whose revealed button passes the item's URL to a copy
 * listener. Every row's SlidingButtonView reports to this adapter, which remembers the single open
 * row in mMenu. It closes that row when another row is touched or after a copy. A view type of 0
 * yields the caller-supplied empty layout instead of an item row.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.MaterialBean;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonCopyViewClickListener;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

import java.util.List;

public class AudioAdapter extends BaseRecyclerAdapter<MaterialBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The open row menu, or null when none is recorded. Only onMenuIsOpen sets it and only
     * closeMenu clears it.
     */
    private SlidingButtonView mMenu = null;
    private View emptyLayout;
    private IonCopyViewClickListener ionCopyViewClickListener;

    public AudioAdapter(List<MaterialBean> mDatas) {
        super(mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // emptyLayout must be set through setEmptyLayout before a type-0 row is created. Its
        // holder is a bare RecyclerView.ViewHolder, which the bind step ignores.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        // Rows use the item_promotion_video layout, whose ids the AudioAdapter binding class looks
        // up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final MaterialBean materialBean = mDatas.get(position);
            // The cover is fetched through ImageManager from getCover_picture. The copy button
            // hands out getUrl, which is a separate field.
            ImageManager.loadUrlImage(viewHolder.ivCover,materialBean.getCover_picture());
            viewHolder.tvVideoTitle.setText(materialBean.getTitle());
            viewHolder.tvContent.setText(materialBean.getContent());

            viewHolder.relativeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionCopyViewClickListener != null) {
                        // Copy acts only when a listener is set. After delivering the URL, it
                        // closes the open menu so the row slides back.
                        ionCopyViewClickListener.onCopyClick(view, materialBean.getUrl());
                        closeMenu();
                    }
                }
            });
        }
    }


    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    public void setIonCopyViewClickListener(IonCopyViewClickListener ionCopyViewClickListener) {
        this.ionCopyViewClickListener = ionCopyViewClickListener;
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching the open row itself keeps it open. Touching any other row closes the recorded
        // one.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Requires a recorded row. onDownOrMove checks menuIsOpen before calling it.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivCover;
        TextView tvVideoTitle;
        TextView tvContent;
        RelativeLayout layoutContent;
        RelativeLayout relativeCopy;
        SlidingButtonView slidingButtonView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must come before the next lines, which read slidingButtonView and layoutContent that
            // this call fills.
            ButterKnife.bind(this, itemView);
            slidingButtonView.setSlidingButtonListener(AudioAdapter.this);
            ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
            // The content block's width becomes the screen width from ViewUtil, measured through
            // the application context.
            layoutParams.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            layoutContent.setLayoutParams(layoutParams);
        }
    }
}
