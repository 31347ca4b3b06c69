/*
 * Builds and shows a note-editing dialog on demand, without being a Dialog itself. setNoteDialog
 * inflates the layout, prefills any existing text, wires the buttons and shows the dialog. A
 * confirmed non-empty note is posted on the default EventBus as a NoteInfo carrying the caller's
 * position. setDialogNull closes the current dialog and drops it.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.mode.NoteInfo;

import org.greenrobot.eventbus.EventBus;

public class NoteDialog {
    private Dialog dialog;
    private View view;
    private TextView left;
    private TextView right;
    private EditText note;
    private ToastTips toast;
    /**
     * A new Dialog and view are created on every call. pos is not used here except to be handed
     * back in the posted NoteInfo.
     */
    public void setNoteDialog(Context context, int pos,String notes){
        dialog=new Dialog(context, R.style.DialogStyle);
        view=View.inflate(context, R.layout.note_dialog,null);
        findView();
        if (notes!=null){
            note.setText(notes);
            // Puts the cursor after the prefilled text, for example at index 5 for a
            // five-character note.
            note.setSelection(notes.length());
        }
        viewOnclick(context,pos);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        Window window=dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = d.widthPixels * 8 / 10;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity= Gravity.CENTER;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    private void findView() {
        left=view.findViewById(R.id.dialog_left);
        right=view.findViewById(R.id.dialog_right);
        note=view.findViewById(R.id.dialog_note);
        note.setFocusable(true);
    }

    private void viewOnclick(Context context,int pos) {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the text is trimmed, a note of only spaces counts as empty: it shows a
                // toast and keeps the dialog open.
                String s=note.getText().toString().trim();
                if (s.isEmpty()){
                    showToast("笔记不能为空!",context);
                }else {
                    EventBus.getDefault().post(new NoteInfo(pos,s));
                    dialog.dismiss();
                }
            }
        });
    }

    public void setDialogNull(){
        // The null check lets this be called repeatedly, or before any dialog was built.
        if (dialog!=null) {
            dialog.dismiss();
            dialog=null;
        }
    }

    private void showToast(String message,Context context) {
        // One ToastTips is created lazily with the first context passed, then reused for later
        // messages.
        if (toast == null) {
            toast = new ToastTips(context);
        }
        toast.setText(message);
        toast.show();

    }
}
