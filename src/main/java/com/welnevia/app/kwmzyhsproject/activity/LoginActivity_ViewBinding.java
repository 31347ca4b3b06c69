/*
 * Connects LoginActivity's two input fields and six clickable views to its layout. The constructor
 * looks up each view by id, stores it, and installs a listener that forwards to the single
 * onViewClicked handler, which tells the buttons apart by view id. unbind reverses this and sets
 * the bound fields to null, so the activity must not use them afterwards.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clicked view is held only so unbind can remove its listener.
   */
  private View viewBtnUesr;

  private View viewBtnTip;

  private View viewBtnLogin;

  private View viewRegNow;

  private View viewForgetPassword;

  private View viewBtnWeixin;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The single-argument form searches the window's decor view, so setContentView must have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view is not an EditText.
    target.editTextTel = Utils.findRequiredViewAsType(source, R.id.editText_tel, "field 'editTextTel'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_uesr, "method 'onViewClicked'");
    viewBtnUesr = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step runs on the
    // main thread, so taps in quick succession usually reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tip, "method 'onViewClicked'");
    viewBtnTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_reg_now, "method 'onViewClicked'");
    viewRegNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forget_password, "method 'onViewClicked'");
    viewForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weixin, "method 'onViewClicked'");
    viewBtnWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextTel = null;
    target.editTextPassword = null;

    // Listeners are removed so the views no longer reach the activity through them.
    viewBtnUesr.setOnClickListener(null);
    viewBtnUesr = null;
    viewBtnTip.setOnClickListener(null);
    viewBtnTip = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewRegNow.setOnClickListener(null);
    viewRegNow = null;
    viewForgetPassword.setOnClickListener(null);
    viewForgetPassword = null;
    viewBtnWeixin.setOnClickListener(null);
    viewBtnWeixin = null;
  }
}
