/*
 * Builds a swipeable pager of question pages from one level's records. loadList supplies the
 * ErrorInfo rows, and each one gets its option list rebuilt from the JSON selection string before
 * it goes into an ErrorFragment as a serialized argument. An ExamFragmentAdapter feeds those
 * fragments to the ViewPager. A page listener keeps the "n/N" counter in step, and one shared
 * click listener steps the pager by one. The hooks getTitleText and loadList are both called from
 * onCreate, so subclass overrides run before any view is filled.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.ExamFragmentAdapter;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.fragment.ErrorFragment;
import com.welnevia.app.kwmzyhsproject.greendao.ErrorInfoDao;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;
import com.welnevia.app.kwmzyhsproject.mode.OptionsInfo;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题库: pages through the current level's stored wrong answers, newest first, one ErrorFragment a
 * record, with an "n/N" counter and previous/next. CollectActivity pages favourites the same way by
 * overriding the title and the loading.
 */
public class ErrorListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_list);
        TitleBar.init(this, getTitleText());
        // In night mode the status bar, title strip, page background and four text views are
        // recoloured before the content is built; in day mode the layout's colours stay.
        if (SpUtils.getNight(this)) {
            // the page follows night mode as DoTopicActivity's does
            setStatusBarColor(this, R.color.night);
            findViewById(R.id.error_title).setBackgroundColor(getResources().getColor(R.color.night));
            findViewById(R.id.error_page).setBackgroundColor(getResources().getColor(R.color.night_viewpager));
            for (int id : new int[]{R.id.back, R.id.titletext, R.id.error_num, R.id.error_previous}) {
                ((TextView) findViewById(id)).setTextColor(getResources().getColor(R.color.night_color));
            }
        }
        // The level is read from SpUtils once, at creation. With no rows the content is hidden,
        // the empty view is shown and no pager or listener is set up.
        final List<ErrorInfo> list = loadList(SpUtils.getLevel(this));
        if (list.isEmpty()) {
            findViewById(R.id.error_content).setVisibility(View.GONE);
            findViewById(R.id.error_empty).setVisibility(View.VISIBLE);
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        for (ErrorInfo info : list) {
            // optionList is not stored: rebuilt from selection as DoTopicActivity.setView does
            List<String> items = new Gson().fromJson(info.getSelection(), new TypeToken<List<String>>() {
            }.getType());
            // Every option string is wrapped as OptionsInfo(item, 1, 0), so each ErrorFragment
            // receives a filled optionList rather than none.
            List<OptionsInfo> options = new ArrayList<>();
            for (String item : items) {
                options.add(new OptionsInfo(item, 1, 0));
            }
            info.setOptionList(options);
            Bundle bundle = new Bundle();
            bundle.putSerializable("errorInfo", info);
            Fragment fragment = new ErrorFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        final TextView num = findViewById(R.id.error_num);
        // The pager opens on page 0, so the counter starts at 1; with 12 records it reads "1/12".
        num.setText("1/" + list.size());
        final ViewPager pager = findViewById(R.id.error_viewpager);
        pager.setAdapter(new ExamFragmentAdapter(getSupportFragmentManager(), fragments));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The addition runs before the concatenation, so position 4 of 12 shows "5/12" and
                // not "41/12".
                num.setText(position + 1 + "/" + list.size());
            }
        });
        View.OnClickListener turn = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next adds 1 and previous subtracts 1. ViewPager clamps the target to the
                // adapter's range, so previous on the first page or next on the last page leaves
                // the page where it is.
                pager.setCurrentItem(pager.getCurrentItem() + (v.getId() == R.id.error_next ? 1 : -1));
            }
        };
        findViewById(R.id.error_previous).setOnClickListener(turn);
        findViewById(R.id.error_next).setOnClickListener(turn);
    }

    /**
     * Shown in the title bar; CollectActivity overrides it.
     */
    protected String getTitleText() {
        return "错题库";
    }

    /**
     * The level's wrong answers, newest first (the key is the time they were saved).
     */
    protected List<ErrorInfo> loadList(int level) {
        // greenDAO returns an empty list rather than null when the level has no rows, which is
        // what onCreate's isEmpty check expects.
        return AppApplication.getDaoSession().getErrorInfoDao().queryBuilder()
                .where(ErrorInfoDao.Properties.Level.eq(level))
                .orderDesc(ErrorInfoDao.Properties.Zyhs_id).list();
    }
}
