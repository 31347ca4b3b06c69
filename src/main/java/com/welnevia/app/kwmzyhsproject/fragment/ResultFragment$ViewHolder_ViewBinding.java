/*
 * Binds the CheckedTextView with id tv_check_title into a ResultFragment.ViewHolder, and unbind
 * clears it again; calling unbind a second time throws IllegalStateException because target is
 * already null.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class ResultFragment$ViewHolder_ViewBinding implements Unbinder {
  private ResultFragment.ViewHolder target;

  public ResultFragment$ViewHolder_ViewBinding(ResultFragment.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no such view or if it is not a CheckedTextView.
    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  public void unbind() {
    ResultFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
