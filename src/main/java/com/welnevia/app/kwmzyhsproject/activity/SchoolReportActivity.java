package com.welnevia.app.kwmzyhsproject.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.TextRowAdapter;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.mode.ExamInfo;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 成就报告: the current level's mock-exam records (SpUtils.getGrade), newest first: date, right
 * answers and time used.
 */
public class SchoolReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_report);
        TitleBar.init(this, "成就报告");
        int level = SpUtils.getLevel(this);
        List<ExamInfo> grades = SpUtils.getGrade(this);
        List<String[]> rows = new ArrayList<>();
        // Records are appended as saved, so reading backwards gives the newest first; null before
        // the first exam.
        for (int i = grades == null ? -1 : grades.size() - 1; i >= 0; i--) {
            ExamInfo exam = grades.get(i);
            // Records of other levels are skipped, so switching the level changes which records
            // appear.
            if (exam.getLevel() == level) {
                // Time used comes from getMark, formatted by DoTopicActivity.getDate.
                rows.add(new String[]{exam.getDate(),
                        "答对" + exam.getNum() + "题\n用时 " + DoTopicActivity.getDate(exam.getMark())});
            }
        }
        // With no matching record, the list is hidden and the empty text is shown. The adapter
        // below is still built, with no rows.
        if (rows.isEmpty()) {
            findViewById(R.id.report_list).setVisibility(View.GONE);
            findViewById(R.id.report_empty).setVisibility(View.VISIBLE);
        }
        // Nothing here keeps the adapter instance.
        new TextRowAdapter(rows, findViewById(R.id.report_list));
    }
}
