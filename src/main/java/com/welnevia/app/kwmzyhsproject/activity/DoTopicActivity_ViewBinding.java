/*
 * Wires a DoTopicActivity to its layout. The constructor looks up each view the activity needs by
 * id and stores it in the matching activity field. Seven of those views also get click handlers,
 * and all of them forward to the activity's single onViewClicked(View), which must tell them apart
 * by id. unbind() reverses this by nulling the activity fields and detaching those seven
 * listeners, and it may run only once per binding.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class DoTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null here marks the binding as already
   * released.
   */
  private DoTopicActivity target;

  /**
   * The clickable views are held here as well as in the activity, so unbind() can still reach them
   * after it has nulled the activity's references.
   */
  private View topicFhView;
  private View topicGdView;
  private View topicScView;
  private View topicJqView;
  private View topicDtkView;
  private View topicSytView;
  private View topicXytView;

  public DoTopicActivity_ViewBinding(DoTopicActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DoTopicActivity_ViewBinding(final DoTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // so that error points at the failing binding. The view is found once and then cast because it
    // serves both as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.topic_fh, "field 'topicFh' and method 'onViewClicked'");
    target.topicFh = Utils.castView(view, R.id.topic_fh, "field 'topicFh'", RelativeLayout.class);
    topicFhView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and typed in one call, which throws if the id is
    // missing or the view has another class.
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_gd, "field 'topicGd' and method 'onViewClicked'");
    target.topicGd = Utils.castView(view, R.id.topic_gd, "field 'topicGd'", RelativeLayout.class);
    topicGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicHead = Utils.findRequiredViewAsType(source, R.id.topic_head, "field 'topicHead'", RelativeLayout.class);
    target.topicNum = Utils.findRequiredViewAsType(source, R.id.topic_num, "field 'topicNum'", TextView.class);
    target.topicType = Utils.findRequiredViewAsType(source, R.id.topic_type, "field 'topicType'", LinearLayout.class);
    target.topicViewpager = Utils.findRequiredViewAsType(source, R.id.topic_viewpager, "field 'topicViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.topic_sc, "field 'topicSc' and method 'onViewClicked'");
    target.topicSc = Utils.castView(view, R.id.topic_sc, "field 'topicSc'", TextView.class);
    topicScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_jq, "field 'topicJq' and method 'onViewClicked'");
    target.topicJq = Utils.castView(view, R.id.topic_jq, "field 'topicJq'", TextView.class);
    topicJqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_dtk, "field 'topicDtk' and method 'onViewClicked'");
    target.topicDtk = Utils.castView(view, R.id.topic_dtk, "field 'topicDtk'", TextView.class);
    topicDtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_syt, "field 'topicSyt' and method 'onViewClicked'");
    target.topicSyt = Utils.castView(view, R.id.topic_syt, "field 'topicSyt'", TextView.class);
    topicSytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_xyt, "field 'topicXyt' and method 'onViewClicked'");
    target.topicXyt = Utils.castView(view, R.id.topic_xyt, "field 'topicXyt'", TextView.class);
    topicXytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topicBottom = Utils.findRequiredViewAsType(source, R.id.topic_bottom, "field 'topicBottom'", LinearLayout.class);
    target.topicIgGd = Utils.findRequiredViewAsType(source, R.id.topic_ig_gd, "field 'topicIgGd'", CheckedTextView.class);
    target.topicTime = Utils.findRequiredViewAsType(source, R.id.topic_time, "field 'topicTime'", TextView.class);
    target.noitemText = Utils.findRequiredViewAsType(source, R.id.noitem_text, "field 'noitemText'", TextView.class);
    target.notSj = Utils.findRequiredViewAsType(source, R.id.not_sj, "field 'notSj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoTopicActivity target = this.target;
    // A second unbind() fails here instead of touching fields and views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard above still catches a later call even if one of
    // those steps throws.
    this.target = null;

    target.topicFh = null;
    target.topicTitle = null;
    target.topicGd = null;
    target.topicHead = null;
    target.topicNum = null;
    target.topicType = null;
    target.topicViewpager = null;
    target.topicSc = null;
    target.topicJq = null;
    target.topicDtk = null;
    target.topicSyt = null;
    target.topicXyt = null;
    target.topicBottom = null;
    target.topicIgGd = null;
    target.topicTime = null;
    target.noitemText = null;
    target.notSj = null;

    // The anonymous handlers capture the activity as target, so detaching them stops these views
    // from keeping the activity reachable.
    topicFhView.setOnClickListener(null);
    topicFhView = null;
    topicGdView.setOnClickListener(null);
    topicGdView = null;
    topicScView.setOnClickListener(null);
    topicScView = null;
    topicJqView.setOnClickListener(null);
    topicJqView = null;
    topicDtkView.setOnClickListener(null);
    topicDtkView = null;
    topicSytView.setOnClickListener(null);
    topicSytView = null;
    topicXytView.setOnClickListener(null);
    topicXytView = null;
  }
}
