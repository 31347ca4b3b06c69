/*
 * Connects PayActivity's fields to views in its layout and routes taps on six views to its
 * onClick. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. The six click targets are also kept in private fields, so unbind can
 * later detach their listeners. unbind clears every field and listener it set, and may be called
 * only once per binding.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PayActivity target;

  /**
   * Held so unbind can remove the listener installed on each view. PayActivity has no fields for
   * tv_pay, back or rl_wxpay, so these fields are the binding's only references to those three
   * views.
   */
  private View viewLlYgy;
  private View viewLlLgy;
  private View viewLlYn;
  private View viewTvPay;
  private View viewBack;
  private View viewRlWxpay;

  /**
   * Uses the window's decor view as the search root, so a view id anywhere in the activity's
   * window can be found.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view is of another type, the lookup throws with a message naming
    // the quoted field. A layout that loses tv_money therefore fails here, at bind time, rather
    // than with a later null.
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.imgChooseYgy = Utils.findRequiredViewAsType(source, R.id.img_choose_ygy, "field 'imgChooseYgy'", ImageView.class);
    target.tvYgyyj = Utils.findRequiredViewAsType(source, R.id.tv_ygyyj, "field 'tvYgyyj'", TextView.class);
    // Views that are both fields and click targets are found once and then cast separately. The
    // same instance is kept in viewLlYgy, so the view given the listener is the one released
    // later.
    view = Utils.findRequiredView(source, R.id.ll_ygy, "field 'llYgy' and method 'onClick'");
    target.llYgy = Utils.castView(view, R.id.ll_ygy, "field 'llYgy'", RelativeLayout.class);
    viewLlYgy = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before it re-enables, then
    // forwards the view to onClick, where the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgChooseLgy = Utils.findRequiredViewAsType(source, R.id.img_choose_lgy, "field 'imgChooseLgy'", ImageView.class);
    target.tvLgyyj = Utils.findRequiredViewAsType(source, R.id.tv_lgyyj, "field 'tvLgyyj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lgy, "field 'llLgy' and method 'onClick'");
    target.llLgy = Utils.castView(view, R.id.ll_lgy, "field 'llLgy'", RelativeLayout.class);
    viewLlLgy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgChooseYn = Utils.findRequiredViewAsType(source, R.id.img_choose_yn, "field 'imgChooseYn'", ImageView.class);
    target.tvYnyj = Utils.findRequiredViewAsType(source, R.id.tv_ynyj, "field 'tvYnyj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yn, "field 'llYn' and method 'onClick'");
    target.llYn = Utils.castView(view, R.id.ll_yn, "field 'llYn'", RelativeLayout.class);
    viewLlYn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIsWeixin = Utils.findRequiredViewAsType(source, R.id.iv_is_weixin, "field 'ivIsWeixin'", CheckedTextView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", ScrollView.class);
    target.rlPay = Utils.findRequiredViewAsType(source, R.id.rl_pay, "field 'rlPay'", ScrollView.class);
    target.tvOutofdate = Utils.findRequiredViewAsType(source, R.id.tv_outofdate, "field 'tvOutofdate'", TextView.class);
    target.llQusTime = Utils.findRequiredViewAsType(source, R.id.ll_qus_time, "field 'llQusTime'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.relHead = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'relHead'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Found without a cast because only the listener is needed; the description names the method
    // rather than a field.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "method 'onClick'");
    viewRlWxpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mTvMoney = null;
    target.imgChooseYgy = null;
    target.tvYgyyj = null;
    target.llYgy = null;
    target.imgChooseLgy = null;
    target.tvLgyyj = null;
    target.llLgy = null;
    target.imgChooseYn = null;
    target.tvYnyj = null;
    target.llYn = null;
    target.ivIsWeixin = null;
    target.rlVip = null;
    target.rlPay = null;
    target.tvOutofdate = null;
    target.llQusTime = null;
    target.titletext = null;
    target.relHead = null;
    target.imgBack = null;

    // Removing each listener stops these views from calling onClick on an activity whose view
    // fields are now null.
    viewLlYgy.setOnClickListener(null);
    viewLlYgy = null;
    viewLlLgy.setOnClickListener(null);
    viewLlLgy = null;
    viewLlYn.setOnClickListener(null);
    viewLlYn = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlWxpay.setOnClickListener(null);
    viewRlWxpay = null;
  }
}
