/*
 * Binds QuestionnaireActivity's confirm button and score list and routes confirm taps to
 * onViewClicked. All bindings are made in the two-argument constructor. unbind clears both fields,
 * removes the click listener and refuses a second call.
 */
package com.lannovia.milai.ui.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  /**
   * Kept here so unbind can detach the listener after the activity's field is cleared.
   */
  private View btnConfirmView;

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireActivity_ViewBinding(final QuestionnaireActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws at bind time if the layout has no RecyclerView with this id.
    target.recyclerScore = Utils.findRequiredViewAsType(source, R.id.recycler_score, "field 'recyclerScore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.recyclerScore = null;

    // The listener is removed so the button no longer holds the activity after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
