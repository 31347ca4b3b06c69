/*
 * Shows one question. initData reads a Topic, an int type and an int pos from the arguments,
 * renders the decoded title, the answer, the decoded analysis and the note, and fills a
 * RecyclerView of options through an anonymous CommonAdapter. Tapping an option stores the 1-based
 * choice in topic.getOptions()[0] and marks options right or wrong through judge. It then adds one
 * to the practice count and writes it to the database, and unless type is 3 it may save a
 * wrong-answer record. The isChoice flag links the option taps to showAnswer: once the analysis
 * has been revealed, no option can be chosen. EventBus events keep the note, night colours and
 * font size up to date; onCreateView registers the fragment and onDestroy unregisters it.
 */
package com.welnevia.app.kwmzyhsproject.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseFragment;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.ErrorInfoDao;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.EventNightOrSize;
import com.welnevia.app.kwmzyhsproject.mode.NoteInfo;
import com.welnevia.app.kwmzyhsproject.mode.OptionsInfo;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.utlis.DecodeUtils;
import com.welnevia.app.kwmzyhsproject.utlis.PermissionUtil;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.utlis.Utils;
import com.welnevia.app.kwmzyhsproject.view.LoginDialog;
import com.welnevia.app.kwmzyhsproject.view.MyImageGetter;
import com.welnevia.app.kwmzyhsproject.view.NoteDialog;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TopicFragment extends BaseFragment {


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
    @BindView(R.id.topic_answer_tag)
    TextView topicAnswerTag;
    @BindView(R.id.topic_jiexi)
    HtmlTextView topicJiexi;
    @BindView(R.id.topic_jiexi_lin)
    LinearLayout topicJiexiLin;
    @BindView(R.id.topic_jiexi_tag)
    TextView topicJiexiTag;
    @BindView(R.id.topic_mode)
    LinearLayout topicMode;
    @BindView(R.id.topic_mine_note)
    TextView topicMineNote;
    @BindView(R.id.topic_add_note)
    TextView topicAddNote;
    @BindView(R.id.topic_note)
    LinearLayout topicNote;


    /**
     * The question being shown. It is changed in place: options, isanswer, practice_times and note
     * are updated here, and the adapter reads it on every bind.
     */
    private Topic topic;
    /**
     * The adapter's backing list. It is cleared and refilled in place, never replaced, so the
     * adapter keeps the same instance. The imgStatus value of each entry controls how that row is
     * drawn.
     */
    private List<OptionsInfo> dataList = new ArrayList<>();
    private CommonAdapter adapter;
    private int type;
    /**
     * Compared with NoteInfo.getPos() in onNoticeBus, so that only the note for this question is
     * applied.
     */
    private int pos;
    private ErrorInfoDao errorInfoDao;
    private AccountInfoDao accountInfoDao;
    /**
     * Wrong answers collected by addError and written out by saveError.
     */
    private List<ErrorInfo> errorInfos = new ArrayList<>();
    /**
     * Only showAnswer changes this flag, and it only ever sets it to false, so taps on options
     * stay blocked afterwards.
     */
    private boolean isChoice = true;//是否可以选择
    private UniversalDialog vipDialog;
    private LoginDialog loginDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dotopic, container, false);
        // The views must be bound before initView and initData use them. initView must run before
        // initData, because initData calls adapter.notifyDataSetChanged and the adapter is created
        // in initView. The isRegistered check matters because EventBus throws when an already
        // registered subscriber registers again.
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initView();
        initData();
        return view;
    }

    /**
     * With no arguments, nothing is shown. When arguments are present, a Topic is expected under
     * the key "nurse"; without one, topic.getTitle() throws a NullPointerException.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            topic = (Topic) bundle.getSerializable("nurse");
            type = bundle.getInt("type");
            pos = bundle.getInt("pos");
            // With type 3, the analysis button and the mode panel are hidden. Later, judge leaves
            // the panel hidden and option taps skip error recording.
            if (type == 3) {
                topicCkjx.setVisibility(View.GONE);
                topicMode.setVisibility(View.GONE);
            }
            // The title and the analysis are decoded before HTML parsing, but the answer letter is
            // shown as stored. MyImageGetter supplies images for img tags in each view.
            String title = DecodeUtils.getDecodeStr(topic.getTitle());
            topicTmTitle.setText(Html.fromHtml(title, new MyImageGetter(getContext(), topicTmTitle), null));
            String answer = topic.getAnswer();
            topicAnswer.setText(answer);
            String jiexi = DecodeUtils.getDecodeStr(topic.getFenxi());
            topicJiexi.setText(Html.fromHtml(jiexi, new MyImageGetter(getContext(), topicJiexi), null));
            String note = topic.getNote();
            // Without a note, placeholder texts are shown. With a note, the button offers to
            // change it instead of adding one.
            if (note == null) {
                topicMineNote.setText(getString(R.string.topic_not_note));
                topicAddNote.setText(getString(R.string.topic_add_note));
            } else {
                topicMineNote.setText(note);
                topicAddNote.setText(getString(R.string.topic_change_note));
            }
            List<OptionsInfo> optionList = topic.getOptionList();
            dataList.clear();
            // A null or empty option list leaves dataList empty, and the adapter is not notified.
            if (optionList != null && optionList.size() != 0) {
                dataList.addAll(optionList);
                adapter.notifyDataSetChanged();
            }
        }

    }

    private void initView() {
        // The DAOs come from the application's shared DaoSession. Night colours are applied once
        // now; later changes arrive through onEventNightOrSize.
        errorInfoDao = AppApplication.getDaoSession().getErrorInfoDao();
        accountInfoDao = AppApplication.getDaoSession().getAccountInfoDao();
        boolean night = SpUtils.getNight(mContext);
        changeNight(night);
        topicNote.setVisibility(View.VISIBLE);
        adapter = new CommonAdapter<OptionsInfo>(dataList, R.layout.item_topic, mContext) {
            @Override
            public CoomonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, OptionsInfo info) {

                // This cast holds because setViewHolder above only ever returns this fragment's
                // ViewHolder.
                ViewHolder baseHolder = (ViewHolder) holder;
                Drawable drawable = null;
                Drawable background = null;
                String text = info.getInfo();
                // Only option text that contains the R.string.topic_src text is parsed with an
                // image getter, so its images load. Other text is parsed as plain HTML.
                if (text.contains(getString(R.string.topic_src))) {
                    baseHolder.tvCheckTitle.setText(Html.fromHtml(text, new MyImageGetter(mContext, baseHolder.tvCheckTitle), null));
                } else {
                    baseHolder.tvCheckTitle.setText(Html.fromHtml(text));
                }

                // The font size is read from preferences on every bind, so the
                // notifyDataSetChanged in onEventNightOrSize applies a new size to each row.
                int fontSize = SpUtils.getFontSize(mContext);
                baseHolder.tvCheckTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, fontSize));

                boolean night = SpUtils.getNight(mContext);
                // In mode 1, imgStatus picks the look of the row: status 0 gets the empty style
                // with no icon, status 2 the error style with its icon, and any other status the
                // correct style. For example, if B is picked and the answer is D, judge gives B
                // status 2 and D status 1.
                if (info.getMode() == 1) {
                    if (info.getImgStatus() == 0) {//未选择
                        if (night) {
                            background = mContext.getDrawable(R.drawable.shape_topic_null_night);
                        } else {
                            background = mContext.getDrawable(R.drawable.shape_topic_null);
                        }
                    } else if (info.getImgStatus() == 2) {//错误选项
                        if (night) {
                            background = mContext.getDrawable(R.drawable.shape_topic_error_night);
                        } else {
                            background = mContext.getDrawable(R.drawable.shape_topic_error);
                        }
                        drawable = mContext.getDrawable(R.mipmap.error);
                    } else {//正确选项
                        if (night) {
                            background = mContext.getDrawable(R.drawable.shape_topic_correct_night);
                        } else {
                            background = mContext.getDrawable(R.drawable.shape_topic_correct);
                        }
                        drawable = mContext.getDrawable(R.mipmap.correct);
                    }
                    setLeftDrawable(drawable, baseHolder.tvCheckTitle);
                    setBackground(background, baseHolder.tvCheckTitle);
                    // When a question was already answered, the mode panel shows again on rebind,
                    // so a restored page keeps its analysis visible.
                    if (topic.isIsanswer()) {
                        topicMode.setVisibility(View.VISIBLE);
                    }
                } else if (info.getMode() == 3) {
                    // In mode 3, the row whose 1-based position equals options[0] is highlighted
                    // and checked. For example, options[0] == 2 checks the row at position 1.
                    // getOptions() must have at least one element.
                    if (topic.getOptions()[0] == position + 1) {
                        if (night) {
                            background = mContext.getDrawable(R.drawable.shape_examination_night);
                        } else {
                            background = mContext.getDrawable(R.drawable.shape_examination);
                        }
                        baseHolder.tvCheckTitle.setChecked(true);
                    } else {
                        if (night) {
                            background = mContext.getDrawable(R.drawable.shape_topic_null_night);
                        } else {
                            background = mContext.getDrawable(R.drawable.shape_topic_null);
                        }
                        baseHolder.tvCheckTitle.setChecked(false);
                    }
                }
                // In mode 3 and for status 0, drawable stays null, so a recycled row loses any
                // icon left from earlier. If background is null, the previous background stays on
                // the row.
                setLeftDrawable(drawable, baseHolder.tvCheckTitle);
                setBackground(background, baseHolder.tvCheckTitle);


                baseHolder.tvCheckTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Once judge has given any row a non-zero status, every later tap returns
                        // here, so a question is judged only once.
                        for (OptionsInfo optionsInfo : dataList) {
                            if (optionsInfo.getImgStatus() != 0) {//已经选择了答案
                                return;
                            }
                        }
                        if (!isChoice) {//是否点击过查看解析
                            if (type != 3) {
                                showtoast("已经查看解析无法练习此题");
                            } else {
                                showtoast("已经确认答案无法修改");
                            }
                            return;
                        }
                        // A checked row, meaning options[0] already points at it, resets the
                        // choice to 0. Otherwise the choice becomes the 1-based position, so
                        // tapping the third row stores 3.
                        if (baseHolder.tvCheckTitle.isChecked()) {
                            Integer[] options = topic.getOptions();
                            options[0] = 0;
                            topic.setOptions(options);
                            topic.setIsanswer(true);
                        } else {
                            Integer[] options = topic.getOptions();
                            options[0] = position + 1;
                            topic.setOptions(options);
                            topic.setIsanswer(true);
                        }
                        // The order matters: judge sets the statuses before the notify redraws
                        // them, and options[0] is set before tjError reads it.
                        judge(position + 1);
                        addPracticeTime();
                        adapter.notifyDataSetChanged();
                        // With type 3, only the choice and the practice count are recorded. No
                        // wrong-answer record is built.
                        if (type != 3) {
                            tjError();
                        }

                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        topicXxRecycle.setLayoutManager(manager);
        topicXxRecycle.setAdapter(adapter);
        topicXxRecycle.setNestedScrollingEnabled(false);
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size first. A null drawable clears the left icon.
     */
    private void setLeftDrawable(Drawable drawable, CheckedTextView tvCheckTitle) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCheckTitle.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvCheckTitle.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A null background is ignored, so the view keeps whatever background it already had.
     */
    private void setBackground(Drawable background, CheckedTextView tvCheckTitle) {
        if (background != null) {
            background.setBounds(0, 0, background.getMinimumWidth(), background.getMinimumHeight());
            tvCheckTitle.setBackground(background);
        }
    }

    private void addPracticeTime() {
        // The count goes up in memory first, so the AccountInfo built below carries the new value.
        // update writes over the stored row that matches the entity's key; it does not insert a
        // new row.
        topic.setPractice_times(topic.getPractice_times() + 1);
        AccountInfo accountInfo = new AccountInfo(topic.getZyhs_id(), topic.getId(), topic.getTitle(), topic.getSelection(), topic.getAnswer(),
                topic.getPractice_times(), topic.getError_count(), topic.getNote(), topic.getLevel(),
                topic.getFenxi(), topic.getNum(), topic.getCorrect_count(), topic.getType(), topic.getChapter(), topic.getSection(),
                topic.getChapter_name(), topic.getSection_name());
        accountInfoDao.update(accountInfo);

    }

    /**
     * Maps the answer letter A to F onto positions 1 to 6. Any other answer leaves position 0, and
     * the wrong-answer branch then marks no option right.
     */
    private void judge(int chosen) {
        // If the answer is null, switching on it throws a NullPointerException. chosen must lie
        // between 1 and dataList.size(), or dataList.get fails.
        int answerPosition = 0;
        switch (topic.getAnswer()) {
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
        }
        // For example, chosen 2 with answer "D": row index 1 gets status 2 and row index 3 gets
        // status 1. Both branches show the mode panel unless type is 3.
        if (chosen == answerPosition) {
            dataList.get(chosen - 1).setImgStatus(1);
            if (type != 3) {
                topicMode.setVisibility(View.VISIBLE);
            }
        } else {
            dataList.get(chosen - 1).setImgStatus(2);
            if (answerPosition > 0) dataList.get(answerPosition - 1).setImgStatus(1);
            if (type != 3) {
                topicMode.setVisibility(View.VISIBLE);
            }
        }
    }

    private void tjError() {
        // options[0] is turned back into a letter, so 2 becomes "B". A matching letter adds
        // nothing, and 0 gives "", which is skipped. saveError runs whether or not an entry was
        // added.
        Integer[] options = topic.getOptions();
        String answer = topic.getAnswer();
        String answerStr = getAnswerStr("", options[0]);
        if (!answerStr.equals(answer) && !TextUtils.isEmpty(answerStr)) {
            addError(topic, answerStr);
        }
        saveError();
    }


    /**
     * Appends the letter for 1 to 6 to the prefix, so 1 gives "A" and 6 gives "F". Any other
     * number returns the prefix unchanged.
     */
    private String getAnswerStr(String prefix, int optionNumber) {
        switch (optionNumber) {
            case 6:
                prefix += "F";
                break;
            case 5:
                prefix += "E";
                break;
            case 4:
                prefix += "D";
                break;
            case 3:
                prefix += "C";
                break;
            case 2:
                prefix += "B";
                break;
            case 1:
                prefix += "A";
                break;
        }
        return prefix;
    }

    /**
     * Copies the topic's fields into a new ErrorInfo, along with the wrong letter and the current
     * time to the minute. The entry is only queued in errorInfos; saveError writes it and sets its
     * zyhs_id.
     */
    private void addError(Topic topic, String erroranswer) {
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setId(topic.getId());
        errorInfo.setErroranswer(erroranswer);
        errorInfo.setAnswer(topic.getAnswer());
        errorInfo.setFenxi(topic.getFenxi());
        errorInfo.setLevel(topic.getLevel());
        errorInfo.setNum(topic.getNum());
        errorInfo.setSelection(topic.getSelection());
        errorInfo.setTitle(topic.getTitle());
        errorInfo.setType(topic.getType());
        errorInfo.setSection_name(topic.getSection_name());
        errorInfo.setOptionList(topic.getOptionList());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date curDate = new Date();//获取当前时间
        String nowtime = formatter.format(curDate);
        errorInfo.setDate(nowtime);
        errorInfos.add(errorInfo);
    }


    /**
     * ButterKnife.bind looks up the matching TopicFragment$ViewHolder_ViewBinding class, which
     * fills tvCheckTitle from the row view.
     */
    static class ViewHolder extends CoomonViewHolder {
        @BindView(R.id.tv_check_title)
        CheckedTextView tvCheckTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void saveError() {
        // Nothing is written unless the save-errors preference is on. Each entry gets zyhs_id set
        // to the current millis plus its 1-based index. For example, at 1000 ms the ids are 1001
        // and then 1002, so entries in one pass get distinct keys as long as the clock does not go
        // backwards.
        if (SpUtils.getIsSaveError(getActivity())) {//是否保存错题
            if (errorInfos.size() != 0) {
                int i = 0;
                for (ErrorInfo errorInfo : errorInfos) {
                    i++;
                    long id = System.currentTimeMillis();
                    errorInfo.setZyhs_id(id + i);
                    errorInfoDao.insertOrReplaceInTx(errorInfo);
                }
            }
        }

    }


    @OnClick({R.id.topic_ckjx, R.id.topic_add_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic_ckjx:
                // The analysis is shown at once unless the limit preference is on and the user is
                // not VIP. In that case it is shown only if PermissionUtil.isJeep returns true.
                if (SpUtils.getLimit(getActivity())) {//是否开启限制人群
                    if (!SpUtils.getVip(getActivity())) {//没有开通vip
                        if (PermissionUtil.isJeep(getActivity(), vipDialog, 1, loginDialog)) {//是否可以查看解析
                            showAnswer();
                        }
                    } else {
                        showAnswer();
                    }
                } else {
                    showAnswer();
                }

                break;
            case R.id.topic_add_note:
                // The dialog gets this question's pos and its current note. onNoticeBus applies an
                // incoming NoteInfo whose pos matches.
                noteDialog.setNoteDialog(getActivity(), pos, topic.getNote());
                break;
        }
    }

    /**
     * Setting isanswer keeps the mode panel visible when mode-1 rows rebind.
     */
    private void showAnswer() {
        if (isChoice) {
            isChoice = false;
        }
        topicMode.setVisibility(View.VISIBLE);
        topic.setIsanswer(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeBus(NoteInfo noteInfo) {
        if (noteInfo == null) {
            return;
        }
        // Every registered TopicFragment receives each NoteInfo. The pos check keeps only the one
        // for this question.
        if (pos == noteInfo.getPos()) {
            topic.setNote(noteInfo.getNote());
            topicMineNote.setText(noteInfo.getNote());
            topicAddNote.setText(getString(R.string.topic_change_note));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize event) {
        // A size of 0 means the event carries only the night flag. Any other value is a new font
        // size. Both cases then rebind the rows, which read their colours and size from SpUtils.
        if (event.getSize() == 0) {
            changeNight(event.isNight());
        } else {
            changeSize(event.getSize());
        }
        adapter.notifyDataSetChanged();
    }

    private void changeSize(int size) {
        // The size is converted from sp to px and set in px units, so it is not scaled a second
        // time. Only the title changes here; option rows pick up the size when they rebind.
        topicTmTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.sp2px(mContext, size));
    }

    private void changeNight(boolean night) {
        // Only the title, the analysis, the two tags and the three panels are restyled. The answer
        // text and the note text keep their colours.
        if (night) {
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

    /**
     * One dialog per fragment, created together with the fragment and released in onDestroy.
     */
    private NoteDialog noteDialog = new NoteDialog();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This balances the registration in onCreateView. The dialogs are dismissed and set to
        // null so they are not left showing after the fragment is gone.
        EventBus.getDefault().unregister(this);
        noteDialog.setDialogNull();
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
        }
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }
}
