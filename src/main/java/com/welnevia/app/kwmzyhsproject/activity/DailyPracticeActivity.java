package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;

import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.greendao.AccountInfoDao;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

/**
 * 每日一练: opens today's daily set (DoTopicActivity type 4, "mrylpos" 1, as the home screen's first
 * daily row does) and closes; it has no screen of its own.
 */
public class DailyPracticeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the current level has no stored questions, only a toast is shown and the practice
        // screen is not opened.
        if (AppApplication.getDaoSession().getAccountInfoDao().queryBuilder()
                .where(AccountInfoDao.Properties.Level.eq(SpUtils.getLevel(this))).count() == 0) {
            showtoast("暂无题目");
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putInt("mrylpos", 1);
            goToActivity(DoTopicActivity.class, bundle);
        }
        // Both branches finish here, so this screen never remains behind the practice screen or on
        // return.
        finish();
    }
}
