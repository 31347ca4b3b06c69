/*
 * Shows a list of answered exam topics passed in through the intent, one ResultFragment per topic
 * in a ViewPager, and opens on the page index given under "pos". Page changes drive the "n/total"
 * counter, the collect icon and the previous/next buttons. The collect button adds or removes a
 * CollectInfo row matched by topic id through the greenDAO session. EventBus events are received
 * between registration in onCreate and unregistration in onDestroy. They open error feedback for
 * the current topic, save a note into the AccountInfo table, or switch night mode. initView must
 * run after ButterKnife.bind because every step touches the bound views.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.ExamFragmentAdapter;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.fragment.ResultFragment;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.greendao.CollectInfoDao;
import com.welnevia.app.kwmzyhsproject.mode.AccountInfo;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.ErrorFeedback;
import com.welnevia.app.kwmzyhsproject.mode.EventNightOrSize;
import com.welnevia.app.kwmzyhsproject.mode.NoteInfo;
import com.welnevia.app.kwmzyhsproject.mode.Topic;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;
import com.welnevia.app.kwmzyhsproject.view.PopMore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultTopicActivity extends BaseActivity {

    /**
     * Parallel to fragments: page i shows dataList.get(i), and every handler that takes a page
     * position indexes this list with it.
     */
    private List<Topic> dataList = new ArrayList<>();

    private PopMore popMore;

    /**
     * The adapter is built on this same list, so appending fragments and calling
     * notifyDataSetChanged is how pages are added.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private ExamFragmentAdapter adapter;

    private CollectInfoDao collectInfoDao;

    private AccountInfoDao accountInfoDao;

    @BindView(R.id.topic_fh)
    RelativeLayout topicFh;

    @BindView(R.id.topic_title)
    TextView topicTitle;

    @BindView(R.id.topic_gd)
    RelativeLayout topicGd;

    @BindView(R.id.topic_head)
    RelativeLayout topicHead;

    @BindView(R.id.topic_num)
    TextView topicNum;

    @BindView(R.id.topic_type)
    LinearLayout topicType;

    @BindView(R.id.topic_viewpager)
    ViewPager topicViewpager;

    @BindView(R.id.topic_sc)
    TextView topicSc;

    @BindView(R.id.topic_jq)
    TextView topicJq;

    @BindView(R.id.topic_dtk)
    TextView topicDtk;

    @BindView(R.id.topic_syt)
    TextView topicSyt;

    @BindView(R.id.topic_xyt)
    TextView topicXyt;

    @BindView(R.id.topic_bottom)
    LinearLayout topicBottom;

    @BindView(R.id.not_sj)
    LinearLayout notSj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dotopic);
        // Views are bound before EventBus registration and initView, because both the setup and
        // the event handlers write to the bound fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        collectInfoDao = AppApplication.getDaoSession().getCollectInfoDao();
        accountInfoDao = AppApplication.getDaoSession().getAccountInfoDao();
        popMore = new PopMore(this);
        adapter = new ExamFragmentAdapter(getSupportFragmentManager(), fragments);
        topicViewpager.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive, so nearby fragments are not
        // rebuilt on every swipe.
        topicViewpager.setOffscreenPageLimit(2);
        topicTitle.setText("考试试题");
        topicJq.setVisibility(View.GONE);
        topicDtk.setVisibility(View.GONE);

        // With no extras nothing is loaded and the pager stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The "resultList" extra must be a serializable List<Topic> and must be present,
            // because addAll rejects null.
            List<Topic> resultList = (List<Topic>) bundle.getSerializable("resultList");
            // getInt returns 0 when "pos" is absent, so the pager then opens on the first topic.
            int pos = bundle.getInt("pos");
            dataList.clear();
            dataList.addAll(resultList);
            initFragment();
            // Runs after the fragments exist but before the jump, so its isCollect call checks
            // page 0, the current item at that moment.
            changeNight(SpUtils.getNight(ResultTopicActivity.this));
            topicViewpager.setCurrentItem(pos);
        }

    }

    private void initFragment() {
        // The pager starts on page 0, so the previous button starts hidden; onPageSelected shows
        // it once a later page is selected.
        topicSyt.setVisibility(View.GONE);
        // With an empty list no fragments or listener are added, so the counter and buttons are
        // never updated.
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                ResultFragment resultFragment = new ResultFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", i);
                bundle.putSerializable("nurseResult", dataList.get(i));
                resultFragment.setArguments(bundle);
                fragments.add(resultFragment);
            }
            adapter.notifyDataSetChanged();

            topicViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // onPageScrolled fires repeatedly during a swipe, with position being the
                    // leftmost visible page, so each frame refreshes the counter and runs one
                    // database query for the collect icon.
                    isCollect(position);
                    // For example, position 2 with 12 topics gives "3/12".
                    String numString = (position + 1) + "/" + dataList.size();
                    setText(numString, position);
                }

                @Override
                public void onPageSelected(int position) {
                    // On the last page the next button is hidden and a toast is shown; any other
                    // page shows the button again and hides the toast.
                    if (dataList.size() - 1 == position) {
                        topicXyt.setVisibility(View.GONE);
                        showtoast("已经是最后一道题");
                    } else {
                        topicXyt.setVisibility(View.VISIBLE);
                        hidetoast();
                    }
                    if (position == 0) {
                        topicSyt.setVisibility(View.GONE);
                    } else {
                        topicSyt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * 设置选中标题
     */
    private void setText(String numString, int pos) {

        SpannableString spannableString = new SpannableString(numString);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#2196F3"));
        // Only the current number before the slash is coloured and enlarged: for "10/12" with pos
        // 9, String.valueOf(10).length() is 2, so the spans cover "10".
        spannableString.setSpan(blueSpan, 0, String.valueOf(pos + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(sizeSpan, 0, String.valueOf(pos + 1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topicNum.setText(spannableString);
    }


    private void isCollect(int pos) {
        // pos must be a valid index into dataList. Any stored row with the topic's id shows the
        // collected icon, which has no night variant. Otherwise the plain icon is picked by the
        // saved night setting.
        if (dataList.isEmpty()) return;
        List<CollectInfo> list = collectInfoDao.queryBuilder()
                .where(CollectInfoDao.Properties.Id.eq(dataList.get(pos).getId())).list();
        if (list != null && list.size() > 0) {
            Drawable top = getResources().getDrawable(R.mipmap.topic_ysc);
            setDrawable(top, topicSc);
        } else {
            Drawable top = SpUtils.getNight(this) ? getResources().getDrawable(R.mipmap.topic_sc_night) :
                    getResources().getDrawable(R.mipmap.topic_sc);
            setDrawable(top, topicSc);
        }
    }

    private void setDrawable(Drawable top, TextView textView) {
        if (top != null) {
            // setCompoundDrawables draws the drawable with the bounds it already has, so without
            // setBounds the icon would be drawn at zero size. A null drawable leaves the previous
            // icon in place.
            top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
            textView.setCompoundDrawables(null, top, null, null);
        }
    }

    /**
     * 收藏或取消收藏
     */
    private void collectExam() {
        // Copies every field of the current topic into a new CollectInfo and stamps it with the
        // current time formatted as "yyyy-MM-dd HH:mm".
        int pos = topicViewpager.getCurrentItem();
        CollectInfo collectInfo = new CollectInfo();
        Topic topic = dataList.get(pos);
        collectInfo.setId(topic.getId());
        collectInfo.setAnswer(topic.getAnswer());
        collectInfo.setFenxi(topic.getFenxi());
        collectInfo.setLevel(topic.getLevel());
        collectInfo.setNum(topic.getNum());
        collectInfo.setSelection(topic.getSelection());
        collectInfo.setTitle(topic.getTitle());
        collectInfo.setType(topic.getType());
        collectInfo.setSection_name(topic.getSection_name());

        collectInfo.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        List<CollectInfo> list = collectInfoDao.queryBuilder()
                .where(CollectInfoDao.Properties.Id.eq(topic.getId()))
                .list();
        // The existence check decides the toggle: a stored row with this id is deleted and the
        // icon reset, otherwise the copy is inserted and the collected icon shown.
        if (list != null && list.size() >= 1) {
            Drawable top = SpUtils.getNight(this) ? getResources().getDrawable(R.mipmap.topic_sc_night) :
                    getResources().getDrawable(R.mipmap.topic_sc);
            setDrawable(top, topicSc);
            collectInfoDao.deleteInTx(collectInfo);
            showtoast("取消收藏");
        } else {
            Drawable top = getResources().getDrawable(R.mipmap.topic_ysc);
            setDrawable(top, topicSc);
            collectInfoDao.insertInTx(collectInfo);
            showtoast("收藏成功");
        }
    }

    @OnClick({R.id.topic_fh, R.id.topic_gd, R.id.topic_sc, R.id.topic_syt, R.id.topic_xyt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topic_fh:
                finish();
                break;
            case R.id.topic_gd:
                showPop();
                break;
            case R.id.topic_sc:
                //收藏
                collectExam();
                break;
            case R.id.topic_syt:
                //上一题
                topicViewpager.setCurrentItem(topicViewpager.getCurrentItem() - 1);
                break;
            case R.id.topic_xyt:
                //下一题
                topicViewpager.setCurrentItem(topicViewpager.getCurrentItem() + 1);
                break;
        }
    }

    /**
     * 显示更多
     */
    private void showPop() {
        if (popMore != null) {
            // Focus is set before showing so the popup takes input while open. A second click
            // dismisses it and drops focus again.
            popMore.setFocusable(true);
        }
        if (!popMore.isShowing()) {
            popMore.show();
        } else {
            popMore.dismiss();
            popMore.setFocusable(false);
        }
    }

    /**
     * 纠错部分
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onjcEvent(ErrorFeedback errorFeedback) {
        // Only events flagged for error feedback act. They pass type 2 and the current topic's id
        // to HelpFeedbackActivity.
        if (errorFeedback.isGoerrorfeedback()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("titleId", dataList.get(topicViewpager.getCurrentItem()).getId());
            goToActivity(HelpFeedbackActivity.class, bundle);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveNotice(NoteInfo noteInfo) {
        if (noteInfo != null) {
            // The event's pos indexes dataList. The note is stored on the in-memory topic, and a
            // full AccountInfo is rebuilt from the topic's fields. greenDAO's update rewrites an
            // existing row and does not insert one.
            Topic topic = dataList.get(noteInfo.getPos());
            topic.setNote(noteInfo.getNote());
            AccountInfo accountInfo = new AccountInfo(topic.getZyhs_id(), topic.getId(), topic.getTitle(), topic.getSelection(),
                    topic.getAnswer(), topic.getPractice_times(),
                    topic.getError_count(), noteInfo.getNote(), topic.getLevel(),
                    topic.getFenxi(), topic.getNum(), topic.getCorrect_count(), topic.getType(),
                    topic.getChapter(), topic.getSection(), topic.getChapter_name(), topic.getSection_name());
            accountInfoDao.update(accountInfo);
        }
    }

    /**
     * 修改夜间模式/字体大小
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNightOrSize(EventNightOrSize eventNightOrSize) {
        // Events with a non-zero size are ignored here; only size 0 switches night mode.
        if (eventNightOrSize.getSize() == 0) {
            changeNight(eventNightOrSize.isNight());
        }
    }

    /**
     * 设置夜间模式
     */
    private void changeNight(boolean night) {
        // Both branches recolour the header, type bar, bottom bar, pager and status bar and swap
        // the skill and card icons. Both rerun isCollect so the collect icon matches the mode.
        if (night) {
            topicTitle.setTextColor(getResources().getColor(R.color.night_color));
            topicType.setBackgroundColor(getResources().getColor(R.color.night));
            topicHead.setBackgroundColor(getResources().getColor(R.color.night));
            topicBottom.setBackgroundColor(getResources().getColor(R.color.night));
            topicJq.setTextColor(getResources().getColor(R.color.night_color));
            Drawable jq = getDrawable(R.mipmap.topic_jq_night);
            setDrawable(jq, topicJq);
            topicNum.setTextColor(getResources().getColor(R.color.night_color));
            topicViewpager.setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            setStatusBarColor(this, R.color.night);
            topicSc.setTextColor(getResources().getColor(R.color.night_color));
            isCollect(topicViewpager.getCurrentItem());
            topicDtk.setTextColor(getResources().getColor(R.color.night_color));
            Drawable dtk = getDrawable(R.mipmap.topic_dtk_night);
            setDrawable(dtk, topicDtk);
        } else {
            topicTitle.setTextColor(getResources().getColor(R.color.hei));
            topicNum.setTextColor(getResources().getColor(R.color.hei));
            topicType.setBackgroundColor(getResources().getColor(R.color.white));
            topicHead.setBackgroundColor(getResources().getColor(R.color.white));
            topicBottom.setBackgroundColor(getResources().getColor(R.color.white));
            topicJq.setTextColor(getResources().getColor(R.color.hei));
            Drawable jq = getDrawable(R.mipmap.topic_jq);
            setDrawable(jq, topicJq);
            topicViewpager.setBackgroundColor(getResources().getColor(R.color.white));
            setStatusBarColor(this, R.color.white);
            // The light-status-bar flag switches status bar icons to dark so they stay visible on
            // the white bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            topicSc.setTextColor(getResources().getColor(R.color.hei));
            isCollect(topicViewpager.getCurrentItem());
            topicDtk.setTextColor(getResources().getColor(R.color.hei));
            Drawable dtk = getDrawable(R.mipmap.topic_dtk);
            setDrawable(dtk, topicDtk);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
        if (popMore != null) {
            popMore.dismiss();
            popMore = null;
        }
    }
}
