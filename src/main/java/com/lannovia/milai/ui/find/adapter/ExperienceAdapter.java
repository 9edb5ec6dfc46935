/*
 * Renders RaidersBean posts as RecyclerView rows with author, membership badge, content, tags,
 * like state and an image grid, and builds a share card for a post on demand. The constructor
 * inflates one off-screen dialog_raiders card and caches its views. Each share click refills that
 * same card from the clicked post and hands it to a new ShareDialog. Likes, image taps and
 * successful shares are forwarded to OnItemListener, and the payload overload of onBindViewHolder
 * redraws only the like views. setShowHot, setEmptyView and setOnItemListener set state that
 * binding reads.
 */
package com.lannovia.milai.ui.find.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lannovia.milai.R;
import com.lannovia.milai.base.BaseRecyclerAdapter;
import com.lannovia.milai.model.bean.mine.RaidersBean;
import com.lannovia.milai.utils.FastClickUtil;
import com.lannovia.milai.utils.imageload.ImageManager;
import com.lannovia.milai.widget.CircleImageView;
import com.lannovia.milai.widget.dialog.ShareDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ExperienceAdapter extends BaseRecyclerAdapter<RaidersBean> {
    /**
     * When true, the first three rows get the hot label; it is read on every bind.
     */
    private boolean isShowHot;
    /**
     * Holds the last dialog created by a share click, so its removeView can be called before the
     * next one is built.
     */
    private ShareDialog shareDialog;
    /**
     * Share card inflated once in the constructor and reused by every ShareDialog. The fields
     * below point into this card, not into any row, even where their names match ViewHolder
     * fields.
     */
    private View shareView;


    private Context context;

    private CircleImageView imageExperience;
    private TextView tvNameExperience;
    private TextView tvCreateTime;
    private ImageView vip;
    private ImageView star;
    private TextView tvMemberName;
    private TextView tvContent;
    private RecyclerView rlvExperience;

    public ExperienceAdapter(List<RaidersBean> mDatas, Context context) {
        super(mDatas);
        this.context = context;

        // The throwaway RelativeLayout only supplies layout parameters for inflation; with
        // attachToRoot false, the card is not attached to it.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        shareView = LayoutInflater.from(context).inflate(R.layout.dialog_raiders, relativeLayout, false);
        imageExperience = shareView.findViewById(R.id.image_experience);
        tvNameExperience = shareView.findViewById(R.id.tv_name_experience);
        tvCreateTime = shareView.findViewById(R.id.tv_create_time);
        vip = shareView.findViewById(R.id.vip);
        star = shareView.findViewById(R.id.star);
        tvMemberName = shareView.findViewById(R.id.tv_member_name);
        tvContent = shareView.findViewById(R.id.tv_content);
        rlvExperience = shareView.findViewById(R.id.rlv_experience);

    }

    @Override
    protected void onBindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            RaidersBean raidersBean = mDatas.get(position);
            ImageManager.loadUrlImage(viewHolder.imageExperience, raidersBean.getAvatar());
            viewHolder.tvNameExperience.setText(raidersBean.getUser_name());
            viewHolder.tvCreateTime.setText(raidersBean.getCreated_time());
            viewHolder.vip.setVisibility(raidersBean.getIs_member().equals("1") ? View.VISIBLE : View.GONE);
            // Member ids "1", "2" and "3" each select one of three badge icons and show the member
            // name. Any other id hides both badge views, so a recycled row drops its old badge.
            switch (raidersBean.getMember_id()) {
                case "1":
                    setMember(viewHolder.star, viewHolder.tvMemberName, R.mipmap.icon_vip_glisten, raidersBean.getMember_name());
                    break;
                case "2":
                    setMember(viewHolder.star, viewHolder.tvMemberName, R.mipmap.icon_vip_moon, raidersBean.getMember_name());
                    break;
                case "3":
                    setMember(viewHolder.star, viewHolder.tvMemberName, R.mipmap.icon_vip_sun, raidersBean.getMember_name());
                    break;
                default:
                    viewHolder.star.setVisibility(View.GONE);
                    viewHolder.tvMemberName.setVisibility(View.GONE);
                    break;
            }

            // Only positions 0, 1 and 2 get the hot label while isShowHot is set; with it unset,
            // the label's visibility is left as it was.
            if (isShowHot) {
                if (position == 0 || position == 1 || position == 2) {
                    viewHolder.hot.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hot.setVisibility(View.GONE);
                }
            }

            viewHolder.tvContent.setText(raidersBean.getContent());

            // Cleared first because a recycled holder still holds the previous post's tags. Each
            // tag is then prefixed with # in its own inflated TextView.
            viewHolder.flowExperience.removeAllViews();
            for (String s : raidersBean.getTag()) {
                TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.flow_experience, viewHolder.flowExperience, false);
                textView.setText("#" + s);
                viewHolder.flowExperience.addView(textView);
            }

            viewHolder.tvLikeName.setText(raidersBean.getLike_people_name());
            // INVISIBLE rather than GONE keeps the view's space when the like count is "0". The
            // count string is placed inside a fixed phrase.
            viewHolder.tvLike.setVisibility(raidersBean.getLike_total().equals("0") ? View.INVISIBLE : View.VISIBLE);
            viewHolder.tvLike.setText("等" + raidersBean.getLike_total() + "人觉得很赞");

            viewHolder.tvLikeNumber.setText(raidersBean.getLike_total());
            // A liked state of "1" colours the count with color_fc8883 and shows the up icon;
            // anything else uses color_97a4c7 and unup. The payload path below repeats these
            // lines, so the two must change together.
            viewHolder.tvLikeNumber.setTextColor(context.getResources().getColor(raidersBean.getIs_like().equals("1") ? R.color.color_fc8883 : R.color.color_97a4c7));
            viewHolder.btnLike.setImageResource(raidersBean.getIs_like().equals("1") ? R.drawable.up : R.drawable.unup);

            viewHolder.rlvExperience.setVisibility(raidersBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);
            // A fresh ExperienceImageAdapter in a three-column grid is set on every bind. Its
            // false flag differs from the share card's grid, which passes true.
            ExperienceImageAdapter adapter = new ExperienceImageAdapter(raidersBean.getImage(), false);
            viewHolder.rlvExperience.setLayoutManager(new GridLayoutManager(context, 3));
            viewHolder.rlvExperience.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener<String>() {
                @Override
                public void onItemClick(View view, int position, String model) {
                    if (onItemListener != null) {
                        onItemListener.onImageClick(raidersBean.getImage(), position);
                    }
                }
            });
            // The rise animation moves tvAdd from translationY 0 to -500 over 1000 ms,
            // accelerating. It is built on every bind but started only from the like click.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(viewHolder.tvAdd, "translationY", 0f, -500f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.play(objectAnimator);
            animSet.setDuration(1000);
            animSet.setInterpolator(new AccelerateInterpolator());
            viewHolder.btnLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, the click does nothing. FastClickUtil drops rapid
                    // repeats. The animation runs only when the post is not yet liked ("0"), so an
                    // unlike calls onLikeClick without it. The row position passed is the one
                    // captured at bind time.
                    if (onItemListener != null) {
                        if (FastClickUtil.isFastClick()) {
                            return;
                        }
                        if (raidersBean.getIs_like().equals("0")) {
                            viewHolder.tvAdd.setVisibility(View.VISIBLE);
                            animSet.start();
                        }
                        onItemListener.onLikeClick(position);
                    }
                }
            });

            viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickUtil.isFastClick()) {
                        return;
                    }

                    // Fills the shared card from this post, using the same member-badge mapping as
                    // the row.
                    ImageManager.loadUrlImage(imageExperience, raidersBean.getAvatar());
                    tvNameExperience.setText(raidersBean.getUser_name());
                    tvCreateTime.setText(raidersBean.getCreated_time());
                    vip.setVisibility(raidersBean.getIs_member().equals("1") ? View.VISIBLE : View.GONE);
                    switch (raidersBean.getMember_id()) {
                        case "1":
                            setMember(star, tvMemberName, R.mipmap.icon_vip_glisten, raidersBean.getMember_name());
                            break;
                        case "2":
                            setMember(star, tvMemberName, R.mipmap.icon_vip_moon, raidersBean.getMember_name());
                            break;
                        case "3":
                            setMember(star, tvMemberName, R.mipmap.icon_vip_sun, raidersBean.getMember_name());
                            break;
                        default:
                            star.setVisibility(View.GONE);
                            tvMemberName.setVisibility(View.GONE);
                            break;
                    }
                    // Content gets six lines when there are no images and three when the image
                    // grid takes space.
                    tvContent.setMaxLines(raidersBean.getImage().isEmpty() ? 6 : 3);
                    tvContent.setText(raidersBean.getContent());
                    rlvExperience.setVisibility(raidersBean.getImage().isEmpty() ? View.GONE : View.VISIBLE);

                    List<String> stringList = new ArrayList<>();
                    // The card shows at most three images. With five, subList(0, 3) keeps the
                    // first three; with two, both are copied.
                    if (raidersBean.getImage().size() > 3) {
                        stringList.addAll(raidersBean.getImage().subList(0, 3));
                    } else {
                        stringList.addAll(raidersBean.getImage());
                    }
                    rlvExperience.setLayoutManager(new GridLayoutManager(context, 3));
                    rlvExperience.setAdapter(new ExperienceImageAdapter(stringList, true));


                    // Every new dialog receives the same shareView instance, so the previous
                    // dialog's removeView is called before the next one is built.
                    if (shareDialog != null) {
                        shareDialog.removeView();
                    }
                    // The dialog gets the author's name, a fixed prompt string and the post's
                    // share_url.
                    shareDialog = new ShareDialog(context, shareView, raidersBean.getUser_name(), "识别二维码了解更多详情", raidersBean.getShare_url());
                    shareDialog.setOnBtnListener(new ShareDialog.OnBtnListener() {
                        @Override
                        public void onShareSuccessClick() {
                            // Only a successful share is forwarded; closing the dialog does
                            // nothing here.
                            if (onItemListener != null) {
                                onItemListener.onShareSuccessClick();
                            }
                        }

                        @Override
                        public void onCloseClick() {

                        }
                    });
                    shareDialog.show();
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // A non-empty payload list means a partial refresh. Only the like name, phrase, count,
        // colour and icon are redrawn from mDatas, leaving images, tags and listeners as they were
        // bound. The holder is cast without a type check, so payload updates must target item
        // rows.
        if (payloads.size() > 0) {
            ViewHolder viewHolder = (ViewHolder) holder;
            RaidersBean raidersBean = mDatas.get(position);
            viewHolder.tvLikeName.setText(raidersBean.getLike_people_name());
            viewHolder.tvLike.setVisibility(raidersBean.getLike_total().equals("0") ? View.INVISIBLE : View.VISIBLE);
            viewHolder.tvLike.setText("等" + raidersBean.getLike_total() + "人觉得很赞");

            viewHolder.tvLikeNumber.setText(raidersBean.getLike_total());
            viewHolder.tvLikeNumber.setTextColor(context.getResources().getColor(raidersBean.getIs_like().equals("1") ? R.color.color_fc8883 : R.color.color_97a4c7));
            viewHolder.btnLike.setImageResource(raidersBean.getIs_like().equals("1") ? R.drawable.up : R.drawable.unup);
        }
    }

    /**
     * Makes both badge views visible before filling them, undoing a GONE left by an earlier bind
     * of the recycled view.
     */
    private void setMember(ImageView imageView, TextView textView, int res, String name) {
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);
        imageView.setImageResource(res);
        textView.setText(name);
    }

    public void setShowHot(boolean mIsShowHot) {
        isShowHot = mIsShowHot;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 wraps emptyView in a bare holder, so setEmptyView must be called before such
        // a holder is created. Any other type inflates an experience row.
        if (viewType == 0) {
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_find_experience, parent, false);
        return new ViewHolder(view);
    }

    private View emptyView;

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * 点击事件监听
     */
    public interface OnItemListener {
        /**
         * Receives the row position captured when the row was bound.
         */
        void onLikeClick(int position);

        /**
         * stringList is the post's full image list, and position is the tapped index within it.
         */
        void onImageClick(List<String> stringList, int position);

        void onShareSuccessClick();
    }

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageExperience;
        TextView tvNameExperience;
        TextView tvCreateTime;
        ImageView vip;
        ImageView star;
        ImageView btnShare;
        TextView tvMemberName;
        TextView hot;
        TextView tvContent;
        RecyclerView rlvExperience;
        FlowLayout flowExperience;
        TextView tvLikeName;
        TextView tvLike;
        ImageView btnLike;
        TextView tvLikeNumber;
        TextView tvAdd;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after ButterKnife.bind so that btnShare is already set. It reads the outer
            // adapter's context, which the adapter's constructor assigns.
            btnShare.setColorFilter(context.getResources().getColor(R.color.color_97a4c7));
        }
    }
}
