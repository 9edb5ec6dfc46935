/*
 * Shows a list of strings as grid cells. The "addImage" entry shows the add icon with no delete
 * button. Any other string is loaded as a local image with a visible delete button. Delete taps
 * report the cell's position to the one OnDeleteListener; FeedBackActivity then edits the list and
 * refreshes.
 */
package com.lannovia.milai.ui.mine.feedback;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.utils.imageload.ImageManager;

import java.util.List;

public class ImageAdapter extends BaseRecyclerAdapter<String> {

    private OnDeleteListener onDeleteListener;

    public ImageAdapter(List<String> list) {
        super(list);
    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        String informationImages = mDatas.get(position);
        // Matches the same "addImage" entry that FeedBackActivity inserts and removes.
        if (informationImages.equals("addImage")) {
            viewHolder.btnDelete.setVisibility(View.GONE);
            viewHolder.image.setImageResource(R.mipmap.pic_add);
        } else {
            viewHolder.btnDelete.setVisibility(View.VISIBLE);
            ImageManager.loadLocalImage(viewHolder.image, informationImages);
        }
        // Set on every bind, including the add tile where the button is hidden. The position is
        // the one this cell was bound at.
        viewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a delete tap is ignored.
                if (onDeleteListener != null) {
                    onDeleteListener.onDeleteClick(position);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_release, parent, false);
        return new ImageAdapter.ImageViewHolder(view);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView btnDelete;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Fills image and btnDelete through the generated
            // ImageAdapter$ImageViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeleteListener {
        void onDeleteClick(int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
}
