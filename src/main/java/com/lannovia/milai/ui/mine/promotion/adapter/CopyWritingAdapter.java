/*
 * Lists copywriting materials in a RecyclerView, each row showing an item's content text inside a
 * sliding row whose revealed button passes that text to a copy listener. The adapter is the
 * listener of every row's SlidingButtonView: it keeps the open row in mMenu and closes it when
 * another row is touched or after a copy. Type-0 rows show the caller's empty layout.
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
import com.jcodecraeer.xrecyclerview.slidingbutton.IonCopyViewClickListener;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

import java.util.List;

public class CopyWritingAdapter extends BaseRecyclerAdapter<MaterialBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The row menu currently recorded as open, or null when none is. It is written by onMenuIsOpen
     * and cleared by closeMenu.
     */
    private SlidingButtonView mMenu = null;
    private View emptyLayout;
    private IonCopyViewClickListener ionCopyViewClickListener;

    public CopyWritingAdapter(List<MaterialBean> mDatas) {
        super(mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder for type 0 wraps emptyLayout, so setEmptyLayout has to come first. Binding
        // skips this holder because it is not a ViewHolder.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_copywriting, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Here the holder, not the bean, is captured. The click reads tvCopy at click time,
            // and tvCopy holds the content set just below for the item most recently bound to this
            // holder.
            final ViewHolder viewHolder = (ViewHolder) holder;
            MaterialBean materialBean = mDatas.get(position);
            viewHolder.tvCopy.setText(materialBean.getContent());

            viewHolder.relativeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionCopyViewClickListener != null) {
                        // With content "Buy now", the listener receives "Buy now" exactly as
                        // shown, and the recorded menu is closed afterwards.
                        ionCopyViewClickListener.onCopyClick(view, viewHolder.tvCopy.getText().toString());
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
        // Only a touch on a row other than the recorded one closes it. The open row itself can
        // still be dragged.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Needs a recorded row. onDownOrMove calls it only after menuIsOpen returns true.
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
        RelativeLayout relativeCopy;
        TextView tvCopy;
        RelativeLayout layoutContent;
        SlidingButtonView slidingButtonView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before the next lines, which use slidingButtonView and layoutContent filled
            // by this bind.
            ButterKnife.bind(this, itemView);
            slidingButtonView.setSlidingButtonListener(CopyWritingAdapter.this);
            ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
            // The content block is forced to the screen width from ViewUtil, read through the
            // application context.
            layoutParams.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            layoutContent.setLayoutParams(layoutParams);
        }
    }
}
