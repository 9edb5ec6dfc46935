/*
 * Connects views in the activity's layout to CollectionDetails fields and sends clicks on six of
 * them to onViewClicked. The constructor looks up each view by id under source, which is the
 * window's decor view in the one-argument form. Utils.findRequiredView fails if an id is missing,
 * and castView fails if the view has another type. The six clickable views are also kept in this
 * class so that unbind can detach their listeners. unbind then clears every bound field on the
 * target and can run only once.
 */
package com.lannovia.milai.ui.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CollectionDetails_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it first and uses that to reject a second call.
     */
    private CollectionDetails target;

    /**
     * Each field holds one clickable view so unbind can remove its listener; which view each holds
     * is fixed by its assignment in the constructor.
     */
    private View view2131230784;
    private View view2131230929;
    private View view2131231023;
    private View view2131230926;
    private View view2131231281;
    private View view2131231116;

    public CollectionDetails_ViewBinding(CollectionDetails target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionDetails_ViewBinding(final CollectionDetails target, View source) {
        this.target = target;

        View view;
        // Plain fields are found and cast in one step, with no listener attached.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        // Clickable views are fetched as plain Views first, then cast, so the same object is
        // stored in the target field, saved here and given a listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back, "field 'backImg'", ImageView.class);
        view2131230784 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on a later main-thread pass, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six handlers forward the clicked view unchanged, and onViewClicked tells
                // them apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_collection_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.image_collection_share, "field 'ivShare'", ImageView.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlv_collection_details, "field 'rlvCollectionDetails' and method 'onViewClicked'");
        target.rlvCollectionDetails = Utils.castView(view, R.id.rlv_collection_details, "field 'rlvCollectionDetails'", RelativeLayout.class);
        view2131231281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_topic_details_price, "field 'tvPrice'", TextView.class);
        // Kept as a plain View because the activity only toggles its visibility.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_details, "field 'recyclerViewDetails'", XRecyclerView.class);
        target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", ImageView.class);
        target.likeTotal = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'likeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'onViewClicked'");
        target.detailsLike = Utils.castView(view, R.id.details_like, "field 'detailsLike'", LinearLayout.class);
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbHeart = Utils.findRequiredViewAsType(source, R.id.cb_heart, "field 'cbHeart'", ImageView.class);
        target.collectionTotal = Utils.findRequiredViewAsType(source, R.id.collection_total, "field 'collectionTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.details_collection, "field 'detailsCollection' and method 'onViewClicked'");
        target.detailsCollection = Utils.castView(view, R.id.details_collection, "field 'detailsCollection'", LinearLayout.class);
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_details_price, "field 'tvDetailsPrice'", TextView.class);
        target.rlvDetails = Utils.findRequiredViewAsType(source, R.id.rlv_details, "field 'rlvDetails'", LinearLayout.class);
        target.rlvBlurry = Utils.findRequiredViewAsType(source, R.id.rlv_blurry, "field 'rlvBlurry'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_collection_details, "field 'linearCollectionDetails' and method 'onViewClicked'");
        target.linearCollectionDetails = Utils.castView(view, R.id.linear_collection_details, "field 'linearCollectionDetails'", LinearLayout.class);
        view2131231116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are touched, so a second unbind fails at the check above.
        this.target = null;

        // After this, any use of these target fields gets null, so code that runs after unbinding
        // must not touch them.
        target.titleLayout = null;
        target.backImg = null;
        target.ivShare = null;
        target.rlvCollectionDetails = null;
        target.tvPrice = null;
        target.line = null;
        target.recyclerViewDetails = null;
        target.cbLike = null;
        target.likeTotal = null;
        target.detailsLike = null;
        target.cbHeart = null;
        target.collectionTotal = null;
        target.detailsCollection = null;
        target.tvDetailsPrice = null;
        target.rlvDetails = null;
        target.rlvBlurry = null;
        target.linearCollectionDetails = null;

        // Listeners are removed from the saved views as well, since each listener keeps a
        // reference to target.
        view2131230784.setOnClickListener(null);
        view2131230784 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231281.setOnClickListener(null);
        view2131231281 = null;
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131231116.setOnClickListener(null);
        view2131231116 = null;
    }
}
