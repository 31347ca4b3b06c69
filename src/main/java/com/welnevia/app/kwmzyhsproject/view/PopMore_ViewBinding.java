/*
 * Connects a PopMore to the views of its inflated layout and undoes that link later. The
 * constructor looks up each id in source, stores the typed views in PopMore's package-visible
 * fields, and wires the six clickable ids to PopMore.onViewClicked through debouncing listeners.
 * It keeps its own references to those six clickable views so that unbind can remove their
 * listeners. unbind clears both the PopMore fields and these references, and it may run only once.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class PopMore_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already cleared.
   */
  private PopMore target;

  /**
   * Held only so unbind can detach the click listener. The three size views have no PopMore field
   * of their own.
   */
  private View errorFeedbackView;
  private View nighttimeView;
  private View daytimeView;
  private View smallSizeView;
  private View mediumSizeView;
  private View largeSizeView;

  public PopMore_ViewBinding(final PopMore target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source lacks the id, and the description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.error_feedback, "field 'errorFeedback' and method 'onViewClicked'");
    target.errorFeedback = Utils.castView(view, R.id.error_feedback, "field 'errorFeedback'", TextView.class);
    errorFeedbackView = view;
    // Debouncing listeners share one enabled flag, so a tap on any bound view is dropped while an
    // earlier tap is still waiting to be re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nighttime, "field 'nighttime' and method 'onViewClicked'");
    target.nighttime = Utils.castView(view, R.id.nighttime, "field 'nighttime'", TextView.class);
    nighttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daytime, "field 'daytime' and method 'onViewClicked'");
    target.daytime = Utils.castView(view, R.id.daytime, "field 'daytime'", TextView.class);
    daytimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listener, so one lookup with a type check is enough. A layout widget of
    // another type throws here.
    target.linPop = Utils.findRequiredViewAsType(source, R.id.lin_pop, "field 'linPop'", LinearLayout.class);
    target.popState = Utils.findRequiredViewAsType(source, R.id.pop_state, "field 'popState'", LinearLayout.class);
    target.igSmallSize = Utils.findRequiredViewAsType(source, R.id.ig_small_size, "field 'igSmallSize'", ImageView.class);
    target.igMediumSize = Utils.findRequiredViewAsType(source, R.id.ig_medium_size, "field 'igMediumSize'", ImageView.class);
    target.igLargeSize = Utils.findRequiredViewAsType(source, R.id.ig_large_size, "field 'igLargeSize'", ImageView.class);
    // The three size rows are click targets only. Their icons are the ig_ fields bound above.
    view = Utils.findRequiredView(source, R.id.small_size, "method 'onViewClicked'");
    smallSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_size, "method 'onViewClicked'");
    mediumSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.large_size, "method 'onViewClicked'");
    largeSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first. A second unbind then finds null and
    // throws.
    PopMore target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.errorFeedback = null;
    target.nighttime = null;
    target.daytime = null;
    target.linPop = null;
    target.popState = null;
    target.igSmallSize = null;
    target.igMediumSize = null;
    target.igLargeSize = null;

    // Removing the listeners stops the views from forwarding further taps to the released target.
    errorFeedbackView.setOnClickListener(null);
    errorFeedbackView = null;
    nighttimeView.setOnClickListener(null);
    nighttimeView = null;
    daytimeView.setOnClickListener(null);
    daytimeView = null;
    smallSizeView.setOnClickListener(null);
    smallSizeView = null;
    mediumSizeView.setOnClickListener(null);
    mediumSizeView = null;
    largeSizeView.setOnClickListener(null);
    largeSizeView = null;
  }
}
