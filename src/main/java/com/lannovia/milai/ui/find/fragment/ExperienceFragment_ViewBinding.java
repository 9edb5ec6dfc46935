/*
 * Connects the fragment's list field to its layout. The constructor looks up the required
 * recyclerView by id and stores it in the fragment. unbind clears it and throws if called twice.
 */
package com.lannovia.milai.ui.find.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannovia.milai.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ExperienceFragment_ViewBinding implements Unbinder {
  private ExperienceFragment target;

  public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
    this.target = target;

    target.xrvExperience = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrvExperience'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExperienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.xrvExperience = null;
  }
}
