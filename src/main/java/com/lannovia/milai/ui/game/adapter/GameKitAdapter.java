/*
 * Shows a list of ListBean game kits as rows with a cover image, price, title and first tag, plus
 * a free label. onCreateViewHolder inflates the row layout and wraps it in a holder whose view
 * fields ButterKnife fills. onBindMyViewHolder, reached through the base adapter, reads the bean
 * at the position from the shared mDatas list and writes its values into those fields. The rows
 * have no click handling and keep no state of their own.
 */
package com.lannovia.milai.ui.game.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.find.ListBean;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.RoundImageView;

import java.util.List;

/**
 * 游戏listAdapter
 */
public class GameKitAdapter extends BaseRecyclerAdapter<ListBean> {

    public GameKitAdapter(List<ListBean> datas) {
        super(datas);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameKitViewHolder gameKitViewHolder = (GameKitViewHolder) holder;
        ListBean bean = mDatas.get(position);
        ImageManager.loadUrlImage(gameKitViewHolder.ivCover
                , bean.getPicture());
        // The price text is set even when the price block is hidden below, so every row carries
        // its own value.
        gameKitViewHolder.tvPrice.setText(bean.getPrice());
        // If the member flag or the bought flag is "1", both the free label and the price block
        // are hidden. Otherwise a price of "0" shows the free label and hides the price block, and
        // any other price does the reverse. For example, is_member "0", is_buy "0" and price "0"
        // show only the free label. Visibility is set in every branch, so a recycled row never
        // keeps a previous row's state.
        if (bean.getIs_member().equals("1") || bean.getIs_buy().equals("1")) {
            gameKitViewHolder.tvFree.setVisibility(View.GONE);
            gameKitViewHolder.linearPrice.setVisibility(View.GONE);
        } else {
            gameKitViewHolder.tvFree.setVisibility(bean.getPrice().equals("0") ?
                    View.VISIBLE : View.GONE);
            gameKitViewHolder.linearPrice.setVisibility(bean.getPrice().equals("0") ?
                    View.GONE : View.VISIBLE);
        }
        gameKitViewHolder.tvTitle.setText(bean.getTitle());
        // The tag text is set when a tag exists and cleared otherwise, so a recycled row with no
        // tags shows no tag text.
        if (bean.getTag().size() > 0) {
            gameKitViewHolder.tvTag.setText("#" + bean.getTag().get(0));
        } else {
            gameKitViewHolder.tvTag.setText("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_kit
                , parent, false);
        return new GameKitViewHolder(view);
    }

    class GameKitViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivCover;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvTag;
        TextView tvFree;
        LinearLayout linearPrice;

        public GameKitViewHolder(View itemView) {
            super(itemView);
            // Fills the six view fields from itemView through the matching binding class; it must
            // run before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
