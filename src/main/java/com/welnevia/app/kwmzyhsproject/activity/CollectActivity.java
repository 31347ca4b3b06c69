package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.greendao.CollectInfoDao;
import com.welnevia.app.kwmzyhsproject.mode.CollectInfo;
import com.welnevia.app.kwmzyhsproject.mode.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏夹: pages through the current level's favourites as ErrorListActivity pages wrong answers.
 */
public class CollectActivity extends ErrorListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A favourite has no wrong answer: its pages hide ErrorFragment's wrong-answer line.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // This runs for every fragment view this manager creates, so each such view must
                // contain topic_tm_cwxx.
                v.findViewById(R.id.topic_tm_cwxx).setVisibility(View.GONE);
            }
        }, false);
        // The callbacks are registered before super.onCreate so they also catch the fragments
        // created or restored during it. The false argument limits them to this manager's own
        // fragments, not nested ones.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected String getTitleText() {
        return "收藏夹";
    }

    /**
     * The level's favourites, newest first (latest inserted row first), each made into the
     * ErrorInfo that ErrorFragment shows.
     */
    @Override
    protected List<ErrorInfo> loadList(int level) {
        List<ErrorInfo> list = new ArrayList<>();
        for (CollectInfo c : AppApplication.getDaoSession().getCollectInfoDao().queryBuilder()
                .where(CollectInfoDao.Properties.Level.eq(level)).orderRaw("T.rowid DESC").list()) {
            list.add(new ErrorInfo(null, c.getId(), c.getTitle(), c.getSelection(), c.getAnswer(),
                    c.getPractice_times(), c.getError_count(), c.getNote(), c.getLevel(), c.getFenxi(),
                    c.getNum(), c.getCorrect_count(), c.getType(), c.getChapter(), c.getSection(),
                    c.getChapter_name(), c.getSection_name(), c.getErroranswer(), c.getDate()));
        }
        return list;
    }
}
