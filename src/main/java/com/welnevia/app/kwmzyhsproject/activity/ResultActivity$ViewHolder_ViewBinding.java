/*
 * Binds the answer-sheet cell's number TextView into a ResultActivity.ViewHolder by looking up its
 * id in the item view. unbind clears that field once and throws on a second call.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class ResultActivity$ViewHolder_ViewBinding implements Unbinder {
  private ResultActivity.ViewHolder target;

  public ResultActivity$ViewHolder_ViewBinding(ResultActivity.ViewHolder target, View source) {
    this.target = target;

    // The item layout must contain this id as a TextView or binding fails.
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.result_answer_sheet_num, "field 'tvCardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
  }
}
