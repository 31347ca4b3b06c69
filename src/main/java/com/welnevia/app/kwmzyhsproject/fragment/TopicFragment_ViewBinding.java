/*
 * Connects a TopicFragment to the views of its layout. The constructor looks up each required view
 * by id, stores it in the fragment's fields and attaches click handlers to two of them, and unbind
 * undoes all of that. After unbind the fragment's view fields are null and both listeners are
 * removed.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TopicFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TopicFragment target;

  /**
   * This and the next field keep the two clickable views so unbind can detach their listeners.
   */
  private View view7f07015f;

  private View view7f07015a;

  public TopicFragment_ViewBinding(final TopicFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if source lacks the id or the view has a different
    // class; the quoted text names the field in that error.
    target.topicTmTitle = Utils.findRequiredViewAsType(source, R.id.topic_tm_title, "field 'topicTmTitle'", HtmlTextView.class);
    target.topicTmCwxx = Utils.findRequiredViewAsType(source, R.id.topic_tm_cwxx, "field 'topicTmCwxx'", TextView.class);
    target.topicXxRecycle = Utils.findRequiredViewAsType(source, R.id.topic_xx_recycle, "field 'topicXxRecycle'", RecyclerView.class);
    // Found as a plain View first because the same object both fills topicCkjx and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.topic_ckjx, "field 'topicCkjx' and method 'onViewClicked'");
    target.topicCkjx = Utils.castView(view, R.id.topic_ckjx, "field 'topicCkjx'", TextView.class);
    view7f07015f = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topicAnswer = Utils.findRequiredViewAsType(source, R.id.topic_answer, "field 'topicAnswer'", TextView.class);
    target.topicAnswerLin = Utils.findRequiredViewAsType(source, R.id.topic_answer_lin, "field 'topicAnswerLin'", LinearLayout.class);
    target.topicJiexi = Utils.findRequiredViewAsType(source, R.id.topic_jiexi, "field 'topicJiexi'", HtmlTextView.class);
    target.topicJiexiLin = Utils.findRequiredViewAsType(source, R.id.topic_jiexi_lin, "field 'topicJiexiLin'", LinearLayout.class);
    target.topicMode = Utils.findRequiredViewAsType(source, R.id.topic_mode, "field 'topicMode'", LinearLayout.class);
    target.topicAnswerTag = Utils.findRequiredViewAsType(source, R.id.topic_answer_tag, "field 'topicAnswerTag'", TextView.class);
    target.topicJiexiTag = Utils.findRequiredViewAsType(source, R.id.topic_jiexi_tag, "field 'topicJiexiTag'", TextView.class);
    target.topicMineNote = Utils.findRequiredViewAsType(source, R.id.topic_mine_note, "field 'topicMineNote'", TextView.class);
    // Both listeners call the single onViewClicked, so the fragment must tell topicCkjx and
    // topicAddNote apart by clickedView.
    view = Utils.findRequiredView(source, R.id.topic_add_note, "field 'topicAddNote' and method 'onViewClicked'");
    target.topicAddNote = Utils.castView(view, R.id.topic_add_note, "field 'topicAddNote'", TextView.class);
    view7f07015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topicNote = Utils.findRequiredViewAsType(source, R.id.topic_note, "field 'topicNote'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopicFragment target = this.target;
    // A repeated unbind fails here with an exception instead of clearing twice.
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
    target.topicMineNote = null;
    target.topicAddNote = null;
    target.topicNote = null;

    // Removing the listeners drops their references to the fragment, which the anonymous classes
    // capture through target.
    view7f07015f.setOnClickListener(null);
    view7f07015f = null;
    view7f07015a.setOnClickListener(null);
    view7f07015a = null;
  }
}
