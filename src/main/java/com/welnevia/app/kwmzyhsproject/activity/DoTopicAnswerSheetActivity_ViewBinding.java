/*
 * Connects DoTopicAnswerSheetActivity to its layout. The constructor finds the title, counter and
 * label views and the grid by id, stores them in the activity's fields, and routes clicks on the
 * back view to onViewClicked(View). Only the back view gets a listener, and it is kept here rather
 * than in the activity so that unbind() can detach it after clearing the activity's fields.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class DoTopicAnswerSheetActivity_ViewBinding implements Unbinder {
  private DoTopicAnswerSheetActivity target;

  private View backView;

  public DoTopicAnswerSheetActivity_ViewBinding(DoTopicAnswerSheetActivity target) {
    // Searches from the window's decor view, so setContentView must come first, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public DoTopicAnswerSheetActivity_ViewBinding(final DoTopicAnswerSheetActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.answerSheetWx = Utils.findRequiredViewAsType(source, R.id.answer_sheet_wx, "field 'answerSheetWx'", TextView.class);
    target.answerSheetYx = Utils.findRequiredViewAsType(source, R.id.answer_sheet_yx, "field 'answerSheetYx'", TextView.class);
    target.tvYx = Utils.findRequiredViewAsType(source, R.id.tv_yx, "field 'tvYx'", TextView.class);
    target.answerSheetCorrect = Utils.findRequiredViewAsType(source, R.id.answer_sheet_correct, "field 'answerSheetCorrect'", TextView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'tvCorrect'", TextView.class);
    target.answerSheetError = Utils.findRequiredViewAsType(source, R.id.answer_sheet_error, "field 'answerSheetError'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.recycleAnswerSheet = Utils.findRequiredViewAsType(source, R.id.recycle_answer_sheet, "field 'recycleAnswerSheet'", RecyclerView.class);
    // The back view has no matching field, so it is looked up only to attach its click handler,
    // and the debouncing listener ignores a quick second tap.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoTopicAnswerSheetActivity target = this.target;
    // Calling unbind() twice throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.answerSheetWx = null;
    target.answerSheetYx = null;
    target.tvYx = null;
    target.answerSheetCorrect = null;
    target.tvCorrect = null;
    target.answerSheetError = null;
    target.tvError = null;
    target.recycleAnswerSheet = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
