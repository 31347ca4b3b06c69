/*
 * Connects MainActivity to its layout and its click handling. The constructor looks up each
 * required view by id and assigns the typed ones to the activity's fields. Each clickable view
 * gets a debouncing listener that forwards to target.onViewClicked(View), and is also kept in a
 * private field so its listener can be removed later. unbind() nulls the activity's view fields
 * and clears every stored listener. It works only once per binding, because it drops the target
 * first and treats a missing target as already cleared.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.welnevia.app.kwmzyhsproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the home screen's views and its clicks; unbind() clears them once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which uses null to detect a
   * second call.
   */
  private MainActivity target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can reset that listener.
   * Views bound only for clicks, such as hg_gd or hg_banner, have no activity field, so these
   * fields are the only references to them.
   */
  private View hgTitleView;
  private View sidebarUserView;
  private View sidebarExaminationTimeView;
  private View sidebarSwitchView;
  private View sidebarClearRecordView;
  private View sidebarVipView;
  private View sidebarHelpFeedbackView;
  private View sidebarAboutUsView;
  private View sidebarSetUpView;
  private View hgFxView;
  private View hgGdView;
  private View hgCtkView;
  private View hgScjView;
  private View hgBjbView;
  private View hgSxlxView;
  private View hgMnksView;
  private View hgCjdView;
  private View hgMrylView;
  private View hgSjlxView;
  private View sidebarCustomerView;
  private View hgBannerView;
  private View sidebarCjcxView;
  private View sidebarBmczView;
  private View sidebarBmlcView;

  /**
   * Binds against the window's decor view, so the whole activity hierarchy is searched; it must be
   * called after the content view is set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for every lookup. Each id below must exist under source, or Butter
   * Knife throws IllegalStateException naming the missing field or method.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each id that carries both a field and a click method; its listener target is
    // saved in a private field before the variable is overwritten.
    View view;
    // The description string is used only in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.hg_title, "field 'hgTitle' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, so a layout using another view type fails
    // here rather than at first use.
    target.hgTitle = Utils.castView(view, R.id.hg_title, "field 'hgTitle'", TextView.class);
    hgTitleView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens a screen once.
    // Every listener here calls the same onViewClicked, which has to tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click method use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no extra reference for unbind.
    target.hgStudyDate = Utils.findRequiredViewAsType(source, R.id.hg_study_date, "field 'hgStudyDate'", TextView.class);
    target.hgZjlx = Utils.findRequiredViewAsType(source, R.id.hg_zjlx, "field 'hgZjlx'", TextView.class);
    target.recycleZjlxlist = Utils.findRequiredViewAsType(source, R.id.recycle_zjlxlist, "field 'recycleZjlxlist'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The user row binds as a RelativeLayout, while most other sidebar rows below are
    // LinearLayouts; changing a row's type in the layout requires the same change in the class
    // given here.
    view = Utils.findRequiredView(source, R.id.sidebar_user, "field 'sidebarUser' and method 'onViewClicked'");
    target.sidebarUser = Utils.castView(view, R.id.sidebar_user, "field 'sidebarUser'", RelativeLayout.class);
    sidebarUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_examination_time, "field 'sidebarExaminationTime' and method 'onViewClicked'");
    target.sidebarExaminationTime = Utils.castView(view, R.id.sidebar_examination_time, "field 'sidebarExaminationTime'", LinearLayout.class);
    sidebarExaminationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sidebarExamDay = Utils.findRequiredViewAsType(source, R.id.sidebar_exam_day, "field 'sidebarExamDay'", TextView.class);
    // The SwitchButton is bound as a field only; its toggling does not go through onViewClicked.
    target.sidebarSaveMistakes = Utils.findRequiredViewAsType(source, R.id.sidebar_save_mistakes, "field 'sidebarSaveMistakes'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.sidebar_switch, "field 'sidebarSwitch' and method 'onViewClicked'");
    target.sidebarSwitch = Utils.castView(view, R.id.sidebar_switch, "field 'sidebarSwitch'", LinearLayout.class);
    sidebarSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_clear_record, "field 'sidebarClearRecord' and method 'onViewClicked'");
    target.sidebarClearRecord = Utils.castView(view, R.id.sidebar_clear_record, "field 'sidebarClearRecord'", LinearLayout.class);
    sidebarClearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar, name, expiry and description views are display-only, so none of them gets a
    // click listener or a private View field.
    target.sidebarUserHead = Utils.findRequiredViewAsType(source, R.id.sidebar_user_head, "field 'sidebarUserHead'", CircleImageView.class);
    target.sidebarUserName = Utils.findRequiredViewAsType(source, R.id.sidebar_user_name, "field 'sidebarUserName'", TextView.class);
    target.sidebarVipExpirationTime = Utils.findRequiredViewAsType(source, R.id.sidebar_vip_expiration_time, "field 'sidebarVipExpirationTime'", TextView.class);
    target.sidebarUserDesc = Utils.findRequiredViewAsType(source, R.id.sidebar_user_desc, "field 'sidebarUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sidebar_vip, "field 'sidebarVip' and method 'onViewClicked'");
    target.sidebarVip = Utils.castView(view, R.id.sidebar_vip, "field 'sidebarVip'", LinearLayout.class);
    sidebarVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_help_feedback, "field 'sidebarHelpFeedback' and method 'onViewClicked'");
    target.sidebarHelpFeedback = Utils.castView(view, R.id.sidebar_help_feedback, "field 'sidebarHelpFeedback'", LinearLayout.class);
    sidebarHelpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_about_us, "field 'sidebarAboutUs' and method 'onViewClicked'");
    target.sidebarAboutUs = Utils.castView(view, R.id.sidebar_about_us, "field 'sidebarAboutUs'", LinearLayout.class);
    sidebarAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_set_up, "field 'sidebarSetUp' and method 'onViewClicked'");
    target.sidebarSetUp = Utils.castView(view, R.id.sidebar_set_up, "field 'sidebarSetUp'", LinearLayout.class);
    sidebarSetUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relZjlx = Utils.findRequiredViewAsType(source, R.id.rel_zjlx, "field 'relZjlx'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.hg_fx, "field 'hgFx' and method 'onViewClicked'");
    target.hgFx = Utils.castView(view, R.id.hg_fx, "field 'hgFx'", LinearLayout.class);
    hgFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // seat is display-only, bound without a click.
    target.seat = Utils.findRequiredViewAsType(source, R.id.seat, "field 'seat'", TextView.class);
    // From here on each id binds only a click method. No activity field is set, so the private
    // View field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.hg_gd, "method 'onViewClicked'");
    hgGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_ctk, "method 'onViewClicked'");
    hgCtkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_scj, "method 'onViewClicked'");
    hgScjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_bjb, "method 'onViewClicked'");
    hgBjbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_sxlx, "method 'onViewClicked'");
    hgSxlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_mnks, "method 'onViewClicked'");
    hgMnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_cjd, "method 'onViewClicked'");
    hgCjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_mryl, "method 'onViewClicked'");
    hgMrylView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_sjlx, "method 'onViewClicked'");
    hgSjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_customer, "method 'onViewClicked'");
    sidebarCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hg_banner, "method 'onViewClicked'");
    hgBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_cjcx, "method 'onViewClicked'");
    sidebarCjcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sidebar_bmcz, "method 'onViewClicked'");
    sidebarBmczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding. Adding a clickable id means adding a private field, a listener
    // here, and a clear-and-null pair in unbind; a typed field also needs its null assignment
    // there.
    view = Utils.findRequiredView(source, R.id.sidebar_bmlc, "method 'onViewClicked'");
    sidebarBmlcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field-nulling below
    // still reaches the activity.
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binding no longer keeps the activity reachable once the
    // call returns.
    this.target = null;

    // Nulling these fields lets the activity drop its views. Any MainActivity code that touches
    // them after unbind will find null.
    target.hgTitle = null;
    target.hgStudyDate = null;
    target.hgZjlx = null;
    target.recycleZjlxlist = null;
    target.drawerLayout = null;
    target.sidebarUser = null;
    target.sidebarExaminationTime = null;
    target.sidebarExamDay = null;
    target.sidebarSaveMistakes = null;
    target.sidebarSwitch = null;
    target.sidebarClearRecord = null;
    target.sidebarUserHead = null;
    target.sidebarUserName = null;
    target.sidebarVipExpirationTime = null;
    target.sidebarUserDesc = null;
    target.sidebarVip = null;
    target.sidebarHelpFeedback = null;
    target.sidebarAboutUs = null;
    target.sidebarSetUp = null;
    target.relZjlx = null;
    target.hgFx = null;
    target.seat = null;

    // Each anonymous listener captured target, so removing it breaks the view-to-activity link.
    // The View field is then nulled so the binding also lets go of the view.
    hgTitleView.setOnClickListener(null);
    hgTitleView = null;
    sidebarUserView.setOnClickListener(null);
    sidebarUserView = null;
    sidebarExaminationTimeView.setOnClickListener(null);
    sidebarExaminationTimeView = null;
    sidebarSwitchView.setOnClickListener(null);
    sidebarSwitchView = null;
    sidebarClearRecordView.setOnClickListener(null);
    sidebarClearRecordView = null;
    sidebarVipView.setOnClickListener(null);
    sidebarVipView = null;
    sidebarHelpFeedbackView.setOnClickListener(null);
    sidebarHelpFeedbackView = null;
    sidebarAboutUsView.setOnClickListener(null);
    sidebarAboutUsView = null;
    sidebarSetUpView.setOnClickListener(null);
    sidebarSetUpView = null;
    hgFxView.setOnClickListener(null);
    hgFxView = null;
    hgGdView.setOnClickListener(null);
    hgGdView = null;
    hgCtkView.setOnClickListener(null);
    hgCtkView = null;
    hgScjView.setOnClickListener(null);
    hgScjView = null;
    hgBjbView.setOnClickListener(null);
    hgBjbView = null;
    hgSxlxView.setOnClickListener(null);
    hgSxlxView = null;
    hgMnksView.setOnClickListener(null);
    hgMnksView = null;
    hgCjdView.setOnClickListener(null);
    hgCjdView = null;
    hgMrylView.setOnClickListener(null);
    hgMrylView = null;
    hgSjlxView.setOnClickListener(null);
    hgSjlxView = null;
    sidebarCustomerView.setOnClickListener(null);
    sidebarCustomerView = null;
    hgBannerView.setOnClickListener(null);
    hgBannerView = null;
    sidebarCjcxView.setOnClickListener(null);
    sidebarCjcxView = null;
    sidebarBmczView.setOnClickListener(null);
    sidebarBmczView = null;
    // Every View field set in the constructor is cleared above exactly once, which is why each new
    // click binding needs a matching pair of lines here.
    sidebarBmlcView.setOnClickListener(null);
    sidebarBmlcView = null;
  }
}
