/*
 * Shows a full-width, centered dialog with two links and two buttons. The links open
 * BaseWebActivity with a "url" and a "title" extra. The buttons only forward to the FirstClick
 * callback given at construction. The view is built in onCreate, so nothing is inflated until the
 * dialog is first shown.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.BaseWebActivity;

public class FirstDialog extends Dialog {
    private FirstClick firstClick;
    private Context context;

    /**
     * The context and callback are kept for the listeners set up in initView. Because the links
     * call startActivity on this context, it must be one that can start activities.
     */
    public FirstDialog(Context context, FirstClick firstClick) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.firstClick = firstClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_first, null);
        TextView tvUserAgreement = view.findViewById(R.id.tv_xieyi);
        TextView tvPrivacy = view.findViewById(R.id.tv_yinsi);
        TextView agree = view.findViewById(R.id.tv_agree);
        TextView liulan = view.findViewById(R.id.tv_liulan);
        setContentView(view);
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BaseWebActivity.class);
                // The "url" extra carries the literal key "local1" rather than a web address, and
                // the title is the user agreement heading.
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
        // Neither button dismisses the dialog, so closing it is left to the FirstClick
        // implementation.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstClick.agree();
            }
        });
        liulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstClick.onAgree();
            }
        });


        // The window attributes are read, changed and written back, so the dialog spans the screen
        // width, keeps its content height and sits in the middle.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    public interface FirstClick {
        void agree();

        void onAgree();
    }
}
