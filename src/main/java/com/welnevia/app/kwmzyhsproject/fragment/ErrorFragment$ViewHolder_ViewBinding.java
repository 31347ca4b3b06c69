/*
 * Binds the option row's CheckedTextView from the item view into ErrorFragment.ViewHolder, and
 * clears that field again on unbind. The target is held until unbind, which can run only once: it
 * nulls the target first, so a second call throws.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class ErrorFragment$ViewHolder_ViewBinding implements Unbinder {
  private ErrorFragment.ViewHolder target;

  @UiThread
  public ErrorFragment$ViewHolder_ViewBinding(ErrorFragment.ViewHolder target, View source) {
    this.target = target;

    target.tvCheckTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_title, "field 'tvCheckTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckTitle = null;
  }
}
