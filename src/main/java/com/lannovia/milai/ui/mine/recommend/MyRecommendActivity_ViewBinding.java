/*
 * Looks up each of MyRecommendActivity's view fields by id under a root view, stores them on the
 * activity and routes clicks on the contact button to onViewClicked, following ButterKnife's
 * Unbinder contract. The one-argument constructor uses the window's decor view as the root, so the
 * activity's content view must already be set. unbind clears the fields and the listener and may
 * run only once; a second call throws IllegalStateException.
 */
package com.lannovia.milai.ui.mine.recommend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.lannovia.milai.widget.CircleImageView;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view without looking it up
   * again.
   */
  private View viewBtnContact;

  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imageReferrerAvatar = Utils.findRequiredViewAsType(source, R.id.image_referrer_avatar, "field 'imageReferrerAvatar'", CircleImageView.class);
    target.tvReferrerNickname = Utils.findRequiredViewAsType(source, R.id.tv_referrer_nickname, "field 'tvReferrerNickname'", TextView.class);
    target.tvReferrerMemberName = Utils.findRequiredViewAsType(source, R.id.tv_referrer_member_name, "field 'tvReferrerMemberName'", TextView.class);
    target.tvReferrerDiff = Utils.findRequiredViewAsType(source, R.id.tv_referrer_diff, "field 'tvReferrerDiff'", TextView.class);
    // The button is looked up once, cast to TextView for the field, and reused as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_contact, "field 'btnContact' and method 'onViewClicked'");
    target.btnContact = Utils.castView(view, R.id.btn_contact, "field 'btnContact'", TextView.class);
    viewBtnContact = view;
    // DebouncingOnClickListener filters out clicks that arrive together, so a double tap normally
    // opens the dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_referee, "field 'linearLayout'", LinearLayout.class);
    target.nolinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_noreferee, "field 'nolinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the null check above and throw.
    this.target = null;

    target.tvPhone = null;
    target.imageReferrerAvatar = null;
    target.tvReferrerNickname = null;
    target.tvReferrerMemberName = null;
    target.tvReferrerDiff = null;
    target.btnContact = null;
    target.linearLayout = null;
    target.nolinearLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBtnContact.setOnClickListener(null);
    viewBtnContact = null;
  }
}
