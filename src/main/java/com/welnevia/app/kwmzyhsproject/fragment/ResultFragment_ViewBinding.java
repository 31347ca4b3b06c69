/*
 * Binds ResultFragment's sixteen view fields from the inflated layout and wires topicAddNote's
 * click to onViewClicked through a debouncing listener. unbind nulls every field, removes that
 * listener and drops the target, so a second unbind throws IllegalStateException. Any missing or
 * mistyped view makes the constructor throw while binding.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ResultFragment_ViewBinding implements Unbinder {
  private ResultFragment target;

  /**
   * Kept so unbind can remove the click listener after the target's own field has been nulled.
   */
  private View topicAddNoteClickView;

  public ResultFragment_ViewBinding(final ResultFragment target, View source) {
    this.target = target;

    View view;
    target.topicTmTitle = Utils.findRequiredViewAsType(source, R.id.topic_tm_title, "field 'topicTmTitle'", HtmlTextView.class);
    target.topicXxRecycle = Utils.findRequiredViewAsType(source, R.id.topic_xx_recycle, "field 'topicXxRecycle'", RecyclerView.class);
    target.topicCkjx = Utils.findRequiredViewAsType(source, R.id.topic_ckjx, "field 'topicCkjx'", TextView.class);
    target.topicAnswer = Utils.findRequiredViewAsType(source, R.id.topic_answer, "field 'topicAnswer'", TextView.class);
    target.topicAnswerLin = Utils.findRequiredViewAsType(source, R.id.topic_answer_lin, "field 'topicAnswerLin'", LinearLayout.class);
    target.topicJiexi = Utils.findRequiredViewAsType(source, R.id.topic_jiexi, "field 'topicJiexi'", HtmlTextView.class);
    target.topicJiexiLin = Utils.findRequiredViewAsType(source, R.id.topic_jiexi_lin, "field 'topicJiexiLin'", LinearLayout.class);
    target.topicMode = Utils.findRequiredViewAsType(source, R.id.topic_mode, "field 'topicMode'", LinearLayout.class);
    target.topicAnswerTag = Utils.findRequiredViewAsType(source, R.id.topic_answer_tag, "field 'topicAnswerTag'", TextView.class);
    target.topicJiexiTag = Utils.findRequiredViewAsType(source, R.id.topic_jiexi_tag, "field 'topicJiexiTag'", TextView.class);
    target.topicRelCkjx = Utils.findRequiredViewAsType(source, R.id.topic_rel_ckjx, "field 'topicRelCkjx'", RelativeLayout.class);
    target.topicMineAnswerTag = Utils.findRequiredViewAsType(source, R.id.topic_mine_answer_tag, "field 'topicMineAnswerTag'", TextView.class);
    target.topicMineAnswer = Utils.findRequiredViewAsType(source, R.id.topic_mine_answer, "field 'topicMineAnswer'", TextView.class);
    target.topicMineNote = Utils.findRequiredViewAsType(source, R.id.topic_mine_note, "field 'topicMineNote'", TextView.class);
    // This view serves as both a field and a click source, so it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.topic_add_note, "field 'topicAddNote' and method 'onViewClicked'");
    target.topicAddNote = Utils.castView(view, R.id.topic_add_note, "field 'topicAddNote'", TextView.class);
    topicAddNoteClickView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main thread,
    // so a fast double tap calls onViewClicked once.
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
    ResultFragment target = this.target;
    // The null target marks bindings already cleared, which makes a repeated unbind an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicTmTitle = null;
    target.topicXxRecycle = null;
    target.topicCkjx = null;
    target.topicAnswer = null;
    target.topicAnswerLin = null;
    target.topicJiexi = null;
    target.topicJiexiLin = null;
    target.topicMode = null;
    target.topicAnswerTag = null;
    target.topicJiexiTag = null;
    target.topicRelCkjx = null;
    target.topicMineAnswerTag = null;
    target.topicMineAnswer = null;
    target.topicMineNote = null;
    target.topicAddNote = null;
    target.topicNote = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment.
    topicAddNoteClickView.setOnClickListener(null);
    topicAddNoteClickView = null;
  }
}
