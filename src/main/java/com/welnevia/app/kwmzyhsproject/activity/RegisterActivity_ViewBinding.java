/*
 * Connects RegisterActivity's view fields to the views of its layout, and routes clicks on the
 * code image, the register button and the back view to the activity's onViewClicked. unbind undoes
 * all of it. The constructor looks up each view by id within the source view and assigns it
 * straight into the activity's fields. The three click targets are also kept here so unbind can
 * detach their listeners. unbind works only once, and afterwards the activity holds no bound
 * views.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnevia.app.kwmzyhsproject.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0700a5;

  private View view7f07004b;

  private View view7f070044;

  /**
   * Searches the window's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.titletext, "field 'titletext'", TextView.class);
    target.registeredPhone = Utils.findRequiredViewAsType(source, R.id.registered_phone, "field 'registeredPhone'", EditText.class);
    target.registeredPwd = Utils.findRequiredViewAsType(source, R.id.registered_pwd, "field 'registeredPwd'", EditText.class);
    target.registeredPwd2 = Utils.findRequiredViewAsType(source, R.id.registered_pwd2, "field 'registeredPwd2'", EditText.class);
    target.registeredHabit = Utils.findRequiredViewAsType(source, R.id.registered_habit, "field 'registeredHabit'", EditText.class);
    target.registeredCode = Utils.findRequiredViewAsType(source, R.id.registered_code, "field 'registeredCode'", EditText.class);
    // The image view is both a bound field and a click target, so it is fetched untyped first,
    // kept for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_registered_code, "field 'ivRegisteredCode' and method 'onViewClicked'");
    target.ivRegisteredCode = Utils.castView(view, R.id.iv_registered_code, "field 'ivRegisteredCode'", ImageView.class);
    view7f0700a5 = view;
    // Each of the three listeners passes the clicked view itself to the one shared onViewClicked
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_registered, "field 'btnRegistered' and method 'onViewClicked'");
    target.btnRegistered = Utils.castView(view, R.id.btn_registered, "field 'btnRegistered'", TextView.class);
    view7f07004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a listener only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f070044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call finds target already null and throws here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.registeredPhone = null;
    target.registeredPwd = null;
    target.registeredPwd2 = null;
    target.registeredHabit = null;
    target.registeredCode = null;
    target.ivRegisteredCode = null;
    target.btnRegistered = null;

    // Removing the listeners drops the references that their anonymous classes hold to the
    // activity.
    view7f0700a5.setOnClickListener(null);
    view7f0700a5 = null;
    view7f07004b.setOnClickListener(null);
    view7f07004b = null;
    view7f070044.setOnClickListener(null);
    view7f070044 = null;
  }
}
