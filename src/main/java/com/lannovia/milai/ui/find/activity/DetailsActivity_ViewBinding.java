/*
 * Looks up the views of a DetailsActivity's layout, stores them in the activity's fields, and
 * sends clicks on seven views to the activity's single onViewClicked(View) handler, which tells
 * them apart by id. The constructor fills the fields and wires the listeners in one pass. unbind()
 * reverses this by nulling every field and detaching every listener. The private View fields keep
 * the clickable views so unbind() can still reach them after the activity's own references are
 * cleared. Binding must happen after the activity's layout is set, because each lookup fails when
 * a view is absent.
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

public class DetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets this to null, which is how a second unbind()
     * is detected.
     */
    private DetailsActivity target;

    /**
     * These clickable views are kept only so unbind() can remove their listeners. Each one is
     * assigned right after its lookup in the constructor.
     */
    private View view2131230929;
    private View view2131230926;
    private View view2131231514;
    private View view2131231532;
    private View view2131231490;
    private View view2131231140;
    private View view2131231161;

    public DetailsActivity_ViewBinding(DetailsActivity target) {
        // Searches from the window's decor view, so every view in the activity's content is
        // reachable. This needs the activity to already have a window with its layout set.
        this(target, target.getWindow().getDecorView());
    }

    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type. A layout change therefore fails
        // here instead of later with a null field.
        target.recyclerViewDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_details, "field 'recyclerViewDetails'", XRecyclerView.class);
        target.cbLike = Utils.findRequiredViewAsType(source, R.id.cb_like, "field 'cbLike'", ImageView.class);
        target.likeTotal = Utils.findRequiredViewAsType(source, R.id.like_total, "field 'likeTotal'", TextView.class);
        // Each clickable view is found once as a plain View and then cast for the field. That same
        // instance gets the listener and is stored for unbind().
        view = Utils.findRequiredView(source, R.id.details_like, "field 'detailsLike' and method 'onViewClicked'");
        target.detailsLike = Utils.castView(view, R.id.details_like, "field 'detailsLike'", LinearLayout.class);
        view2131230929 = view;
        // DebouncingOnClickListener drops a click that follows another before its posted reset
        // runs, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbHeart = Utils.findRequiredViewAsType(source, R.id.cb_heart, "field 'cbHeart'", ImageView.class);
        target.collectionTotal = Utils.findRequiredViewAsType(source, R.id.collection_total, "field 'collectionTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.details_collection, "field 'detailsCollection' and method 'onViewClicked'");
        target.detailsCollection = Utils.castView(view, R.id.details_collection, "field 'detailsCollection'", LinearLayout.class);
        view2131230926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlvDetails = Utils.findRequiredViewAsType(source, R.id.rlv_details, "field 'rlvDetails'", LinearLayout.class);
        target.rlvBlurry = Utils.findRequiredViewAsType(source, R.id.rlv_blurry, "field 'rlvBlurry'", RelativeLayout.class);
        target.tv_details_price = Utils.findRequiredViewAsType(source, R.id.tv_details_price, "field 'tv_details_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_member_fight, "field 'tvMemberFight' and method 'onViewClicked'");
        target.tvMemberFight = Utils.castView(view, R.id.tv_member_fight, "field 'tvMemberFight'", TextView.class);
        view2131231514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice' and method 'onViewClicked'");
        target.tvOriginalPrice = Utils.castView(view, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        view2131231532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fight_group, "field 'tvFightGroup' and method 'onViewClicked'");
        target.tvFightGroup = Utils.castView(view, R.id.tv_fight_group, "field 'tvFightGroup'", LinearLayout.class);
        view2131231490 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_show, "field 'linearShow' and method 'onViewClicked'");
        target.linearShow = Utils.castView(view, R.id.linear_show, "field 'linearShow'", LinearLayout.class);
        view2131231140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShowTotal = Utils.findRequiredViewAsType(source, R.id.tv_show_total, "field 'tvShowTotal'", TextView.class);
        // Bound as a plain View with no cast, so any widget type with this id fits.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvTobepaid = Utils.findRequiredViewAsType(source, R.id.tv_tobepaid, "field 'tvTobepaid'", TextView.class);
        target.tvTopay = Utils.findRequiredViewAsType(source, R.id.tv_topay, "field 'tvTopay'", TextView.class);
        target.linearMember = Utils.findRequiredViewAsType(source, R.id.linear_member, "field 'linearMember'", LinearLayout.class);
        // This view gets only a click listener and no activity field. The stored reference is the
        // only handle unbind() has to detach it.
        view = Utils.findRequiredView(source, R.id.member, "method 'onViewClicked'");
        view2131231161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // A second call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewDetails = null;
        target.cbLike = null;
        target.likeTotal = null;
        target.detailsLike = null;
        target.cbHeart = null;
        target.collectionTotal = null;
        target.detailsCollection = null;
        target.rlvDetails = null;
        target.rlvBlurry = null;
        target.tv_details_price = null;
        target.tvMemberFight = null;
        target.tvOriginalPrice = null;
        target.tvFightGroup = null;
        target.linearShow = null;
        target.tvShowTotal = null;
        target.view = null;
        target.tvGroup = null;
        target.tvTobepaid = null;
        target.tvTopay = null;
        target.linearMember = null;

        // Each anonymous listener holds the activity. Detaching the listeners stops the views from
        // keeping the activity reachable.
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
        view2131230926.setOnClickListener(null);
        view2131230926 = null;
        view2131231514.setOnClickListener(null);
        view2131231514 = null;
        view2131231532.setOnClickListener(null);
        view2131231532 = null;
        view2131231490.setOnClickListener(null);
        view2131231490 = null;
        view2131231140.setOnClickListener(null);
        view2131231140 = null;
        view2131231161.setOnClickListener(null);
        view2131231161 = null;
    }
}
