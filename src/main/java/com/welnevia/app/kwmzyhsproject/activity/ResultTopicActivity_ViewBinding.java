/*
 * Binds ResultTopicActivity's layout views into its annotated fields, sends clicks on five of them
 * to onViewClicked, and undoes all of this in unbind. The constructor looks up each id under the
 * given root view and casts it to the field's type. The quoted description strings appear in the
 * error raised when an id is missing or has the wrong type. The five clickable views are also held
 * in this object's own fields so unbind can detach their listeners.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class ResultTopicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ResultTopicActivity target;

  private View topicFhView;

  private View topicGdView;

  private View topicScView;

  private View topicSytView;

  private View topicXytView;

  public ResultTopicActivity_ViewBinding(ResultTopicActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content view
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ResultTopicActivity_ViewBinding(final ResultTopicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null, so a layout missing one of these ids
    // fails at bind time rather than with a later null access.
    view = Utils.findRequiredView(source, R.id.topic_fh, "field 'topicFh' and method 'onViewClicked'");
    target.topicFh = Utils.castView(view, R.id.topic_fh, "field 'topicFh'", RelativeLayout.class);
    topicFhView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a rapid double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_gd, "field 'topicGd' and method 'onViewClicked'");
    target.topicGd = Utils.castView(view, R.id.topic_gd, "field 'topicGd'", RelativeLayout.class);
    topicGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topicJq = Utils.findRequiredViewAsType(source, R.id.topic_jq, "field 'topicJq'", TextView.class);
    target.topicDtk = Utils.findRequiredViewAsType(source, R.id.topic_dtk, "field 'topicDtk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topic_syt, "field 'topicSyt' and method 'onViewClicked'");
    target.topicSyt = Utils.castView(view, R.id.topic_syt, "field 'topicSyt'", TextView.class);
    topicSytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_xyt, "field 'topicXyt' and method 'onViewClicked'");
    target.topicXyt = Utils.castView(view, R.id.topic_xyt, "field 'topicXyt'", TextView.class);
    topicXytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topicBottom = Utils.findRequiredViewAsType(source, R.id.topic_bottom, "field 'topicBottom'", LinearLayout.class);
    target.notSj = Utils.findRequiredViewAsType(source, R.id.not_sj, "field 'notSj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ResultTopicActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references the views after unbinding.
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
    target.notSj = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable.
    topicFhView.setOnClickListener(null);
    topicFhView = null;
    topicGdView.setOnClickListener(null);
    topicGdView = null;
    topicScView.setOnClickListener(null);
    topicScView = null;
    topicSytView.setOnClickListener(null);
    topicSytView = null;
    topicXytView.setOnClickListener(null);
    topicXytView = null;
  }
}
