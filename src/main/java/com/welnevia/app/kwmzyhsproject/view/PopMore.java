/*
 * Builds a wrap-content popup menu for reporting an error, switching between night and day
 * styling, and picking one of three font sizes. The constructor inflates pop_topic_more, binds its
 * views through ButterKnife, and paints them from the stored night flag and font size. Each tap in
 * onViewClicked saves the new setting through SpUtils, posts an EventNightOrSize or ErrorFeedback
 * on the default EventBus for other screens, and then repaints this popup. changeMode and
 * sizeClick both reread SpUtils, so each save must come before the repaint that depends on it.
 */
package com.welnevia.app.kwmzyhsproject.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.mode.ErrorFeedback;
import com.welnevia.app.kwmzyhsproject.mode.EventNightOrSize;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class PopMore extends PopupWindow {
    /**
     * Fields from here down are filled by ButterKnife.bind in the constructor and stay null until
     * that call.
     */
    @BindView(R.id.error_feedback)
    TextView errorFeedback;
    @BindView(R.id.nighttime)
    TextView nighttime;
    @BindView(R.id.daytime)
    TextView daytime;
    @BindView(R.id.lin_pop)
    LinearLayout linPop;
    @BindView(R.id.pop_state)
    LinearLayout popState;


    @BindView(R.id.ig_small_size)
    ImageView igSmallSize;
    @BindView(R.id.ig_medium_size)
    ImageView igMediumSize;

    @BindView(R.id.ig_large_size)
    ImageView igLargeSize;
    /**
     * Root of the inflated layout, set as the popup's content and used again in show.
     */
    private View view;
    /**
     * Used for every SpUtils call and for every colour and drawable lookup.
     */
    private Context mContext;

    public PopMore(Context context) {
        this.mContext = context;
        // Inflated with a null parent, so the root's own layout_ attributes are dropped and the
        // popup's size comes from the WRAP_CONTENT calls below.
        view = LayoutInflater.from(context).inflate(R.layout.pop_topic_more, null);
        // Binding must come before changeMode below, because changeMode touches the bound views
        // and would hit null fields otherwise.
        ButterKnife.bind(this, view);
        setContentView(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // The stored night flag paints the popup on creation. changeMode then also marks the stored
        // font size.
        changeMode(SpUtils.getNight(mContext));
    }

    /**
     * One handler serves all six clickable views and dispatches on the view id. Size taps go
     * through changeFontSize, while mode taps save, post and repaint inline.
     */
    @OnClick({R.id.error_feedback, R.id.nighttime, R.id.daytime, R.id.small_size, R.id.medium_size, R.id.large_size})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.error_feedback:
                // Only this branch dismisses the popup. Night, day and size taps leave it open so
                // the user sees the change at once.
                ErrorFeedback feedback = new ErrorFeedback(true);
                EventBus.getDefault().post(feedback);
                dismiss();
                break;
            case R.id.nighttime:
                // The flag is saved before changeMode runs, because sizeClick reads it back from
                // SpUtils to pick the icon colour.
                SpUtils.saveNight(true, mContext);
                //夜间模式
                EventNightOrSize nightEvent = new EventNightOrSize(0, true);
                // Mode events carry 0 as the size and the new flag as the second argument, and are
                // posted before this popup repaints itself.
                EventBus.getDefault().post(nightEvent);
                changeMode(true);
                break;
            case R.id.daytime:
                //日间模式
                SpUtils.saveNight(false, mContext);
                EventNightOrSize dayEvent = new EventNightOrSize(0, false);
                EventBus.getDefault().post(dayEvent);
                changeMode(false);
                break;
            // 12, 13 and 14 are the values sizeClick tells apart. Tapping the size already chosen
            // still saves and posts it again.
            case R.id.small_size:
                //切换为小号字体
                changeFontSize(12);
                break;
            case R.id.medium_size:
                //切换为中号字体
                changeFontSize(13);
                break;
            case R.id.large_size:
                //切换为大号字体
                changeFontSize(14);
                break;
        }
    }

    /**
     * 保存字体大小并发出改变字体大小的事件消息
     *
     * @param size
     */
    private void changeFontSize(int size) {
        // The size is saved first. Later calls to changeMode reread it through SpUtils.getFontSize,
        // so the selection survives a mode switch.
        SpUtils.saveFontSize(size, mContext);
        // Size events carry the chosen size and pass false as the second argument, whatever the
        // stored night flag is.
        EventNightOrSize fontSizeEvent = new EventNightOrSize(size, false);
        EventBus.getDefault().post(fontSizeEvent);
        // Repaints only the three size icons and leaves backgrounds and text colours as they are.
        sizeClick(size);
    }


    //日夜间模式切换
    private void changeMode(boolean isNight) {
        // Each branch sets both containers' backgrounds and the feedback and night label colours,
        // gives the highlight shape to the label of the active mode, and clears the other label's
        // background.
        if (isNight) {
            //夜间模式
            linPop.setBackground(mContext.getDrawable(R.drawable.shape_btm_night));
            errorFeedback.setTextColor(mContext.getResources().getColor(R.color.night_color));
            nighttime.setTextColor(mContext.getResources().getColor(R.color.night_color));

            popState.setBackground(mContext.getDrawable(R.drawable.shape_pop_more_night));
            nighttime.setBackground(mContext.getDrawable(R.drawable.shape_night));
            daytime.setTextColor(mContext.getResources().getColor(R.color.gray1));
            daytime.setBackground(null);

            // getDrawable can return null, and then the feedback label keeps its previous icon.
            // setCompoundDrawables draws nothing without bounds, so the bounds are taken from the
            // drawable's minimum size.
            Drawable drawable = mContext.getDrawable(R.mipmap.pop_jc_night);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                errorFeedback.setCompoundDrawables(drawable, null, null, null);
            }
        } else {
            //日间模式
            linPop.setBackground(mContext.getDrawable(R.drawable.shape_btm));


            errorFeedback.setTextColor(mContext.getResources().getColor(R.color.hei));
            nighttime.setTextColor(mContext.getResources().getColor(R.color.hei));

            popState.setBackground(mContext.getDrawable(R.drawable.shape_pop_more));
            nighttime.setBackground(null);
            daytime.setBackground(mContext.getDrawable(R.drawable.shape_white));

            Drawable drawable = mContext.getDrawable(R.mipmap.pop_jc);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                errorFeedback.setCompoundDrawables(drawable, null, null, null);
            }
        }
        // At construction this is what first shows the stored size. Any stored value other than 12
        // or 13 marks the large icon.
        sizeClick(SpUtils.getFontSize(mContext));
    }

    /**
     * Marks one size icon as selected and gives the other two huizt. The selected icon is baizt at
     * night and heizt by day. For example, 13 by day sets medium to heizt and small and large to
     * huizt. Any value that is not 12 or 13 lands in the last branch.
     */
    private void sizeClick(int sizeType) {
        if (sizeType == 12) {
            if (SpUtils.getNight(mContext)) {
                igSmallSize.setImageResource(R.mipmap.baizt);
            } else {
                igSmallSize.setImageResource(R.mipmap.heizt);
            }
            igMediumSize.setImageResource(R.mipmap.huizt);
            igLargeSize.setImageResource(R.mipmap.huizt);
        } else if (sizeType == 13) {
            if (SpUtils.getNight(mContext)) {
                igMediumSize.setImageResource(R.mipmap.baizt);
            } else {
                igMediumSize.setImageResource(R.mipmap.heizt);
            }
            igSmallSize.setImageResource(R.mipmap.huizt);
            igLargeSize.setImageResource(R.mipmap.huizt);
        } else {
            //14
            if (SpUtils.getNight(mContext)) {
                igLargeSize.setImageResource(R.mipmap.baizt);
            } else {
                igLargeSize.setImageResource(R.mipmap.heizt);
            }
            igSmallSize.setImageResource(R.mipmap.huizt);
            igMediumSize.setImageResource(R.mipmap.huizt);
        }
    }

    public void show() {
        // Places the popup in the top-right corner of the window, 30 px in from the right edge and
        // 220 px down from the top.
        showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 30, 220);
    }

}
