/*
 * Lists collection items in a RecyclerView, each row a sliding item whose content panel opens the
 * item and whose revealed delete panel reports deletion, both through a listener the screen sets.
 * Rows are filled from the adapter's data list in onBindMyViewHolder; view type 0 gets a holder
 * around the layout passed to setEmptyLayout, and any other type gets an inflated item row. The
 * adapter also listens to every row's SlidingButtonView and keeps the one open row in mMenu, so
 * touching a different row closes it first.
 */
package com.lannovia.milai.ui.mine.collection.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.app.MyApplication;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.CollectionBean;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;

import java.util.List;

/**
 * 收藏
 */
public class TopicAdapter extends BaseRecyclerAdapter<CollectionBean> implements SlidingButtonView.IonSlidingButtonListener {
    public TopicAdapter(List<CollectionBean> datas) {
        super(datas);
    }

    /**
     * Must be set through setEmptyLayout before a type-0 holder is created, since that holder
     * wraps this view as it is.
     */
    private View emptyLayout;

    @Override
    protected void onBindMyViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Only item rows are filled; any other holder, such as the empty-layout one, is left
        // untouched.
        if (viewHolder instanceof ViewHolder) {
            CollectionBean bean = mDatas.get(position);
            ViewHolder holder = (ViewHolder) viewHolder;
            ImageManager.loadUrlImage(holder.imageCollection, bean.getPicture());
            // Only the first tag is shown. With an empty tag list the tag view is cleared, so a
            // recycled row does not keep the previous item's tag text.
            if (bean.getTag().size()>0){
                holder.tvCollectionTag.setText(bean.getTag().get(0));
            } else {
                holder.tvCollectionTag.setText("");
            }
            holder.tvCollectionTitle.setText(bean.getTitle());
            holder.tvCollectionDesc.setText(bean.getDesc());
            holder.tvPrice.setText( bean.getPrice());
            // Both click handlers report the position captured at this bind, and do nothing while
            // no listener is set.
            holder.rlvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (slidingViewClickListener != null) {
                        slidingViewClickListener.onItemClick(view, position);
                    }
                }
            });
            holder.rlvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (slidingViewClickListener != null) {
                        slidingViewClickListener.onDeleteBtnClick(view, position);
                        // After the delete is reported, the open row is slid shut and forgotten.
                        closeMenu();
                    }
                }
            });
            // Members or buyers (flag "1") never see the price or its currency label; for everyone
            // else both show unless the price string is exactly "0", e.g. price "0" hides both,
            // "9.9" shows both.
            if (bean.getIs_member().equals("1") || bean.getIs_buy().equals("1")) {
                holder.text.setVisibility(View.GONE);
                holder.tvPrice.setVisibility(View.GONE);
            } else {
                holder.text.setVisibility(bean.getPrice().equals("0")?View.GONE:View.VISIBLE);
                holder.tvPrice.setVisibility(bean.getPrice().equals("0")?View.GONE:View.VISIBLE);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 wraps the empty layout in an anonymous holder with no bound fields.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyLayout) {
            };
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_collection, parent, false);
            return new ViewHolder(v);
        }
    }

    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_collection)
        ImageView imageCollection;
        @BindView(R.id.tv_collection_tag)
        TextView tvCollectionTag;
        @BindView(R.id.tv_collection_title)
        TextView tvCollectionTitle;
        @BindView(R.id.tv_collection_desc)
        TextView tvCollectionDesc;
        @BindView(R.id.sliding)
        SlidingButtonView sliding;
        @BindView(R.id.rlv_collection)
        RelativeLayout rlvCollection;
        @BindView(R.id.relative_delete)
        RelativeLayout rlvDelete;
        @BindView(R.id.tv_rmb)
        TextView text;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registers the adapter itself, so open and touch events from each row reach
            // onMenuIsOpen and onDownOrMove.
            sliding.setSlidingButtonListener(TopicAdapter.this);
            // Widens the content panel to the full screen width, which keeps the delete panel
            // off-screen until the row slides.
            ViewGroup.LayoutParams param = rlvCollection.getLayoutParams();
            param.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            rlvCollection.setLayoutParams(param);
        }
    }

    private IonSlidingViewClickListener slidingViewClickListener;

    public void setSlidingViewClickListener(IonSlidingViewClickListener slidingViewClickListener) {
        this.slidingViewClickListener = slidingViewClickListener;
    }

    /**
     * 最近一次点击的ITEMVIEW
     */
    private SlidingButtonView mMenu = null;

    /**
     * Records the row that has just opened; only one row is tracked at a time.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * When a touch starts or moves on a row while a different row is open, that open row is
     * closed; touching the open row itself leaves it open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Expects an open row in mMenu; clearing it afterwards makes menuIsOpen return false.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * A row counts as open from its onMenuIsOpen call until closeMenu runs.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

}
