/*
 * Connects SetUpActivity's view fields to the views found under a source view and routes clicks on
 * seven views to target.onViewClicked. The constructor fills the six bound fields, and for each
 * clickable view it keeps the view in its own field and sets a DebouncingOnClickListener on it.
 * unbind reverses this: it clears the target's fields, removes each listener and drops the stored
 * views, and may be called only once.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

/**
 * Each view7f... field keeps one clickable view reachable so unbind can detach its listener later.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View view7f070044;

  private View view7f070114;

  private View view7f070119;

  private View view7f070117;

  private View view7f070113;

  private View view7f070118;

  private View view7f070112;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed variants throw if an id is missing from the layout, so a
    // layout without any of these ids fails while binding rather than on a later access.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    // Views that are both a field and a click target are found once, cast to TextView for the
    // field, and then kept for listener removal.
    view = Utils.findRequiredView(source, R.id.set_up_cancellation_account, "field 'setUpCancellationAccount' and method 'onViewClicked'");
    target.setUpCancellationAccount = Utils.castView(view, R.id.set_up_cancellation_account, "field 'setUpCancellationAccount'", TextView.class);
    view7f070112 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_sign_out, "field 'setUpSignOut' and method 'onViewClicked'");
    target.setUpSignOut = Utils.castView(view, R.id.set_up_sign_out, "field 'setUpSignOut'", TextView.class);
    view7f070118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setUpLine = Utils.findRequiredView(source, R.id.set_up_line, "field 'setUpLine'");
    target.setUpLine1 = Utils.findRequiredView(source, R.id.set_up_line1, "field 'setUpLine1'");
    target.setUpCacheSize = Utils.findRequiredViewAsType(source, R.id.set_up_cache_size, "field 'setUpCacheSize'", TextView.class);
    // From here on the views are click targets only, with no field in the activity, so the
    // listener field is their only reference.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f070044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_privacy_policy, "method 'onViewClicked'");
    view7f070117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_user_agreement, "method 'onViewClicked'");
    view7f070119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_disclaimer, "method 'onViewClicked'");
    view7f070114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_up_clean_cache, "method 'onViewClicked'");
    view7f070113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // A second call finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.setUpCancellationAccount = null;
    target.setUpSignOut = null;
    target.setUpLine = null;
    target.setUpLine1 = null;
    target.setUpCacheSize = null;

    // Listeners are removed so the views no longer call back into an activity whose fields have
    // been cleared.
    view7f070112.setOnClickListener(null);
    view7f070112 = null;
    view7f070118.setOnClickListener(null);
    view7f070118 = null;
    view7f070044.setOnClickListener(null);
    view7f070044 = null;
    view7f070117.setOnClickListener(null);
    view7f070117 = null;
    view7f070119.setOnClickListener(null);
    view7f070119 = null;
    view7f070114.setOnClickListener(null);
    view7f070114 = null;
    view7f070113.setOnClickListener(null);
    view7f070113 = null;
  }
}
