/*
 * Shows one previously missed question taken from the arguments' ErrorInfo: the decoded HTML title
 * and analysis, the wrongly chosen option, the correct letter and a RecyclerView of options. Each
 * option row is styled from its OptionsInfo mode and status. A tap stores the 1-based pick in
 * errorInfo's options array, and judge grades it against the answer letter by setting status
 * values in dataList. The list is then redrawn. Taps stop grading once any option has a nonzero
 * status, or once the analysis button has turned isChoice off. Night-mode and font-size events
 * from EventBus restyle the fixed views and redraw the rows.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.CommonAdapter;
import com.welnevia.app.kwmzyhsproject.adpter.CoomonViewHolder;
import com.welnevia.app.kwmzyhsproject.base.BaseFragment;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.EventNightOrSize;
import com.welnevia.app.kwmzyhsproject.mode.OptionsInfo;
import com.welnevia.app.kwmzyhsproject.utlis.DecodeUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.Utils;
import com.welnevia.app.kwmzyhsproject.view.MyImageGetter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ErrorFragment extends BaseFragment {
    /**
     * Created in initView, and initData, the click handler and the event handler all notify it, so
     * initView must run before any of them.
     */
    private CommonAdapter adapter;
    /**
     * Backing list shared by the adapter, the click handler and judge; the adapter is given this
     * same instance, so it is changed in place and never replaced.
     */
    private List<OptionsInfo> dataList = new ArrayList<>();
    /**
     * True until the analysis button is pressed; while false, a tap on an option only shows a
     * toast.
     */
    private boolean isChoice = true;
    /**
     * Question read from the arguments in initData; the row binder reads it and the click handler
     * writes its options array and answered flag.
     */
    private ErrorInfo errorInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dotopic, container, false);
        // Binding comes first because initView and initData use the bound views at once.
        ButterKnife.bind(this, view);
        // Registered with the first view and unregistered in onDestroy, so a view created again
        // while the fragment lives does not register it twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // initView builds the adapter that initData notifies, so this order is required.
        initView();
        initData();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            errorInfo = (ErrorInfo) bundle.getSerializable("errorInfo");
            /**
             *显示试题
             */
            String title = DecodeUtils.getDecodeStr(errorInfo.getTitle());
            // The title HTML is decoded first, then rendered with an image getter that is given
            // the view the text goes into.
            topicTmTitle.setText(Html.fromHtml(title, new MyImageGetter(getContext(), topicTmTitle), null));
            topicTmCwxx.setText("你选择的错误选项为：" + errorInfo.getErroranswer());
            String answer = errorInfo.getAnswer();
            topicAnswer.setText(answer);
            String jiexi = DecodeUtils.getDecodeStr(errorInfo.getFenxi());
            topicJiexi.setText(Html.fromHtml(jiexi, new MyImageGetter(getContext(), topicJiexi), null));
            List<OptionsInfo> optionList = errorInfo.getOptionList();
            // Cleared before the empty check, so a question with no options leaves the list empty
            // instead of keeping old rows.
            dataList.clear();
            if (optionList == null || optionList.size() == 0) return;
            dataList.addAll(optionList);
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        // Made visible here because this screen always shows the wrongly chosen option.
        topicTmCwxx.setVisibility(View.VISIBLE);
        // Applies the stored night setting at creation; later changes arrive through
        // onEventNightOrSize.
        changeNight(SpUtils.getNight(mContext));
        adapter = new CommonAdapter<OptionsInfo>(dataList, R.layout.item_topic, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View itemview, int viewType) {
                return new ViewHolder(itemview);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, OptionsInfo data) {
                final ViewHolder vh = (ViewHolder) holder;

                String html = data.getInfo();
                // The image getter is used only when the option text contains the topic_src
                // string; other options render as plain HTML.
                if (html.contains(getString(R.string.topic_src))) {
                    vh.tvCheckTitle.setText(Html.fromHtml(html, new MyImageGetter(mContext, vh.tvCheckTitle), null));
                } else {
                    vh.tvCheckTitle.setText(Html.fromHtml(html));
                }
                // Font size and night mode are re-read from SpUtils on every bind, so redrawing
                // the list is enough for rows to follow a change.
                int size = SpUtils.getFontSize(mContext);
                vh.tvCheckTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, size));
                boolean night = SpUtils.getNight(mContext);
                Drawable drawable = null, drawableLeft = null;
                // Mode 1 styles by graded status: 0 gets the plain background, 2 gets the error
                // background and error icon, and any other value gets the correct background and
                // correct icon. For example, if judge marks the pick 2 and the answer 1, the
                // picked row takes the error style and the answer row the correct style.
                if (data.getMode() == 1) {
                    /** 作答状态（0、未做；1、已做；2、已答错）*/
                    if (data.getImgStatus() == 0) {//未做
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_null_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_null);
                        }
                    } else if (data.getImgStatus() == 2) {//已答错
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_error_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_error);
                        }
                        drawableLeft = mContext.getDrawable(R.mipmap.error);
                    } else {//已作答
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_correct_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_correct);
                        }
                        drawableLeft = mContext.getDrawable(R.mipmap.correct);
                    }
                    setLeftDrawable(drawableLeft, vh.tvCheckTitle);
                    setBackground(drawable, vh.tvCheckTitle);
                    // The answer section is shown once errorInfo is flagged answered, which the
                    // click handler does before redrawing.
                    if (errorInfo.isIsanswer()) {
                        topicMode.setVisibility(View.VISIBLE);
                    }
                } else if (data.getMode() == 3) {
                    if (errorInfo.getOptions()[0] == position + 1) {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_examination_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_examination);
                        }
                        vh.tvCheckTitle.setChecked(true);
                    } else {
                        if (night) {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_null_night);
                        } else {
                            drawable = mContext.getDrawable(R.drawable.shape_topic_null);
                        }
                        vh.tvCheckTitle.setChecked(false);
                    }
                }
                // With a null drawable the compound drawables are cleared, but setBackground
                // leaves the row's existing background.
                setLeftDrawable(drawableLeft, vh.tvCheckTitle);
                setBackground(drawable, vh.tvCheckTitle);
                vh.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A nonzero status on any option means the question was already graded, so
                        // further taps are ignored.
                        for (OptionsInfo optionsInfo : dataList) {
                            if (optionsInfo.getImgStatus() != 0) {
                                return;
                            }
                        }
                        if (!isChoice) {
                            showtoast("已经查看解析无法练习此题");
                            return;
                        }
                        // A checked row clears the pick to 0, and an unchecked one stores its
                        // 1-based position. Both paths flag the question answered and then grade
                        // position+1.
                        if (vh.tvCheckTitle.isChecked()) {
                            Integer[] options = errorInfo.getOptions();
                            options[0] = 0;
                            errorInfo.setOptions(options);
                            errorInfo.setIsanswer(true);
                        } else {
                            Integer[] options = errorInfo.getOptions();
                            options[0] = position + 1;
                            errorInfo.setOptions(options);
                            errorInfo.setIsanswer(true);
                        }
                        judge(position+1);
                        // Redraws every row so each one re-reads its new status and the options
                        // array.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        topicXxRecycle.setLayoutManager(layoutManager);
        topicXxRecycle.setAdapter(adapter);
        topicXxRecycle.setNestedScrollingEnabled(false);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
     * minimum size. Null removes any icon left over from a recycled row.
     */
    private void setLeftDrawable(Drawable drawableLeft, CheckedTextView tvCheckTitle) {
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
            tvCheckTitle.setCompoundDrawables(drawableLeft, null, null, null);
        } else {
            tvCheckTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A null drawable leaves the current background as it is.
     */
    private void setBackground(Drawable drawable, CheckedTextView tvCheckTitle) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCheckTitle.setBackground(drawable);
        }
    }

    /**
     * Row holder for the option list; its one view is assigned by
     * ErrorFragment$ViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Grades a 1-based pick by mapping the answer letter A to F onto 1 to 6. For example, answer
     * "C" with chosen 2 sets dataList[1] to 2 and dataList[2] to 1, while chosen 3 sets only
     * dataList[2] to 1. chosen must lie between 1 and dataList.size().
     */
    private void judge(int chosen) {
        int answerPosition;
        switch (errorInfo.getAnswer()) {
            case "A":
                answerPosition = 1;
                break;
            case "B":
                answerPosition = 2;
                break;
            case "C":
                answerPosition = 3;
                break;
            case "D":
                answerPosition = 4;
                break;
            case "E":
                answerPosition = 5;
                break;
            case "F":
                answerPosition = 6;
                break;
            default:
                // An unknown letter gives 0: a pick is then marked wrong and no option right.
                answerPosition = 0;
                break;
        }
        if (chosen == answerPosition) {
            dataList.get(chosen - 1).setImgStatus(1);
        } else {
            dataList.get(chosen - 1).setImgStatus(2);
            if (answerPosition > 0) dataList.get(answerPosition - 1).setImgStatus(1);
        }
    }

    /**
     * Analysis button: turns isChoice off so that later option taps toast instead of grading,
     * shows the answer section and flags the question answered.
     */
    @OnClick(R.id.topic_ckjx)
    void onView(View view) {
        switch (view.getId()) {
            case R.id.topic_ckjx:
                if (isChoice) {
                    //练习结束
                    isChoice = false;
                }
                topicMode.setVisibility(View.VISIBLE);
                errorInfo.setIsanswer(true);
                break;
        }
    }

    /**
     * Delivered on the main thread. A size of 0 means the event carries a night-mode change, and
     * any other value is a new font size.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize event) {
        if (event.getSize() == 0) {
            changeNight(event.isNight());
        } else {
            changeSize(event.getSize());
        }
        // Rows restyle on redraw because they read night mode and font size from SpUtils, not from
        // the event.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the title is resized here; option rows take the size from SpUtils when they are
     * redrawn.
     */
    private void changeSize(int size) {
        topicTmTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, size));
    }

    /**
     * Switches the title, analysis and both tag text colors and the two section backgrounds
     * between the night and day resources.
     */
    private void changeNight(boolean night) {
        if (night) {
            topicJiexi.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicTmTitle.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicAnswerTag.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicJiexiTag.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicAnswerLin.setBackground(mContext.getDrawable(R.drawable.shape_btm_night));
            topicJiexiLin.setBackground(mContext.getDrawable(R.drawable.shape_btm_night));
        } else {
            topicJiexi.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicTmTitle.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicAnswerTag.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicJiexiTag.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicAnswerLin.setBackground(mContext.getDrawable(R.drawable.shape_btm));
            topicJiexiLin.setBackground(mContext.getDrawable(R.drawable.shape_btm));
        }
    }

    /**
     * The views below are assigned by ErrorFragment_ViewBinding when ButterKnife.bind runs and
     * cleared by its unbind.
     */
    @BindView(R.id.topic_tm_title)
    HtmlTextView topicTmTitle;
    @BindView(R.id.topic_tm_cwxx)
    TextView topicTmCwxx;
    @BindView(R.id.topic_xx_recycle)
    RecyclerView topicXxRecycle;
    @BindView(R.id.topic_ckjx)
    TextView topicCkjx;
    @BindView(R.id.topic_answer)
    TextView topicAnswer;
    @BindView(R.id.topic_answer_lin)
    LinearLayout topicAnswerLin;
    @BindView(R.id.topic_jiexi)
    HtmlTextView topicJiexi;
    @BindView(R.id.topic_jiexi_lin)
    LinearLayout topicJiexiLin;
    @BindView(R.id.topic_mode)
    LinearLayout topicMode;
    @BindView(R.id.topic_answer_tag)
    TextView topicAnswerTag;
    @BindView(R.id.topic_jiexi_tag)
    TextView topicJiexiTag;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
