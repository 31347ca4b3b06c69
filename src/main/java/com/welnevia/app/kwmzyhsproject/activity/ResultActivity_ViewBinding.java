/*
 * Connects ResultActivity's twelve view fields to the views in its layout, sends clicks on the
 * back view to onViewClicked, and lets unbind reverse both. Each lookup searches the source view
 * by id and casts the result to the field's type. The back view is kept only so its listener can
 * be removed later. unbind works once, and a second call throws.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.view.CircleProgressView;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  private View view7f070044;

  /**
   * Uses the window's decor view as the search root, which is why ResultActivity calls
   * ButterKnife.bind(this) only after setContentView.
   */
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResultActivity_ViewBinding(final ResultActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    // The layout must hold a CircleProgressView under this id; any other view type makes the typed
    // lookup fail.
    target.resultProgressbar = Utils.findRequiredViewAsType(source, R.id.result_progressbar, "field 'resultProgressbar'", CircleProgressView.class);
    target.resultScore = Utils.findRequiredViewAsType(source, R.id.result_score, "field 'resultScore'", TextView.class);
    target.resultCorrect = Utils.findRequiredViewAsType(source, R.id.result_correct, "field 'resultCorrect'", TextView.class);
    target.resultError = Utils.findRequiredViewAsType(source, R.id.result_error, "field 'resultError'", TextView.class);
    target.resultNotDone = Utils.findRequiredViewAsType(source, R.id.result_not_done, "field 'resultNotDone'", TextView.class);
    target.resultProgressNum = Utils.findRequiredViewAsType(source, R.id.result_progress_num, "field 'resultProgressNum'", TextView.class);
    target.resultAccuracy = Utils.findRequiredViewAsType(source, R.id.result_accuracy, "field 'resultAccuracy'", TextView.class);
    target.resultAnswerSheetRecycle = Utils.findRequiredViewAsType(source, R.id.result_answer_sheet_recycle, "field 'resultAnswerSheetRecycle'", RecyclerView.class);
    target.resultNotDoneSheet = Utils.findRequiredViewAsType(source, R.id.result_not_done_sheet, "field 'resultNotDoneSheet'", TextView.class);
    target.resultCorrectSheet = Utils.findRequiredViewAsType(source, R.id.result_correct_sheet, "field 'resultCorrectSheet'", TextView.class);
    target.resultErrorSheet = Utils.findRequiredViewAsType(source, R.id.result_error_sheet, "field 'resultErrorSheet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f070044 = view;
    // The debouncing listener filters a rapid repeat of the click before forwarding the view to
    // onViewClicked, which finishes the activity for the back id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call sees null and throws.
    this.target = null;

    target.titletext = null;
    target.resultProgressbar = null;
    target.resultScore = null;
    target.resultCorrect = null;
    target.resultError = null;
    target.resultNotDone = null;
    target.resultProgressNum = null;
    target.resultAccuracy = null;
    target.resultAnswerSheetRecycle = null;
    target.resultNotDoneSheet = null;
    target.resultCorrectSheet = null;
    target.resultErrorSheet = null;

    // Detaching the listener drops its hold on the activity.
    view7f070044.setOnClickListener(null);
    view7f070044 = null;
  }
}
