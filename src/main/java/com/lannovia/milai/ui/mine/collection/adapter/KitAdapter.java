/*
 * Binds collection entries into rows that slide sideways to reveal a delete button.
 * onCreateViewHolder returns a holder wrapping emptyLayout for view type 0, and a KitViewHolder
 * otherwise. The KitViewHolder listens to its row's sliding menu and widens its content to the
 * screen width. onBindMyViewHolder fills each row from its bean and passes content and delete taps
 * to the listener from setSlidingViewClickListener. mMenu remembers the row with an open menu, and
 * touching another row closes that menu first.
 */
package com.lannovia.milai.ui.mine.collection.adapter;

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
import com.lannovia.milai.model.bean.mine.CollectionBean;
import com.lannovia.milai.utils.ViewUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;
import com.jcodecraeer.xrecyclerview.slidingbutton.IonSlidingViewClickListener;
import com.jcodecraeer.xrecyclerview.slidingbutton.SlidingButtonView;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

/**
 * 料理包
 */

public class KitAdapter extends BaseRecyclerAdapter<CollectionBean> implements SlidingButtonView.IonSlidingButtonListener{

    /**
     * The view behind view type 0; it has to be set before the list shows its empty state.
     */
    private View emptyLayout;
    private IonSlidingViewClickListener slidingViewClickListener;
    /**
     * The row whose delete menu is open, or null if none is recorded.
     */
    private SlidingButtonView mMenu = null;

    public KitAdapter(List<CollectionBean> dataList) {
        super(dataList);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Holders of any other kind, such as the empty one, are left unbound.
        if (holder instanceof KitViewHolder){
            KitViewHolder kitViewHolder = (KitViewHolder)holder;
            CollectionBean bean = mDatas.get(position);
            ImageManager.loadUrlImage(kitViewHolder.imageEarly, bean.getPicture());
            kitViewHolder.tvCheastListTitle.setText(bean.getTitle());
            // The use count is followed by a fixed text suffix.
            kitViewHolder.tvCheatsListNum.setText(bean.getUse_total()+"人在使用");
            kitViewHolder.tvCheatsListPrice.setText(bean.getPrice());
            // Old labels are removed first, because recycled rows still carry the tags of their
            // previous entry.
            kitViewHolder.flowCheatsList.removeAllViews();
            for (String item : bean.getTag()) {
                // One label is inflated per tag and added by hand, with attach set to false so it
                // is not added twice.
                TextView textView = (TextView) LayoutInflater.from(MyApplication.getContext())
                        .inflate(R.layout.flow_label_cheats, kitViewHolder.flowCheatsList, false);
                textView.setText(item);
                kitViewHolder.flowCheatsList.addView(textView);
            }

            // Listeners are rebound on each bind to capture the current position. Taps do nothing
            // until a listener is set.
            kitViewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (slidingViewClickListener != null) {
                        slidingViewClickListener.onItemClick(v,position);
                    }
                }
            });
            kitViewHolder.relativeDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (slidingViewClickListener != null) {
                        slidingViewClickListener.onDeleteBtnClick(v,position);
                        // The open menu is closed and forgotten once the delete tap has been
                        // reported.
                        closeMenu();
                    }
                }
            });

            // Members and buyers see neither price, free badge nor text. For others, price "0"
            // shows only the free badge, while any other value, such as "12", shows the text and
            // the price instead.
            if (bean.getIs_member().equals("1") || bean.getIs_buy().equals("1")){
                kitViewHolder.free.setVisibility(View.GONE);
                kitViewHolder.text.setVisibility(View.GONE);
                kitViewHolder.tvCheatsListPrice.setVisibility(View.GONE);
            }else {
                kitViewHolder.free.setVisibility(bean.getPrice().equals("0") ? View.VISIBLE:View.GONE);
                kitViewHolder.text.setVisibility(bean.getPrice().equals("0") ? View.GONE:View.VISIBLE);
                kitViewHolder.tvCheatsListPrice.setVisibility(bean.getPrice().equals("0") ? View.GONE:View.VISIBLE);
            }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //空布局
        if (viewType == 0) {
            // A plain holder around the shared empty view.
            return new RecyclerView.ViewHolder(emptyLayout) {};
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collection_kit, parent, false);
        return new KitViewHolder( view);
    }

    public void setEmptyLayout(View emptyLayout) {
        this.emptyLayout = emptyLayout;
    }

    class KitViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;
        @BindView(R.id.relative_delete)
        RelativeLayout relativeDelete;
        @BindView(R.id.sliding)
        SlidingButtonView sliding;
        @BindView(R.id.image_early)
        RoundImageView imageEarly;
        @BindView(R.id.tv_cheastList_title)
        TextView tvCheastListTitle;
        @BindView(R.id.flow_cheatsList)
        FlowLayout flowCheatsList;
        @BindView(R.id.tv_cheatsList_num)
        TextView tvCheatsListNum;
        @BindView(R.id.tv_cheatsList_price)
        TextView tvCheatsListPrice;
        @BindView(R.id.free)
        TextView free;
        @BindView(R.id.text_parenting)
        TextView text;

        /**
         * Binds the fields, registers this adapter for the row's menu events, and sets the content
         * width.
         */
        public KitViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sliding.setSlidingButtonListener(KitAdapter.this);
            ViewGroup.LayoutParams param = layoutContent.getLayoutParams();
            // The content becomes exactly one screen wide, independent of the parent's width.
            param.width = ViewUtil.getScreenWidth(MyApplication.getContext());
            layoutContent.setLayoutParams(param);
        }
    }

    //设置监听事件
    public void setSlidingViewClickListener(IonSlidingViewClickListener onSlidingViewClickListener) {
        this.slidingViewClickListener = onSlidingViewClickListener;
    }


    /**
     * 菜单打开信息接收
     */
    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu just opened; the cast expects a SlidingButtonView.
        mMenu = (SlidingButtonView) view;
    }

    /**
     * 滑动或者点击了Item监听
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching the row that owns the open menu keeps it open; touching any other row closes
        // it.
        if (menuIsOpen() && mMenu != slidingButtonView) {
            closeMenu();
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Resetting mMenu afterwards makes menuIsOpen report false.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when mMenu holds a row.
     */
    public Boolean menuIsOpen(){
        if(mMenu != null)
            return true;
        return false;
    }

}
