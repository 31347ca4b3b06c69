/*
 * Shows a confirm dialog with a title and up to two buttons, sized to 80% of the screen width,
 * that back and outside taps cannot close. The constructors only store the texts. The layout is
 * built in onCreate, which runs when the dialog is first shown. Each button calls the matching
 * OnDialogListener method and then dismisses the dialog.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;

public class UniversalDialog extends Dialog {
    private String leftString;
    private String rightString;
    private String title;
    private Context context;
    private OnDialogListener dialogListener;
    /**
     * When true the left button is hidden. Only the third constructor sets it.
     */
    private boolean isShowLeftBtn;

    /**
     * Uses the default dialog theme and leaves all texts null, so the title and both buttons show
     * empty text.
     */
    public UniversalDialog(Context context) {
        super(context);
        this.context = context;
    }

    public UniversalDialog(Context context, String title, String leftString, String rightString) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.leftString = leftString;
        this.rightString = rightString;
        this.title = title;
    }

    /**
     * Leaves leftString null. Passing true also hides the left button.
     */
    public UniversalDialog(Context context, String title, String rightString, boolean isShowLeftBtn) {
        super(context, R.style.DialogStyle);
        this.context = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = rightString;
    }

    /**
     * Must be called before any button is tapped, because the click handlers call the listener
     * without a null check.
     */
    public void setDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.universal_dialog, null);
        TextView btnLeft = view.findViewById(R.id.dialog_left);
        TextView btnRight = view.findViewById(R.id.dialog_right);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        setContentView(view);
        // Back presses and outside taps are ignored, so the buttons are the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        btnLeft.setText(leftString);
        btnRight.setText(rightString);
        tvTitle.setText(title);


        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so the dialog is still showing while it runs.
                dialogListener.onLeft();
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onRight();
                dismiss();
            }
        });

        if (isShowLeftBtn) {
            btnLeft.setVisibility(View.GONE);
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();//获取屏幕尺寸
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying before dividing keeps the integer result: 1080 px gives 1080*8/10 = 864,
        // whereas dividing 8/10 first would give 0.
        params.width = dm.widthPixels * 8 / 10;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

    }

    public interface OnDialogListener {
         void onLeft();
         void onRight();
    }
}
