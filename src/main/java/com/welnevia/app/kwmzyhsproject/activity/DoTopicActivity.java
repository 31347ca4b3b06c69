/*
 * Runs a question-practice screen. The launch extras pick one of six modes, initData loads
 * matching AccountInfo rows through greenDAO, and setView turns each row into a Topic with parsed
 * options and one TopicFragment page in a ViewPager. Toolbar clicks and a page listener keep the
 * counter, collect icon and arrows in step with the page shown, while EventBus subscribers move
 * the pager, save notes, open feedback or switch night colours. In mode 3 a Handler counts down
 * from 7200 seconds, and expiry or a confirmed submit grades every topic, stores wrong answers and
 * opens ResultActivity. Mode 5 remembers the page per level and chapter, and mode 6 can delete
 * notes.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.ExamFragmentAdapter;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.fragment.TopicFragment;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.CollectInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.ErrorInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.LastPositionDao;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.AnswerSheetMove;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.ErrorFeedback;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.EventNightOrSize;
import com.welnevia.app.kwmzyhsproject.mode.LastPosition;
import com.welnevia.app.kwmzyhsproject.mode.NoteInfo;
import com.welnevia.app.kwmzyhsproject.mode.OptionsInfo;
import com.welnevia.app.kwmzyhsproject.mode.StudyDay;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.utlis.PermissionUtil;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.LoginDialog;
import com.welnevia.app.kwmzyhsproject.view.PopMore;
import com.welnevia.app.kwmzyhsproject.view.UniversalDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The state for one screen visit lives in the fields below. topicList and fragments are filled
 * once, in step, by setView and initFragment, and later code addresses both by the pager's current
 * item.
 */
public class DoTopicActivity extends BaseActivity {

    @BindView(R.id.topic_gd)
    RelativeLayout topicGd;
    @BindView(R.id.topic_syt)
    TextView topicSyt;
    @BindView(R.id.topic_fh)
    RelativeLayout topicFh;
    @BindView(R.id.topic_title)
    TextView topicTitle;
    @BindView(R.id.topic_time)
    TextView topicTime;
    @BindView(R.id.topic_xyt)
    TextView topicXyt;
    @BindView(R.id.noitem_text)//抽题页（没有题目时）
            TextView noitemText;
    @BindView(R.id.topic_num)
    TextView topicNum;
    @BindView(R.id.topic_viewpager)
    ViewPager topicViewpager;
    @BindView(R.id.topic_jq)
    TextView topicJq;
    @BindView(R.id.topic_type)
    LinearLayout topicType;
    @BindView(R.id.topic_sc)
    TextView topicSc;
    @BindView(R.id.topic_dtk)
    TextView topicDtk;
    @BindView(R.id.topic_head)
    RelativeLayout topicHead;
    @BindView(R.id.topic_bottom)
    LinearLayout topicBottom;
    @BindView(R.id.topic_ig_gd)
    CheckedTextView topicIgGd;
    @BindView(R.id.not_sj)//抽题页（没有题目时）
            LinearLayout notSj;
    private UniversalDialog returnDialog;
    private UniversalDialog submitDialog;
    private UniversalDialog lastDialog;
    /**
     * Built in initView over the fragments list. Every change to that list is followed by
     * notifyDataSetChanged so the pager reflects it.
     */
    private ExamFragmentAdapter adapter;
    /**
     * Holds one TopicFragment per Topic, at the same index as topicList. initFragment appends to
     * it and deleteNote removes from it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CollectInfoDao collectInfoDao;
    private AccountInfoDao accountInfoDao;
    private ErrorInfoDao errorInfoDao;
    private LastPositionDao lastPositionDao;
    /**
     * The raw rows loaded by initData. deleteNote only uses its size as a guard that something was
     * loaded.
     */
    private List<AccountInfo> dataList = new ArrayList<>();
    /**
     * One Topic per page. Grading, collecting, notes and the answer sheet all read it by pager
     * position.
     */
    private List<Topic> topicList = new ArrayList<>();
    /**
     * Wrong answers found by submitExam wait here until saveErrorId writes them.
     */
    private List<ErrorInfo> errorInfos = new ArrayList<>();


    /**
     * The question level read from SpUtils. Every query in this class filters on it.
     */
    private int level = 0;
    /**
     * The mode from the extras, 1 to 6. It stays 0 when no extras arrive, and then initData
     * matches no branch and shows no questions.
     */
    private int type = 0;
    /**
     * The block number for sequential mode, where rows are skipped in steps of 50.
     */
    private int index = 0;
    private int chapter;//章节数

