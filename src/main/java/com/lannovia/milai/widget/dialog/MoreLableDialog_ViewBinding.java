/*
 * Fills MoreLableDialog's four view fields from a view tree and clears them again on unbind.
 */
package com.lannovia.milai.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MoreLableDialog_ViewBinding implements Unbinder {
    private MoreLableDialog target;


    /**
     * Searches the window's decor view, so the views are found only once the content has been set.
     */
    public MoreLableDialog_ViewBinding(MoreLableDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, which lets the dialog bind its freshly inflated layout before
     * setContentView. Each lookup throws if the id is missing or the view has another type.
     */
    public MoreLableDialog_ViewBinding(MoreLableDialog target, View view) {
        this.target = target;
        target.iconClose = Utils.findRequiredViewAsType(view, R.id.icon_close, "field 'iconClose'", ImageView.class);
        target.tvMore = Utils.findRequiredViewAsType(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.xrvMorelabel = Utils.findRequiredViewAsType(view, R.id.xrv_morelabel, "field 'xrvMorelabel'", XRecyclerView.class);
        target.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        MoreLableDialog target = this.target;
        // A second unbind fails, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconClose = null;
        target.tvMore = null;
        target.xrvMorelabel = null;
        target.btnConfirm = null;
    }
}
