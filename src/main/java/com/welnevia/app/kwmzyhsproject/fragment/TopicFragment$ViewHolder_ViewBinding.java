/*
 * Binds and releases the option view of TopicFragment.ViewHolder: the constructor finds
 * tv_check_title in the row view and stores it on the holder as a CheckedTextView, and unbind
 * later clears that field again.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class TopicFragment$ViewHolder_ViewBinding implements Unbinder {
  private TopicFragment.ViewHolder target;

  public TopicFragment$ViewHolder_ViewBinding(TopicFragment.ViewHolder target, View source) {
    this.target = target;

    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    TopicFragment.ViewHolder target = this.target;
    // A second unbind call throws here, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
