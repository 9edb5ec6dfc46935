/*
 * Holds the views of one home-page card and fills them from plain values. This lets the hot and
 * new adapters for kits and cheats share it whatever bean type they carry. bind sets the image,
 * title, price and first tag. It then chooses one of three displays: the price with its unit, the
 * free label, or neither.
 */
package com.lannovia.milai.ui.find.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannovia.milai.R;
import com.lannovia.milai.utils.imageload.ImageManager;

import java.util.List;

/**
 * 首页最热、最新的锦囊和秘籍卡片（item_find_find_kit / item_find_find_cheats），显示方式同NewKitAdapter
 */
class HomeCardHolder extends RecyclerView.ViewHolder {
    private ImageView image;
    private TextView title;
    private TextView price;
    private TextView unit;
    private TextView free;
    private TextView tag;

    HomeCardHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image_kit);
        title = itemView.findViewById(R.id.tv_kit_title);
        price = itemView.findViewById(R.id.tv_kit_price);
        unit = itemView.findViewById(R.id.tv_kit_unit);
        free = itemView.findViewById(R.id.free);
        tag = itemView.findViewById(R.id.tv_tag);
    }

    void bind(String picture, String titleText, String priceText, List<String> tags, String isMember, String isBuy) {
        ImageManager.loadUrlImage(image, picture);
        title.setText(titleText);
        price.setText(priceText);
        // Shows only the first tag, prefixed with '#'. An empty list sets empty text, so a
        // recycled card keeps no old tag.
        tag.setText(tags.isEmpty() ? "" : "#" + tags.get(0));
        // 会员或已购买不显示价格；价格为"0"显示免费
        boolean hidePrice = isMember.equals("1") || isBuy.equals("1");
        boolean isFree = priceText.equals("0");
        // Example: isMember "0", isBuy "0", price "0" gives free visible with price and unit gone.
        // Price "9.9" gives price and unit visible with free gone. isMember "1" hides all three.
        free.setVisibility(!hidePrice && isFree ? View.VISIBLE : View.GONE);
        price.setVisibility(!hidePrice && !isFree ? View.VISIBLE : View.GONE);
        unit.setVisibility(price.getVisibility());
    }
}
