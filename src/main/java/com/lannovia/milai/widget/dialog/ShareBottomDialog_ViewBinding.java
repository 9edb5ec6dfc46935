/*
 * Connects a ShareBottomDialog to its layout. It looks up the close button, the preview image and
 * the two share buttons in a source view, stores the fields into the dialog, and routes clicks on
 * all three buttons to onViewClicked. unbind reverses this by clearing the dialog's fields and the
 * click listeners, and it may be called only once.
 */
package com.lannovia.milai.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannovia.milai.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  private View btnCloseView;
  private View btnWechatView;
  private View btnCircleView;

  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    // With no explicit source, the dialog window's decor view is searched, so the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareBottomDialog_ViewBinding(final ShareBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message,
    // so a layout missing any of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageShare = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_wechat, "method 'onViewClicked'");
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_circle, "method 'onViewClicked'");
    btnCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareBottomDialog target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.imageShare = null;

    // Detaching the listeners stops clicks on the kept views from reaching a dialog whose fields
    // are now null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnCircleView.setOnClickListener(null);
    btnCircleView = null;
  }
}
