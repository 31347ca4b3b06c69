/*
 * Shows the mock-exam intro for the stored level, and opens DoTopicActivity with type 3 when the
 * start view is tapped.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

/**
 * 模拟考试: the exam's rules as DoTopicActivity and ResultActivity fix them (the level's title, 120
 * questions, 120 minutes, pass from 72 right answers) and a start button opening DoTopicActivity
 * type 3.
 */
public class MockExaminationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_examination);
        TitleBar.init(this, "模拟考试");
        // The subject line uses hg_sjnl only when the level is 511; every other level gets
        // hg_zysw.
        int level = SpUtils.getLevel(this);
        ((TextView) findViewById(R.id.mock_subject)).setText(level == 511 ? R.string.hg_sjnl : R.string.hg_zysw);
        View start = findViewById(R.id.mock_start);
        // When the level has no questions, the start view is hidden and the empty notice is shown.
        // The listener below is still attached, but a view set to GONE receives no taps.
        if (AppApplication.getDaoSession().getAccountInfoDao().queryBuilder()
                .where(AccountInfoDao.Properties.Level.eq(level)).count() == 0) {
            start.setVisibility(View.GONE);
            findViewById(R.id.mock_empty).setVisibility(View.VISIBLE);
        }
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries only the type; no index or chapter key is sent.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                goToActivity(DoTopicActivity.class, bundle);
            }
        });
    }
}
