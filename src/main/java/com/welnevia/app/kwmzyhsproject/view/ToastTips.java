/*
 * Shows short messages in a custom centred toast built from toast_layout. The static makeText
 * overloads create the shared instance on first use and then only replace its text and duration,
 * so each new message reuses the toast already made.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.welnevia.app.kwmzyhsproject.R;

/*
* 提示框
*/
public class ToastTips extends Toast {
    /**
     * One shared instance. It keeps the application Context of its first creation and reuses it
     * for every later message.
     */
    private static ToastTips instance;
    /**
     * Label inside the inflated layout, and both setText overrides write into it.
     */
    private final TextView textView;
    private Context context;

    public ToastTips(Context context) {
        super(context);
        // Resolves string ids in setText(int). When the toast is made through makeText, this is
        // the application Context.
        this.context = context;
        setGravity(Gravity.CENTER, 0, 0);
        // Inflated with a null parent, and setView then puts it in place of the toast's default
        // view.
        View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        textView = view.findViewById(R.id.tips_toast);
        setView(view);
        setDuration(Toast.LENGTH_SHORT);
    }

    /**
     * 获取提示框并设置提示信息
     *
     * @param context
     * @param text
     * @return
     */
    public static ToastTips makeText(Context context, CharSequence text) {
        // Only the first call's context is used, and later contexts are ignored. Taking the
        // application Context keeps the shared toast from holding an Activity.
        if (instance == null) {
            instance = new ToastTips(context.getApplicationContext());
        }
        instance.setText(text);
        // The duration is reset on each call, so a duration passed to an earlier overload doesn't
        // carry over.
        instance.setDuration(Toast.LENGTH_SHORT);
        return instance;
    }

    /**
     * 获取提示框并设置提示信息
     *
     * @param context
     * @param resId
     * @return
     */
    public static ToastTips makeText(Context context, int resId) {
        if (instance == null) {
            instance = new ToastTips(context.getApplicationContext());
        }
        instance.setText(resId);
        instance.setDuration(Toast.LENGTH_SHORT);
        return instance;
    }

    /**
     * 获取提示框并设置提示信息
     *
     * @param context
     * @param text
     * @return
     */
    public static ToastTips makeText(Context context, CharSequence text, int duration) {
        if (instance == null) {
            instance = new ToastTips(context.getApplicationContext());
        }
        instance.setText(text);
        instance.setDuration(duration);
        return instance;
    }

    /**
     * 获取提示框并设置提示信息
     *
     * @param context
     * @param resId
     * @return
     */
    public static ToastTips makeText(Context context, int resId, int duration) {
        if (instance == null) {
            instance = new ToastTips(context.getApplicationContext());
        }
        instance.setText(resId);
        instance.setDuration(duration);
        return instance;
    }


    @Override
    public void setText(int resId) {
        // Overridden so the text lands in the custom label. The id is resolved at once, so an
        // unknown id throws Resources.NotFoundException.
        textView.setText(context.getString(resId));
    }

    @Override
    public void setText(CharSequence s) {
        // A null text throws NullPointerException from toString.
        textView.setText(s.toString());
    }


}
