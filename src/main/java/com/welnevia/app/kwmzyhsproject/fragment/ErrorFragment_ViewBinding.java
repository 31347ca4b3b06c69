/*
 * Finds each of ErrorFragment's bound views in the inflated layout and assigns it to the matching
 * field, and routes clicks on the analysis button to onView. Each required lookup fails at once if
 * its id is missing or has the wrong type. unbind nulls every field and detaches the click
 * listener, and it can run only once.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  private View topicCkjxView;

  @UiThread
  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    target.topicTmTitle = Utils.findRequiredViewAsType(source, R.id.topic_tm_title, "field 'topicTmTitle'", HtmlTextView.class);
    target.topicTmCwxx = Utils.findRequiredViewAsType(source, R.id.topic_tm_cwxx, "field 'topicTmCwxx'", TextView.class);
    target.topicXxRecycle = Utils.findRequiredViewAsType(source, R.id.topic_xx_recycle, "field 'topicXxRecycle'", RecyclerView.class);
    // The analysis view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.topic_ckjx, "field 'topicCkjx' and method 'onView'");
    target.topicCkjx = Utils.castView(view, R.id.topic_ckjx, "field 'topicCkjx'", TextView.class);
    topicCkjxView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view to
    // onView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onView(clicked);
      }
    });
    target.topicAnswer = Utils.findRequiredViewAsType(source, R.id.topic_answer, "field 'topicAnswer'", TextView.class);
    target.topicAnswerLin = Utils.findRequiredViewAsType(source, R.id.topic_answer_lin, "field 'topicAnswerLin'", LinearLayout.class);
    target.topicJiexi = Utils.findRequiredViewAsType(source, R.id.topic_jiexi, "field 'topicJiexi'", HtmlTextView.class);
    target.topicJiexiLin = Utils.findRequiredViewAsType(source, R.id.topic_jiexi_lin, "field 'topicJiexiLin'", LinearLayout.class);
    target.topicMode = Utils.findRequiredViewAsType(source, R.id.topic_mode, "field 'topicMode'", LinearLayout.class);
    target.topicAnswerTag = Utils.findRequiredViewAsType(source, R.id.topic_answer_tag, "field 'topicAnswerTag'", TextView.class);
    target.topicJiexiTag = Utils.findRequiredViewAsType(source, R.id.topic_jiexi_tag, "field 'topicJiexiTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorFragment target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicTmTitle = null;
    target.topicTmCwxx = null;
    target.topicXxRecycle = null;
    target.topicCkjx = null;
    target.topicAnswer = null;
    target.topicAnswerLin = null;
    target.topicJiexi = null;
    target.topicJiexiLin = null;
    target.topicMode = null;
    target.topicAnswerTag = null;
    target.topicJiexiTag = null;

    // Detaching the listener drops its anonymous class's reference to the fragment.
    topicCkjxView.setOnClickListener(null);
    topicCkjxView = null;
  }
}
