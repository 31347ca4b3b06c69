/*
 * Shows a full-width bottom dialog with two options, sjnl and zysw, which set a stored level to
 * 511 or 510. setSelectDialog builds a new Dialog on each call, finds the views, shows the tick
 * for the option that matches SpUtils.getLevel, wires the clicks, and then sizes and shows the
 * window. A tap saves the level, posts a Level event on the default EventBus and closes the
 * dialog. setDialogNull dismisses and drops the current dialog.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.mode.Level;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class SelectDialog {
    /**
     * Holds the dialog from the latest setSelectDialog call, and setDialogNull clears it.
     */
    private Dialog dialog;
    private View view;
    private RelativeLayout sjnl;
    private RelativeLayout zysw;
    private ImageView imgSjnl;
    private ImageView imgZysw;

    public void setSelectDialog(final Context context) {
        dialog = new Dialog(context, R.style.MyDialogStyle);
        // findView searches this view, so it has to run after the inflate.
        view = View.inflate(context, R.layout.select_dialog, null);
        //控件初始化
        findView();
        //界面初始化
        initView(context);
        //点击事件
        viewOnclick(context);

        dialog.setContentView(view);
        // An outside tap closes the dialog without saving or posting anything.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Stretches the window to the screen width and pins it to the bottom edge, while its
        // height follows the content.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        dialog.show();

    }

    /**
     * 控件初始化
     */
    private void findView() {
        sjnl = view.findViewById(R.id.select_sjnl);
        zysw = view.findViewById(R.id.select_zysw);
        imgSjnl = view.findViewById(R.id.sjnl_img);
        imgZysw = view.findViewById(R.id.zysw_img);
    }

    /**
     * 界面初始化
     */
    private void initView(Context context) {
        // A stored level other than 511 or 510 leaves both tick images as the layout declares
        // them.
        if (SpUtils.getLevel(context) == 511) {
            imgSjnl.setVisibility(View.VISIBLE);
            imgZysw.setVisibility(View.GONE);
        } else if (SpUtils.getLevel(context) == 510) {
            imgSjnl.setVisibility(View.GONE);
            imgZysw.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击事件
     */
    private void viewOnclick(final Context context) {
        sjnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuanxiang(511, context);
            }
        });
        zysw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xuanxiang(510, context);
            }
        });
    }

    /**
     * 选项事件
     */
    private void xuanxiang(int level, Context context) {
        // Only 511 and 510 act. Any other value leaves the dialog open and saves and posts
        // nothing. The level is saved before the post, so subscribers that read SpUtils already
        // see the new value.
        Level levelEvent = new Level();
        if (level == 511) {
            imgSjnl.setVisibility(View.VISIBLE);
            imgZysw.setVisibility(View.GONE);
            SpUtils.saveLevel(level, context);
            levelEvent.setLevel(level);
            EventBus.getDefault().post(levelEvent);
            dialog.dismiss();
        } else if (level == 510) {
            imgSjnl.setVisibility(View.GONE);
            imgZysw.setVisibility(View.VISIBLE);
            SpUtils.saveLevel(level, context);
            levelEvent.setLevel(level);
            EventBus.getDefault().post(levelEvent);
            dialog.dismiss();
        }
    }

    public void setDialogNull() {
        // A second call finds null and does nothing.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
