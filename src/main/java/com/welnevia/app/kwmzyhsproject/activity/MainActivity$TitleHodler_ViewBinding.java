/*
 * Fills the four TextView fields of MainActivity.TitleHodler from the item view by resource id
 * when constructed, and unbind drops the target reference and sets those fields back to null.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class MainActivity$TitleHodler_ViewBinding implements Unbinder {
  private MainActivity.TitleHodler target;

  public MainActivity$TitleHodler_ViewBinding(MainActivity.TitleHodler target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nandu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tv_nandu'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.go = Utils.findRequiredViewAsType(source, R.id.go, "field 'go'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity.TitleHodler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_nandu = null;
    target.tv_date = null;
    target.go = null;
  }
}
