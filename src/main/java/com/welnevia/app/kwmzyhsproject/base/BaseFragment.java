package com.welnevia.app.kwmzyhsproject.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welnevia.app.kwmzyhsproject.view.ToastTips;

/**
 * Base of the question fragments: keeps the host context and shows the shared toast.
 */
public class BaseFragment extends Fragment {
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is null until onAttach, so showtoast() only works while the fragment is
        // attached.
        mContext = context;
    }

    public void showtoast(String msg) {
        ToastTips.makeText(mContext, msg).show();
    }
}
