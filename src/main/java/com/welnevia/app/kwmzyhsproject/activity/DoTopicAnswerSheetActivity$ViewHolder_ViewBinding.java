/*
 * Binds an answer-sheet row holder to its cell. The constructor finds the required
 * answer_sheet_num TextView under the row's view and stores it in tvCardNum, and unbind() clears
 * it, throwing on a second call.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class DoTopicAnswerSheetActivity$ViewHolder_ViewBinding implements Unbinder {
  private DoTopicAnswerSheetActivity.ViewHolder target;

  public DoTopicAnswerSheetActivity$ViewHolder_ViewBinding(DoTopicAnswerSheetActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.answer_sheet_num, "field 'tvCardNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DoTopicAnswerSheetActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardNum = null;
  }
}
