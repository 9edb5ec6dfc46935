/*
 * Lists answer materials in a RecyclerView, each row showing a title and content inside a sliding
 * row whose revealed button hands "title, newline, content" to a copy listener. The adapter is
 * also the listener for every row's SlidingButtonView: the row that reports itself open is kept in
 * mMenu, a touch on any other row closes it, and a copy click closes it too. Rows of view type 0
 * show the caller-supplied empty layout instead of an item.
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

public class AnswerAdapter extends BaseRecyclerAdapter<MaterialBean> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The one row menu this adapter knows to be open, or null. It is set only by onMenuIsOpen and
     * cleared only by closeMenu.
     */
    private SlidingButtonView mMenu = null;
    private View emptyLayout;
    private IonCopyViewClickListener ionCopyViewClickListener;

    public AnswerAdapter(List<MaterialBean> mDatas) {
        super(mDatas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type-0 row wraps emptyLayout in a bare holder, so setEmptyLayout must have supplied a
        // view before such a row is created. onBindMyViewHolder then skips that holder because it
        // is not a ViewHolder.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The item is final so the click listener captures this row's bean. A holder recycled
            // for another position gets a fresh listener on its next bind.
            final MaterialBean materialBean = mDatas.get(position);
            viewHolder.tvTitle.setText(materialBean.getTitle());
            viewHolder.tvContent.setText(materialBean.getContent());

            viewHolder.relativeCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ionCopyViewClickListener != null) {
                        // For title "Q" and content "A", the listener receives "Q\nA", and the
                        // open menu is then closed.
                        ionCopyViewClickListener.onCopyClick(view, materialBean.getTitle() + "\n" + materialBean.getContent());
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
        // A touch on the row that is already open leaves it open. A touch on any other row closes
        // the recorded one first, so at most one row stays recorded as open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * Slides the recorded row shut and forgets it. It dereferences mMenu, which onDownOrMove
     * confirms through menuIsOpen before calling.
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
        TextView tvTitle;
        TextView tvContent;
        RelativeLayout layoutContent;
        SlidingButtonView slidingButtonView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to run first, because the next lines read slidingButtonView and
            // layoutContent, which stay null until it fills them.
            ButterKnife.bind(this, itemView);
            slidingButtonView.setSlidingButtonListener(AnswerAdapter.this);
            ViewGroup.LayoutParams layoutParams = layoutContent.getLayoutParams();
            // Replaces whatever width the layout gave the content block with the screen width
            // ViewUtil reports, using the application context since no activity is at hand here.
            layoutParams.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            layoutContent.setLayoutParams(layoutParams);
        }
    }
}