    /**
     * Counts matches while submitExam grades and is sent to the result screen.
     */
    private int correctNum = 0;//做对题目数
    private LoginDialog loginDialog;
    /**
     * Seconds left in mode 3. The handler subtracts one per tick, and submitExam reports 7200 -
     * time as elapsed; after 600 ticks that is 600.
     */
    private int time = 7200;//做题时间
    /**
     * The offset within the daily set in mode 4 (extra "mrylpos"). It picks which block of ten the
     * day's slice starts from.
     */
    private int dailyPracticePos = 0;
    private UniversalDialog vipDialog;
    private PopMore popMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView touches the views. EventBus is registered here so
        // the @Subscribe methods below get events. initView runs before initData because it sets
        // type, index, level and chapter, which the queries read.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dotopic);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        // The DAOs come from the shared session and are used by the query and save methods further
        // down.
        accountInfoDao = AppApplication.getDaoSession().getAccountInfoDao();
        collectInfoDao = AppApplication.getDaoSession().getCollectInfoDao();
        errorInfoDao = AppApplication.getDaoSession().getErrorInfoDao();
        lastPositionDao = AppApplication.getDaoSession().getLastPositionDao();
        popMore = new PopMore(this);
        level = SpUtils.getLevel(this);
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
        topicViewpager.setAdapter(adapter);
        // Keeps two pages on each side alive.
        topicViewpager.setOffscreenPageLimit(2);
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle) {
            type = bundle.getInt("type");
            index = bundle.getInt("index");
            dailyPracticePos = bundle.getInt("mrylpos");
            // chapter is only read in mode 5. In the other modes it stays 0.
            if (type == 5) {
                chapter = bundle.getInt("chapter");
            }
            if (type == 1) {//随机练习
                topicTitle.setText("随机练习");
                topicJq.setVisibility(View.GONE);
            } else if (type == 2) {//顺序练习
                topicTitle.setText("顺序练习");
                topicJq.setVisibility(View.GONE);
            } else if (type == 3) {//模拟考试
                topicTitle.setVisibility(View.GONE);
                topicJq.setVisibility(View.VISIBLE);
                topicTime.setVisibility(View.VISIBLE);
                // Posts the first countdown tick one second after start. Each later tick re-posts
                // itself from the handler.
                handler.sendMessageDelayed(new Message(), 1000);
            } else if (type == 4) {//每日推荐
                topicTitle.setText("每日推荐");
                topicJq.setVisibility(View.GONE);
            } else if (type == 5) {//章节练习
                topicTitle.setText("章节练习");
                topicJq.setVisibility(View.GONE);
            } else if (type == 6) {//笔记本
                topicTitle.setText("笔记本");
                topicJq.setText("删除");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. With the limit flag on and no VIP flag, PermissionUtil.isJeep
        // decides what happens. Otherwise any VIP dialog left open is dismissed.
        if (SpUtils.getLimit(this)) {
            boolean vip = SpUtils.getVip(this);
            if (!vip) {
                if (!PermissionUtil.isJeep(this, returnDialog, 0, loginDialog))
                    return;
            } else {
                if (vipDialog != null) vipDialog.dismiss();
            }
        } else {
            if (vipDialog != null) vipDialog.dismiss();
        }
    }

    /**
     * 显示上次做题位置
     */
    private void showLastDialog() {
        // Looks up the saved page for this level and chapter and uses only the first match. The
        // stored value is a zero-based page index, so a stored 11 is offered as question 12. A
        // stored 0 or no row shows no dialog.
        List<LastPosition> lastPositions = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level), LastPositionDao.Properties.Chapter.eq(chapter)).list();
        int last = 0;
        if (lastPositions != null && lastPositions.size() > 0) last = lastPositions.get(0).getPosition();
        if (last > 0) {
            // Effectively final copy so the anonymous listener can capture it.
            int finalLast = last;
            lastDialog = new UniversalDialog(this,
                    "您上次做到" + (last + 1) + "题,是否继续做题？",
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_confirm));
            lastDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
                @Override
                public void onLeft() {
                    lastDialog.dismiss();
                }

                @Override
                public void onRight() {
                    // The dialog is shown from initData before setView fills the pager. Both run
                    // in the same call on the main thread, so the pages exist by the time the user
                    // can tap.
                    topicViewpager.setCurrentItem(finalLast);
                    lastDialog.dismiss();
                }
            });
            lastDialog.show();
        }
    }

    /**
     * Formats a count of seconds as HH:mm:ss. Using GMT stops the device time zone from shifting
     * the hours, so 7199 becomes 01:59:59.
     */
    public static String getDate(int time) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(new Date(time * 1000L));
    }

    private void initData() {
        // Each branch below replaces this list only with a result it accepts, so an unmatched mode
        // or an empty query leaves it empty.
        List<AccountInfo> accountInfoList = new ArrayList<>();
        //随机抽50道题
        if (type == 1) {
            QueryBuilder<AccountInfo> queryBuilder = accountInfoDao.queryBuilder();
            // With RANDOM() ordering, the limit picks up to 50 random questions of the current
            // level.
            queryBuilder.limit(50);
            List<AccountInfo> queried = queryBuilder.orderRaw("RANDOM()").where(AccountInfoDao.Properties.Level.eq(level)).list();
            if (queried != null) {
                accountInfoList.clear();
                accountInfoList.addAll(queried);
            }
            //顺序抽取50道题
        } else if (type == 2) {
            QueryBuilder<AccountInfo> queryBuilder = accountInfoDao.queryBuilder();
            queryBuilder.limit(50);
            // Takes the next 50 rows after skipping index*50; index 2 gives rows 100 to 149 in
            // table order. An empty page keeps the list empty.
            List<AccountInfo> queried = queryBuilder.where(AccountInfoDao.Properties.Level.eq(level)).offset(index * 50).list();
            if (queried != null && queried.size() != 0) {
                accountInfoList.clear();
                accountInfoList.addAll(queried);
            }
            //模拟考试抽120道题
        } else if (type == 3) {
            QueryBuilder<AccountInfo> queryBuilder = accountInfoDao.queryBuilder();
            // Like mode 1 but draws up to 120 random questions for the exam.
            queryBuilder.limit(120);
            List<AccountInfo> queried = queryBuilder.orderRaw("RANDOM()").where(AccountInfoDao.Properties.Level.eq(level)).list();
            if (queried != null) {
                accountInfoList.clear();
                accountInfoList.addAll(queried);
            }

            /*
             * 每日一练
             * */
        } else if (type == 4) {
            // Counts StudyDay rows per day string. Only the number of distinct days (map.size())
            // is used below.
            List<StudyDay> studyDays = AppApplication.getDaoSession().getStudyDayDao().queryBuilder().list();
            Map<String, Integer> map = new HashMap<>();
            for (StudyDay studyDay : studyDays) {
                if (map.containsKey(studyDay.getDay())) {
                    int tempNum = map.get(studyDay.getDay());
                    map.put(studyDay.getDay(), ++tempNum);
                } else {
                    map.put(studyDay.getDay(), 1);
                }
            }
            List<AccountInfo> queried = accountInfoDao.queryBuilder().where(AccountInfoDao.Properties.Level.eq(level)).list();
            List<AccountInfo> tempList = new ArrayList<>();
            if (queried != null) {
                // size is the number of distinct study days minus one, so the first recorded day
                // gives 0, as does an empty StudyDay table.
                int size = Math.max(map.size() - 1, 0);
                // When the backward slice would start before index 0 the day count is wrapped by
                // SpUtils.getToDate, so the loop below reads an earlier block again instead of a
                // negative index; the wrap length is saved again while the wrapped slice would
                // still start below 0.
                if (queried.size() - (size * 7 + dailyPracticePos + 1) * 10 < 0) {//题目不够时，设置状态并从头开始
                    // Saves the day state again, with size - 1, when SpUtils.getIsSave is set or
                    // when even the wrapped slice would start below 0.
                    if (SpUtils.getIsSave(this) || queried.size() - (size % SpUtils.getToDate(this) * 7 + dailyPracticePos + 1) * 10 < 0) {
                        SpUtils.saveIsToDateExam(false, size - 1, this);
                    }
                    // Folds the day count into range; with getToDate 5 and size 7 this gives size
                    // 2.
                    size = size % SpUtils.getToDate(this);
                }
                // Takes ten rows ending (size*7 + dailyPracticePos)*10 rows from the end, so each
                // study day steps back 70 rows. With 1000 rows, size 2 and pos 3, the slice is
                // rows 820 to 829. Day 0 with pos 0 gives the last ten rows.
                for (int j = queried.size() - (size * 7 + dailyPracticePos + 1) * 10; j < queried.size() - (size * 7 + dailyPracticePos) * 10; j++) {
                    tempList.add(queried.get(j));
                }
            }
            // Only a non-empty slice replaces the list.
            if (tempList.size() > 0) {
                accountInfoList.clear();
                accountInfoList.addAll(tempList);
            }

            //章节练习
        } else if (type == 5) {
            // Loads the whole chapter for this level. Then the resume-position dialog is offered.
            List<AccountInfo> queried = accountInfoDao.queryBuilder().where(AccountInfoDao.Properties.Level.eq(level), AccountInfoDao.Properties.Chapter.eq(chapter)).list();
            if (queried != null) {
                accountInfoList.clear();
                accountInfoList.addAll(queried);
            }
            showLastDialog();

            //笔记本
        } else if (type == 6) {
            // Picks questions that have a note. deleteNote writes a null note, so a deleted note
            // drops out of this query the next time the screen opens.
            List<AccountInfo> queried = accountInfoDao.queryBuilder().where(AccountInfoDao.Properties.Level.eq(level), AccountInfoDao.Properties.Note.isNotNull()).list();
            if (queried != null) {
                accountInfoList.clear();
                accountInfoList.addAll(queried);
            }
        }
        setView(accountInfoList);
    }

    private void setView(List<AccountInfo> accountInfoList) {
        if (accountInfoList.size() != 0) {
            // dataList starts empty and setView runs once, so the loop below goes over exactly the
            // rows just loaded.
            dataList.addAll(accountInfoList);
            for (AccountInfo accountInfo : dataList) {
                String selection = accountInfo.getSelection();
                List<String> list = new ArrayList<>();
                try {
                    Gson gson = new Gson();
                    // The selection column is a JSON array of option strings. Malformed JSON is
                    // logged and leaves the empty list, and a JSON null gives null, which skips
                    // the options loop.
                    list = gson.fromJson(selection, new TypeToken<ArrayList<String>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                List<OptionsInfo> optionsInfos = new ArrayList<>();
                if (list != null) {
                    for (String item : list) {
                        // The middle OptionsInfo value is 3 in mode 3 and 1 in every other mode.
                        if (type == 3) {
                            optionsInfos.add(new OptionsInfo(item, 3, 0));
                        } else {
                            optionsInfos.add(new OptionsInfo(item, 1, 0));
                        }
                    }
                }
                topicList.add(new Topic(accountInfo.getZyhs_id(), accountInfo.getId(), accountInfo.getTitle(),
                        accountInfo.getSelection(), accountInfo.getAnswer(), accountInfo.getPractice_times(),
                        accountInfo.getError_count(), accountInfo.getNote(), accountInfo.getLevel(),
                        accountInfo.getFenxi(), accountInfo.getNum(), accountInfo.getCorrect_count(),
                        accountInfo.getType(), accountInfo.getChapter(), accountInfo.getSection(), accountInfo.getChapter_name(), accountInfo.getSection_name(), optionsInfos));
            }
        }
        // Pages are built first, then colours, the collect icon and the counter are applied to
        // page 0. With no topics the counter reads "1/0".
        initFragment();
        changeNight(SpUtils.getNight(this));
        isCollect(topicViewpager.getCurrentItem());
        // Runs even when no questions loaded; isCollect then leaves the icon as it is.
        setText(topicViewpager.getCurrentItem() + 1 + "/" + topicList.size(), topicViewpager.getCurrentItem());
    }

    /**
     * 保存章节练习上次做题位置
     */
    private void saveLastPosition() {
        // Stores the current page as the resume point for this level and chapter. An existing row
        // is deleted and a new one inserted, with a timestamp as id, so one row per pair is kept.
        List<LastPosition> lastPositions = lastPositionDao.queryBuilder().where(LastPositionDao.Properties.Level.eq(level), LastPositionDao.Properties.Chapter.eq(chapter)).list();
        if (lastPositions != null && lastPositions.size() > 0) {
            LastPosition lastPosition = new LastPosition();
            lastPosition.setId(System.currentTimeMillis());
            lastPosition.setLevel(level);
            lastPosition.setChapter(chapter);
            lastPosition.setPosition(topicViewpager.getCurrentItem());
            lastPositionDao.delete(lastPositions.get(0));
            lastPositionDao.insert(lastPosition);
        } else {
            LastPosition lastPosition = new LastPosition();
            lastPosition.setId(System.currentTimeMillis());
            lastPosition.setLevel(level);
            lastPosition.setChapter(chapter);
            lastPosition.setPosition(topicViewpager.getCurrentItem());
            lastPositionDao.insert(lastPosition);
        }
    }

    /**
     * 设置文字及颜色
     */
    private void setText(String text, int position) {
        // The text has the form "pos/total". Both spans cover the digits of position+1, which are
        // tinted and enlarged 1.5 times.
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#2196F3"));
        // Highlights only the current number before the slash; its length comes from
        // position+1, so "12/50" colours two characters.
        spannableString.setSpan(foregroundColorSpan, 0, String.valueOf(position + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(relativeSizeSpan, 0, String.valueOf(position + 1).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        topicNum.setText(spannableString);
    }

    /**
     * setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum size
     * first. The icon goes above the text, and a null drawable leaves the view unchanged.
     */
    private void setDrawable(Drawable drawable, TextView view) {
        if (null != drawable) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, drawable, null, null);
        }
    }

    /**
     * 监测该题目是否收藏
     */
    private void isCollect(int index) {
        // With no questions loaded there is nothing to mark.
        if (topicList.isEmpty()) return;
        // A question counts as collected when any CollectInfo row has its id. Otherwise the
        // outline icon matching the current night setting is shown.
        Topic topic = topicList.get(index);
        List<CollectInfo> collectInfos = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Id.eq(topic.getId())).list();
        if (null != collectInfos && collectInfos.size() > 0) {//已收藏
            setDrawable(getResources().getDrawable(R.mipmap.topic_ysc), topicSc);
        } else {//未收藏
            setDrawable(SpUtils.getNight(this) ? getResources().getDrawable(R.mipmap.topic_sc_night) : getResources().getDrawable(R.mipmap.topic_sc), topicSc);
        }
    }

    /**
     * 点击收藏按钮
     */
    private void collectExam() {
        // Toggles the collected state of the page shown. The entity is built before the lookup,
        // and the delete branch passes this new object, which carries the same id as the stored
        // row.
        int index = topicViewpager.getCurrentItem();
        CollectInfo collectInfo = new CollectInfo();
        Topic topic = topicList.get(index);
        collectInfo.setId(topic.getId());
        collectInfo.setAnswer(topic.getAnswer());
        collectInfo.setFenxi(topic.getFenxi());
        collectInfo.setLevel(topic.getLevel());
        collectInfo.setNum(topic.getNum());
        collectInfo.setSelection(topic.getSelection());
        collectInfo.setTitle(topic.getTitle());
        collectInfo.setType(topic.getType());
        collectInfo.setSection_name(topic.getSection_name());
        // The timestamp is stored as a "yyyy-MM-dd HH:mm" string in the device's local time.
        collectInfo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        List<CollectInfo> collectInfos = collectInfoDao.queryBuilder().where(CollectInfoDao.Properties.Id.eq(topic.getId())).list();
        //添加或移除收藏
        if (null != collectInfos && collectInfos.size() >= 1) {
            setDrawable(SpUtils.getNight(this) ? getResources().getDrawable(R.mipmap.topic_sc_night) : getResources().getDrawable(R.mipmap.topic_sc), topicSc);
            collectInfoDao.deleteInTx(collectInfo);
            showtoast("取消收藏");
        } else {
            setDrawable(getResources().getDrawable(R.mipmap.topic_ysc), topicSc);
            collectInfoDao.insertInTx(collectInfo);
            showtoast("收藏成功");
        }
    }

    private void initFragment() {
        // Page 0 is shown first, so the previous arrow starts hidden.
        topicSyt.setVisibility(View.GONE);
        if (topicList.size() > 0) {
            for (int i = 0; i < topicList.size(); i++) {
                // Each fragment gets the mode, its page index as "pos" and its Topic as "nurse".
                // pos is fixed at creation and does not shift after a deletion.
                TopicFragment topicFragment = new TopicFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("pos", i);
                bundle.putSerializable("nurse", topicList.get(i));
                topicFragment.setArguments(bundle);
                fragments.add(topicFragment);
            }
            adapter.notifyDataSetChanged();
            // The listener is only added when there are topics, so an empty screen never updates
            // its arrows.
            topicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //监测当前题目是否已添加收藏
                    isCollect(position);
                    String allNum = position + 1 + "/" + topicList.size();
                    setText(allNum, position);
                }


                @Override
                public void onPageSelected(int position) {
                    // The last page hides the next arrow and shows a toast. Page 0 hides the
                    // previous arrow.
                    if (topicList.size() - 1 == position) {
                        topicXyt.setVisibility(View.GONE);
                        showtoast("已经是最后一道题");
                    } else {
                        topicXyt.setVisibility(View.VISIBLE);
                        hidetoast();
                    }
                    if (0 == position) {
                        topicSyt.setVisibility(View.GONE);
                    } else {
                        topicSyt.setVisibility(View.VISIBLE);
                    }
                    // On every page change, with the limit flag on and no VIP flag, the isJeep
                    // check runs again.
                    if (SpUtils.getLimit(DoTopicActivity.this)) {
                        boolean vip = SpUtils.getVip(DoTopicActivity.this);
                        if (!vip) {
                            if (!PermissionUtil.isJeep(DoTopicActivity.this, vipDialog, 1, loginDialog))
                                return;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @OnClick({R.id.topic_gd, R.id.topic_fh, R.id.topic_syt, R.id.topic_xyt, R.id.topic_jq, R.id.topic_dtk, R.id.topic_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic_gd:
                showPop();
                break;
            case R.id.topic_fh:
                // Same routing as returnKey. The exam asks before leaving, and chapter practice
                // saves its page before finishing.
                if (type == 3) {
                    showReturnDialog();
                } else if (type == 5) {
                    saveLastPosition();
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.topic_syt:
                // ViewPager clamps out-of-range items, so pressing previous on page 0 or next on
                // the last page does not move it.
                topicViewpager.setCurrentItem(topicViewpager.getCurrentItem() - 1);
                break;
            case R.id.topic_xyt:
                topicViewpager.setCurrentItem(topicViewpager.getCurrentItem() + 1);

                break;
            case R.id.topic_dtk:
                goToAnswerSheetActivity();
                break;
            case R.id.topic_sc:
                collectExam();
                break;
            case R.id.topic_jq:
                // In mode 6 the same button deletes a note. In every other mode it submits.
                if (type == 6) {
                    deleteNote();
                } else {
                    submit();
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press of a key-down sequence is intercepted and consumed.
        // Auto-repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnKey() {
        if (type == 3) {
            showReturnDialog();
        } else if (type == 5) {
            saveLastPosition();
            finish();
        } else {
            finish();
        }
    }

    /**
     * 判断交卷时没有做的题
     */
    private int countNotDone() {
        // A topic counts as not done when its first recorded option is 0. With 120 topics and 30
        // untouched, this returns 30.
        int notExamNum = 0;
        if (topicList.size() != 0) {
            for (Topic nurse : topicList) {
                if (nurse.getOptions()[0] == 0) {
                    notExamNum++;
                }
            }
        }
        return notExamNum;
    }


    /**
     * 交卷
     */
    private void submit() {
        // The count both shapes the confirm message and is passed on to the result screen.
        int notExamNum = countNotDone();
        if (notExamNum == 0) {
            showSubmitDialog("是否确定交卷", notExamNum);
        } else {
            showSubmitDialog("您还有" + notExamNum + "道题未做，是否确定交卷", notExamNum);
        }
    }

    /**
     * 提交试卷前弹窗
     */

    public void showSubmitDialog(String msg, final int notExamNum) {
        submitDialog = new UniversalDialog(this,
                msg,
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_confirm));
        submitDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                submitDialog.dismiss();
            }

            @Override
            public void onRight() {
                // Grading runs on the main thread inside this tap. submitExam hides the loading
                // view itself before moving on.
                showloading(getString(R.string.loading_submit));
                submitExam(notExamNum);
                submitDialog.dismiss();
            }
        });
        submitDialog.show();
    }

    /**
     * 删除笔记
     */

    private void deleteNote() {
        // Clears the note on the page shown by writing back its row with a null note. The page and
        // its topic are then dropped at the same index.
        if (dataList.size() > 0) {
            int index = topicViewpager.getCurrentItem();
            Topic nurse = topicList.get(index);
            //清空笔记
            AccountInfo accountInfo = new AccountInfo(nurse.getZyhs_id(),
                    nurse.getId(),
                    nurse.getTitle(),
                    nurse.getSelection(),
                    nurse.getAnswer(),
                    nurse.getPractice_times(),
                    nurse.getError_count(),
                    null,
                    nurse.getLevel(),
                    nurse.getFenxi(),
                    nurse.getNum(),
                    nurse.getCorrect_count(),
                    nurse.getType(),
                    nurse.getChapter(),
                    nurse.getSection(),
                    nurse.getChapter_name(),
                    nurse.getSection_name()
            );
            accountInfoDao.update(accountInfo);

            // Fragments and topics are removed at the same index to keep page positions aligned
            // with topicList.
            fragments.remove(fragments.get(index));
            topicList.remove(topicList.get(index));
            adapter.notifyDataSetChanged();
            // When the last note is removed, the question area, bottom bar and more button are
            // hidden and the empty view is shown.
            if (topicList.size() < 1) {
                topicType.setVisibility(View.GONE);
                topicViewpager.setVisibility(View.GONE);
                topicBottom.setVisibility(View.GONE);
                notSj.setVisibility(View.VISIBLE);
                topicGd.setVisibility(View.GONE);
                noitemText.setText("暂无笔记");
            }
            showtoast("删除笔记成功");
        }
    }


    /**
     * 提交试卷
     */
    private void submitExam(int notExamNum) {
        if (topicList == null) {
            showtoast(getString(R.string.toast_not_net));
            return;
        }
        // Grades every topic by turning its first option number into a letter with getAnswerStr
        // and comparing that letter with the stored answer; option 2 gives "B". An unanswered
        // topic gives "", which is neither counted correct nor recorded as wrong.
        for (int i = 0; i < topicList.size(); i++) {
            Topic nurse = topicList.get(i);
            Integer[] options = nurse.getOptions();
            String correctAns = nurse.getAnswer();
            String myAns = getAnswerStr("", options[0]);
            if (myAns.equals(correctAns)) {
                //答对了
                correctNum++;
            } else {
                //答错的题 记录错题
                if (!TextUtils.isEmpty(myAns)) {
                    addError(nurse, myAns);
                }
            }
        }
        //保存错误记录
        saveErrorId();
        hideloading();
        //跳转到考试结果页面
        Bundle bundle = new Bundle();
        bundle.putInt("time", 7200 - time);
        bundle.putInt("correctNum", correctNum);
        bundle.putInt("notDo", notExamNum);
        // topicList is an ArrayList, so the cast to Serializable holds.
        bundle.putSerializable("resultList", (Serializable) topicList);
        goToActivity(ResultActivity.class, bundle);
        // finish follows the start of the result screen, so back from results does not return to
        // the finished exam.
        finish();
    }

    /**
     * 记录错误题目
     */
    private void addError(Topic nurse, String erroranswer) {
        // Copies the question fields into a wrong-answer record with the chosen letter and a local
        // timestamp string. The record is held in memory until saveErrorId.
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.setId(nurse.getId());
        errorInfo.setErroranswer(erroranswer);
        errorInfo.setAnswer(nurse.getAnswer());
        errorInfo.setFenxi(nurse.getFenxi());
        errorInfo.setLevel(nurse.getLevel());
        errorInfo.setNum(nurse.getNum());
        errorInfo.setSelection(nurse.getSelection());
        errorInfo.setTitle(nurse.getTitle());
        errorInfo.setType(nurse.getType());
        errorInfo.setSection_name(nurse.getSection_name());
        errorInfo.setOptionList(nurse.getOptionList());
        errorInfo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        errorInfos.add(errorInfo);
    }

    /**
     * 生成错误ID，并保存错题
     */
    public void saveErrorId() {

        // Only saves when the save-errors setting is on. Each record gets zyhs_id = current millis
        // plus its running count 1, 2, 3, which spreads the ids within one batch, and is then
        // inserted or replaced one at a time.
        if (SpUtils.getIsSaveError(this)) {
            if (errorInfos.size() != 0) {
                int i = 0;
                for (ErrorInfo errorInfo : errorInfos) {
                    i++;
                    errorInfo.setZyhs_id(System.currentTimeMillis() + i);
                    errorInfoDao.insertOrReplaceInTx(errorInfo);
                }
            }
        }
    }

    /**
     * 通过index获取ABCD
     */
    public String getAnswerStr(String prefix, int optionNumber) {
        // Maps option numbers 1 to 6 onto the letters A to F appended to prefix. Any other value,
        // including 0 for unanswered, returns prefix unchanged.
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
            default:
                break;
        }
        return prefix;
    }

    /**
     * 退出当前考试页
     */
    public void showReturnDialog() {
        // Confirming leaves the exam without grading, so no result screen is shown and no wrong
        // answers are stored.
        returnDialog = new UniversalDialog(this,
                getString(R.string.dialog_quit_exam),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_confirm));
        returnDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                returnDialog.dismiss();
            }

            @Override
            public void onRight() {
                returnDialog.dismiss();
                finish();
            }
        });
        returnDialog.show();
    }

    private void showPop() {
        // Focus is enabled before showing so the popup can take touches, and turned off again
        // after dismissing.
        if (popMore != null) popMore.setFocusable(true);
        if (!popMore.isShowing()) {
            popMore.show();
        } else {
            popMore.dismiss();
            popMore.setFocusable(false);
        }
    }


    /**
     * 跳转到答题卡页面
     */
    private void goToAnswerSheetActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // Chapter practice hands its list over through SpUtils. The other modes put it in the
        // bundle as a Serializable.
        if (type == 5) {
            SpUtils.saveTopic(this, topicList);
        } else {
            bundle.putSerializable("topicList", (Serializable) topicList);
        }
        goToActivity(DoTopicAnswerSheetActivity.class, bundle);

    }

    /**
     * 纠错部分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onjcEvent(ErrorFeedback errorFeedback) {
        // Opens the feedback screen with type 2 and the id of the question on the current page.
        if (errorFeedback.isGoerrorfeedback()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("titleId", topicList.get(topicViewpager.getCurrentItem()).getId());
            //跳转到纠错页面
            goToActivity(HelpFeedbackActivity.class, bundle);
        }
    }

    /**
     * 记录笔记
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNotice(NoteInfo noteInfo) {
        if (noteInfo != null) {
            // The note belongs to the page shown (pages keep their first pos after a deletion);
            // the in-memory topic and the stored row are both updated.
            Topic nurse = topicList.get(topicViewpager.getCurrentItem());
            nurse.setNote(noteInfo.getNote());
            //保存笔记
            AccountInfo accountInfo = new AccountInfo(nurse.getZyhs_id(),
                    nurse.getId(),
                    nurse.getTitle(),
                    nurse.getSelection(),
                    nurse.getAnswer(),
                    nurse.getPractice_times(),
                    nurse.getError_count(),
                    noteInfo.getNote(),
                    nurse.getLevel(),
                    nurse.getFenxi(),
                    nurse.getNum(),
                    nurse.getCorrect_count(),
                    nurse.getType(),
                    nurse.getChapter(),
                    nurse.getSection(),
                    nurse.getChapter_name(),
                    nurse.getSection_name()
            );
            accountInfoDao.update(accountInfo);
        }
    }

    /**
     * 监听跳转到指定的fragment事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerSheetMoveEvent(AnswerSheetMove answerSheetMove) {
        // Moves the pager to the page index carried by the event.
        topicViewpager.setCurrentItem(answerSheetMove.getPos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize eventNightOrSize) {
        // Only events whose size field is 0 change colours here.
        if (eventNightOrSize.getSize() == 0) {
            changeNight(eventNightOrSize.isNight());
        }
    }

    /**
     * Both branches restyle the same views. The light branch also sets the light status bar flag
     * so its icons stay visible on white. isCollect is called again so the outline icon matches
     * the new mode.
     */
    private void changeNight(boolean isNight) {
        if (isNight) {
            topicTitle.setTextColor(getResources().getColor(R.color.night_color));
            topicType.setBackgroundColor(getResources().getColor(R.color.night));
            topicHead.setBackgroundColor(getResources().getColor(R.color.night));
            topicBottom.setBackgroundColor(getResources().getColor(R.color.night));
            topicJq.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(getDrawable(R.mipmap.topic_jq_night), topicJq);
            topicNum.setTextColor(getResources().getColor(R.color.night_color));
            topicViewpager.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            notSj.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            noitemText.setTextColor(getResources().getColor(R.color.night_color));
            setStatusBarColor(this, R.color.night);
            topicSc.setTextColor(getResources().getColor(R.color.night_color));
            isCollect(topicViewpager.getCurrentItem());
            topicDtk.setTextColor(getResources().getColor(R.color.night_color));
            setDrawable(getDrawable(R.mipmap.topic_dtk_night), topicDtk);
            topicIgGd.setBackgroundResource(R.mipmap.topic_gd_night);
            setDrawable(getDrawable(R.mipmap.topic_time_night), topicTime);
            topicTime.setTextColor(getResources().getColor(R.color.night_color));
        } else {
            topicTitle.setTextColor(getResources().getColor(R.color.hei));
            topicNum.setTextColor(getResources().getColor(R.color.hei));
            topicType.setBackgroundColor(getResources().getColor(R.color.white));
            topicHead.setBackgroundColor(getResources().getColor(R.color.white));
            topicBottom.setBackgroundColor(getResources().getColor(R.color.white));
            topicJq.setTextColor(getResources().getColor(R.color.hei));
            setDrawable(getDrawable(R.mipmap.topic_jq), topicJq);
            topicViewpager.setBackgroundColor(getResources().getColor(R.color.white));
            notSj.setBackgroundColor(getResources().getColor(R.color.white));
            setStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            topicSc.setTextColor(getResources().getColor(R.color.hei));
            isCollect(topicViewpager.getCurrentItem());
            topicDtk.setTextColor(getResources().getColor(R.color.hei));
            setDrawable(getDrawable(R.mipmap.topic_dtk), topicDtk);
            topicIgGd.setBackgroundResource(R.mipmap.topic_gd);
            topicTime.setTextColor(getResources().getColor(R.color.hei));
            setDrawable(getDrawable(R.mipmap.topic_time), topicTime);
        }
    }


    /**
     * Created during construction on the main thread, so ticks run there. Each tick removes one
     * second; when time reaches 0 the exam is submitted with the current unanswered count, and no
     * further tick is posted.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            time--;
            if (time > 0) {
                topicTime.setText(getDate(time));
                handler.sendMessageDelayed(new Message(), 1000);
            } else {
                submitExam(countNotDone());
            }

            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed screen. Removing pending messages
        // stops the countdown from submitting after destruction. The popup and dialogs are then
        // dismissed and cleared so no window outlives the activity.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        if (popMore != null) {
            popMore.dismiss();
            popMore = null;
        }
        if (returnDialog != null) {
            returnDialog.dismiss();
            returnDialog = null;
        }
        if (submitDialog != null) {
            submitDialog.dismiss();
            submitDialog = null;
        }
        if (lastDialog != null) {
            lastDialog.dismiss();
            lastDialog = null;
        }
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
