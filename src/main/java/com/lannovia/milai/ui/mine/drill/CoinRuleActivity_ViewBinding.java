/*
 * Butter Knife view binding for CoinRuleActivity. It finds the required TextView by id, in the
 * window's decor view or in a given source view, and assigns it to the activity's field. unbind
 * nulls that field.
 */
package com.lannovia.milai.ui.mine.drill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class CoinRuleActivity_ViewBinding implements Unbinder {
    private CoinRuleActivity target;

    @UiThread
    public CoinRuleActivity_ViewBinding(CoinRuleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoinRuleActivity_ViewBinding(CoinRuleActivity target, View source) {
        this.target = target;

        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoinRuleActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
