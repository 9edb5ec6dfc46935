/*
 * Shows material items as swipeable rows with a cover image, a title and content text, plus a copy
 * action reached by sliding the row. onCreateViewHolder builds rows, and view type 0 gets the
 * supplied empty layout. onBindMyViewHolder fills rows from mDatas. Each row's sliding view
 * reports to this adapter, which keeps the open menu in mMenu so that touching another row closes
 * it. A copy tap hands the item URL to the listener and then closes the menu.
 */
package com.lannovia.milai.ui.mine.promotion.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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

public class VideoAdapter extends BaseRecyclerAdapter<MaterialBean> implements SlidingButtonView.IonSlidingButtonListener {

    private IonCopyViewClickListener ionCopyViewClickListener;

    /**
     * The row whose slide menu is open, or null when none is; onMenuIsOpen sets it and closeMenu
     * clears it.
     */
    private SlidingButtonView mMenu = null;

    private View emptyLayout;

    public VideoAdapter(List<MaterialBean> dataList) {
        super(dataList);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final MaterialBean materialBean = mDatas.get(position);
            ImageManager.loadUrlImage(viewHolder.ivCover, materialBean.getCover_picture());

            viewHolder.tvVideoTitle.setText(materialBean.getTitle());
            viewHolder.tvContent.setText(materialBean.getContent());

            // The listener is replaced on every bind, so a recycled holder copies the URL of the
            // item it now shows, not the one it showed before.
            viewHolder.relativeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap neither copies nor closes the menu.
                    if (ionCopyViewClickListener != null) {
                        ionCopyViewClickListener.onCopyClick(v, materialBean.getUrl());
                        closeMenu();
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 wraps emptyLayout, so setEmptyLayout must be called before such a row is
        // created; the anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_promotion_video,
                        parent, false);
        return new ViewHolder(view);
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
        // A touch on any row other than the open one closes the open menu first; a touch on the
        // open row leaves it alone.
        if (menuIsOpen() && mMenu != slidingButtonView) {
            closeMenu();
        }
    }

    public void closeMenu() {
        // Dereferences mMenu, so it expects a menu that onMenuIsOpen has recorded.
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

        @BindView(R.id.iv_cover)
        RoundImageView ivCover;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;
        @BindView(R.id.relative_delete)
        RelativeLayout relativeCopy;
        @BindView(R.id.sliding)
        SlidingButtonView slidingButtonView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Runs after binding because it uses the injected fields; it registers this adapter so
            // every row reports open and touch events to the same mMenu tracking.
            slidingButtonView.setSlidingButtonListener(VideoAdapter.this);
            // Forces the content block to the full screen width, whatever width the item layout
            // declares.
            ViewGroup.LayoutParams params = layoutContent.getLayoutParams();
            params.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            layoutContent.setLayoutParams(params);
        }
    }
}
