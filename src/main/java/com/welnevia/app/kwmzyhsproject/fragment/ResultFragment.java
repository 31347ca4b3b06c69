/*
 * Shows one answered question for review. It displays the decoded title and analysis as HTML with
 * inline images, the correct answer, the option the user picked, the user's note, and a
 * RecyclerView of options styled by their status. onCreateView binds the views and registers with
 * EventBus, then runs initView, which builds the adapter, sets visibility and applies night
 * colours. It then runs initData, which fills the views from the Topic in the arguments. Tapping
 * topicAddNote opens a NoteDialog for this question's pos. NoteInfo events with the same pos
 * replace the note, and EventNightOrSize events restyle the views and rebind every option row.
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
import android.widget.RelativeLayout;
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
import com.welnevia.app.kwmzyhsproject.mode.EventNightOrSize;
import com.welnevia.app.kwmzyhsproject.mode.NoteInfo;
import com.welnevia.app.kwmzyhsproject.mode.OptionsInfo;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.utlis.DecodeUtils;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.Utils;
import com.welnevia.app.kwmzyhsproject.view.MyImageGetter;
import com.welnevia.app.kwmzyhsproject.view.NoteDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class ResultFragment extends BaseFragment {


    @BindView(R.id.topic_tm_title)
    HtmlTextView topicTmTitle;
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
    @BindView(R.id.topic_rel_ckjx)
    RelativeLayout topicRelCkjx;
    @BindView(R.id.topic_mine_answer_tag)
    TextView topicMineAnswerTag;
    @BindView(R.id.topic_mine_answer)
    TextView topicMineAnswer;
    @BindView(R.id.topic_mine_note)
    TextView topicMineNote;
    @BindView(R.id.topic_add_note)
    TextView topicAddNote;
    @BindView(R.id.topic_note)
    LinearLayout topicNote;

    /**
     * The adapter holds this same list instance, so changing it and calling notifyDataSetChanged
     * is how the option rows are refreshed.
     */
    private List<OptionsInfo> dataList = new ArrayList<>();
    private Topic topic;
    private CommonAdapter adapter;
    /**
     * One dialog per fragment instance, created with the fragment and cleared in onDestroy.
     */
    private NoteDialog noteDialog = new NoteDialog();
    /**
     * Read from the "pos" argument; it ties NoteDialog calls and incoming NoteInfo events to this
     * question.
     */
    private int pos;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dotopic, container, false);
        ButterKnife.bind(this, view);
        // Registered with the first view and unregistered only in onDestroy, so events can arrive
        // after the view is gone while the fragment still lives, and a new view does not register
        // it twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // initView must run first, because initData calls adapter.notifyDataSetChanged and the
        // adapter is only created in initView.
        initView();
        initData();
        return view;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            topic = (Topic) bundle.getSerializable("nurseResult");
            pos = bundle.getInt("pos");

            // The title and analysis go through DecodeUtils before HTML parsing, but the answer is
            // shown exactly as stored.
            String title = DecodeUtils.getDecodeStr(topic.getTitle());
            topicTmTitle.setText(Html.fromHtml(title,
                    new MyImageGetter(getContext(), topicTmTitle), null));

            String answer = topic.getAnswer();
            topicAnswer.setText(answer);

            String fenxi = DecodeUtils.getDecodeStr(topic.getFenxi());
            topicJiexi.setText(Html.fromHtml(fenxi,
                    new MyImageGetter(getContext(), topicJiexi), null));

            Integer[] myOption = topic.getOptions();
            // Only the first element is read, and 0 marks an unanswered question. For example, {0}
            // shows the red result_not_do text, and {2} shows "B" through getAnswerStr.
            if (myOption[0] == 0) {
                topicMineAnswer.setText(getString(R.string.result_not_do));
                topicMineAnswer.setTextColor(getResources().getColor(R.color.red));
            } else {
                topicMineAnswer.setText(getAnswerStr("", myOption[0]));
            }
            String mineNote = topic.getNote();
            // A null note shows a placeholder with the "add" label; any stored note, even an empty
            // one, shows the "change" label, which is also what onNoticeBus sets.
            if (mineNote == null) {
                topicMineNote.setText(getString(R.string.topic_not_note));
                topicAddNote.setText(getString(R.string.topic_add_note));
            } else {
                topicMineNote.setText(mineNote);
                topicAddNote.setText(getString(R.string.topic_change_note));
            }

            List<OptionsInfo> optionList = topic.getOptionList();
            // The list is a field that outlives the view, so it is cleared before the empty check
            // to keep a recreated view from showing old or duplicated options.
            dataList.clear();
            if (null == optionList || optionList.size() == 0) {
                return;
            }

            dataList.addAll(optionList);
            adapter.notifyDataSetChanged();

        }

    }

    private void initView() {

        // Hides topicRelCkjx and shows the mode, own-answer and note rows of the shared
        // fragment_dotopic layout.
        topicRelCkjx.setVisibility(View.GONE);
        topicMode.setVisibility(View.VISIBLE);
        topicMineAnswerTag.setVisibility(View.VISIBLE);
        topicMineAnswer.setVisibility(View.VISIBLE);
        topicNote.setVisibility(View.VISIBLE);

        // Applies the stored night setting once at creation; later switches arrive through
        // onEventNightOrSize.
        changeNight(SpUtils.getNight(mContext));
        adapter = new CommonAdapter<OptionsInfo>(dataList, R.layout.item_topic, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder vh, int position, OptionsInfo data) {
                ViewHolder holder = (ViewHolder) vh;
                String info = data.getInfo();
                // The image getter is used only when the option text contains the topic_src
                // string; all other text is parsed as plain HTML.
                if (info.contains(getString(R.string.topic_src))) {
                    holder.tvCheckTitle.setText(Html.fromHtml(info,
                            new MyImageGetter(mContext, holder.tvCheckTitle), null));
                } else {
                    holder.tvCheckTitle.setText(Html.fromHtml(info));
                }

                // Font size and night mode are read from SpUtils on every bind rather than cached,
                // so a notifyDataSetChanged call shows whatever is stored at that moment.
                int fontSize = SpUtils.getFontSize(mContext);
                holder.tvCheckTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, fontSize));

                boolean night = SpUtils.getNight(mContext);
                Drawable background = null;
                Drawable drawableLeft = null;
                // Status 0 gets the neutral background and no icon. Status 2 gets the error
                // background and icon. Any other value gets the correct background and icon.
                if (data.getImgStatus() == 0) {

                    background = night ? mContext.getDrawable(R.drawable.shape_topic_null_night) : mContext.getDrawable(R.drawable.shape_topic_null);

                } else if (data.getImgStatus() == 2) {

                    background = night ? mContext.getDrawable(R.drawable.shape_topic_error_night) : mContext.getDrawable(R.drawable.shape_topic_error);

                    drawableLeft = mContext.getDrawable(R.mipmap.error);

                } else {
                    background = night ? mContext.getDrawable(R.drawable.shape_topic_correct_night) : mContext.getDrawable(R.drawable.shape_topic_correct);
                    drawableLeft = mContext.getDrawable(R.mipmap.correct);

                }
                // A null drawableLeft removes the icon, so a recycled row that last showed an
                // error or correct mark does not keep it.
                setLeftDrawable(drawableLeft, holder.tvCheckTitle);
                setBackground(background, holder.tvCheckTitle);
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        topicXxRecycle.setLayoutManager(linearLayoutManager);
        topicXxRecycle.setAdapter(adapter);
        // Stops the RecyclerView from handling nested scroll gestures itself, so scrolling is left
        // to its parent.
        topicXxRecycle.setNestedScrollingEnabled(false);

    }

    private void setLeftDrawable(Drawable drawable, CheckedTextView tvTitle) {
        if (drawable != null) {
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Clears all four compound drawables, not just the left one.
            tvTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    private void setBackground(Drawable background, CheckedTextView tvTitle) {
        if (background != null) {
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvTitle.setBackground(background);
        }
    }

    /**
     * Static, so a holder keeps no reference to the fragment. ButterKnife.bind finds
     * ResultFragment$ViewHolder_ViewBinding from this class's binary name.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Appends the letter for optionNumber to prefix; unknown numbers leave prefix unchanged.
     */
    private String getAnswerStr(String prefix, int optionNumber) {
        // For example, getAnswerStr("", 3) returns "C" and getAnswerStr("", 7) returns "".
        switch (optionNumber) {

            case 1:
                prefix += "A";
                break;
            case 2:
                prefix += "B";
                break;
            case 3:
                prefix += "C";
                break;
            case 4:
                prefix += "D";
                break;
            case 5:
                prefix += "E";
                break;
            case 6:
                prefix += "F";
                break;
        }

        return prefix;
    }

    @OnClick(R.id.topic_add_note)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.topic_add_note:

                // Passes this question's pos and its current note, so the dialog starts with the
                // existing text.
                noteDialog.setNoteDialog(getActivity(), pos, topic.getNote());

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeBus(NoteInfo noteInfo) {
        // Events for another pos are dropped, so a note saved for a different question never shows
        // here.
        if (noteInfo == null || pos != noteInfo.getPos()) {
            return;
        }

        // The Topic is updated as well as the view, so reopening the dialog starts from the new
        // note.
        topic.setNote(noteInfo.getNote());
        topicMineNote.setText(noteInfo.getNote());
        topicAddNote.setText(getString(R.string.topic_change_note));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize eventInfo) {

        // A size of 0 means a night-mode change, and the night flag is then the only field used.
        // Any other size is a font change and the night flag is ignored; for example, size 18
        // leads to changeSize(18).
        if (eventInfo.getSize() == 0) {
            changeNight(eventInfo.isNight());
        } else {
            changeSize(eventInfo.getSize());
        }

        // Rebinds every option row so onBindItem re-reads font size and night mode.
        adapter.notifyDataSetChanged();
    }

    private void changeSize(int sp) {
        // Converts sp to pixels and sets the size in px. Only the title is resized here; option
        // rows pick up the size on rebind.
        topicTmTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, sp));
    }

    private void changeNight(boolean isNight) {
        // Both branches set the same seven views, so switching back and forth leaves no view in
        // the other mode's style.
        if (isNight) {
            topicJiexi.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicTmTitle.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicAnswerTag.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicJiexiTag.setTextColor(mContext.getResources().getColor(R.color.night_color));
            topicAnswerLin.setBackground(mContext.getDrawable(R.drawable.shape_btm_night));
            topicJiexiLin.setBackground(mContext.getDrawable(R.drawable.shape_btm_night));
            topicNote.setBackground(mContext.getDrawable(R.drawable.shape_btm_night));
        } else {
            topicJiexi.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicTmTitle.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicAnswerTag.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicJiexiTag.setTextColor(mContext.getResources().getColor(R.color.hei));
            topicAnswerLin.setBackground(mContext.getDrawable(R.drawable.shape_btm));
            topicJiexiLin.setBackground(mContext.getDrawable(R.drawable.shape_btm));
            topicNote.setBackground(mContext.getDrawable(R.drawable.shape_btm));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so no events reach this fragment after
        // destruction.
        EventBus.getDefault().unregister(this);
        noteDialog.setDialogNull();
    }
}
