/*
 * Shows a login choice dialog 80% of the screen wide, whose two action views, tv_wx and tv_phone,
 * are blocked until the ctvChoose box is checked. Once it is checked, a tap calls onLeft or
 * onRight on the registered OnLoginDialogListener and then dismisses the dialog. The other two
 * links open BaseWebActivity for the agreement and privacy pages. The listener is read at tap
 * time, so setLoginDialogListener may be called before or after the dialog is shown.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;

public class LoginDialog extends Dialog {
    private Context context;
    private TextView tvWX;
    private TextView tvPhone;
    private TextView tvUserAgreement;
    private TextView tvPrivacy;
    private CheckedTextView ctvChoose;
    /**
     * While this is null, the two action views do nothing once the box is checked, and the dialog
     * stays open.
     */
    private OnLoginDialogListener listener;

    public LoginDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    public void setLoginDialogListener(OnLoginDialogListener listener) {
        this.listener = listener;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialogs_login, null);
        tvWX = view.findViewById(R.id.tv_wx);
        tvPhone = view.findViewById(R.id.tv_phone);
        tvUserAgreement = view.findViewById(R.id.tv_user_agreement);
        tvPrivacy = view.findViewById(R.id.tv_privacy);
        ctvChoose = view.findViewById(R.id.ctv_choose);
        setContentView(view);
        tvWX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the box is unchecked, a long toast asks the user to read and agree to both
                // documents, and the handler returns before the listener is reached.
                if (!ctvChoose.isChecked()) {
                    Toast.makeText(context, "请详细阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_LONG).show();
                    return;
                }
                // The callback runs before dismiss, so it still sees the dialog showing.
                if (listener != null) {
                    listener.onLeft();
                    dismiss();
                }
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ctvChoose.isChecked()) {
                    Toast.makeText(context, "请详细阅读并同意《用户协议》《隐私政策》", Toast.LENGTH_LONG).show();
                    return;
                }
                if (listener != null) {
                    listener.onRight();
                    dismiss();
                }
            }
        });
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", "local1");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        });
        tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                intent.putExtra("url", "local3");
                intent.putExtra("title", "隐私政策");
                context.startActivity(intent);
            }
        });
        // A CheckedTextView does not flip its own state on click, so the toggle is done here. The
        // action handlers read this state on each tap.
        ctvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ctvChoose.setChecked(!ctvChoose.isChecked());
            }
        });

        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The integer arithmetic multiplies before dividing to keep precision: a 1080 px wide
        // screen gives 1080 * 8 / 10 = 864 px.
        layoutParams.width = d.widthPixels * 8 / 10;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }


    public interface OnLoginDialogListener {
        void onLeft();

        void onRight();
    }

}
