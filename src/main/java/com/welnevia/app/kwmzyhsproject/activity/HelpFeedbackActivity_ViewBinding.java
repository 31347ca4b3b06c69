/*
 * Connects HelpFeedbackActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title text and description input and routes clicks on the back and
 * submit views to onViewClicked, and unbind undoes all of it.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  private HelpFeedbackActivity target;

  private View viewBack;

  private View viewSubmit;

  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.helpFeedbackDesc = Utils.findRequiredViewAsType(source, R.id.help_feedback_desc, "field 'helpFeedbackDesc'", EditText.class);
    // The two click views are kept in fields only so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_feedback_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.helpFeedbackDesc = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
