/*
 * Binds the seven views of the BindingBankActivity form by resource id into the activity's fields,
 * and clears them again on unbind. The constructor looks up each view under the given root and
 * fails, naming the field, if an id is missing or the view has another type. unbind nulls every
 * field and refuses a second call.
 */
package com.lannovia.milai.ui.mine.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class BindingBankActivity_ViewBinding implements Unbinder {
  private BindingBankActivity target;

  public BindingBankActivity_ViewBinding(BindingBankActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be in
    // the window or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public BindingBankActivity_ViewBinding(BindingBankActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts; the quoted field name only goes into the error message
    // when the view is absent or of the wrong class.
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    target.bindingBankCard = Utils.findRequiredViewAsType(source, R.id.binding_bank_card, "field 'bindingBankCard'", EditText.class);
    target.bindingName = Utils.findRequiredViewAsType(source, R.id.binding_name, "field 'bindingName'", EditText.class);
    target.bindingBankPhone = Utils.findRequiredViewAsType(source, R.id.binding_bank_phone, "field 'bindingBankPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.bindingBankNumber = Utils.findRequiredViewAsType(source, R.id.binding_bank_number, "field 'bindingBankNumber'", EditText.class);
    target.bindingIdCard = Utils.findRequiredViewAsType(source, R.id.binding_id_card, "field 'bindingIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    BindingBankActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind always ends here with an exception
    // instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be freed even though this binding object may
    // still be held.
    target.tvSendCode = null;
    target.bindingBankCard = null;
    target.bindingName = null;
    target.bindingBankPhone = null;
    target.tvCode = null;
    target.bindingBankNumber = null;
    target.bindingIdCard = null;
  }
}
