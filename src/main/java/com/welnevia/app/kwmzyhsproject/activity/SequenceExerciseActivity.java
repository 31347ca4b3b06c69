/*
 * Builds two tappable lists from one grouped query on ACCOUNT_INFO. One list has a row per chapter
 * of the current level with its question count; the other has a row per block of up to 50
 * questions across the level's total. The parallel chapters list maps a tapped chapter row back to
 * its chapter number. open() packs the chosen type and key into the bundle for DoTopicActivity.
 */
package com.welnevia.app.kwmzyhsproject.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmzyhsproject.R;
import com.welnevia.app.kwmzyhsproject.adpter.CoomonViewHolder;
import com.welnevia.app.kwmzyhsproject.adpter.TextRowAdapter;
import com.welnevia.app.kwmzyhsproject.base.AppApplication;
import com.welnevia.app.kwmzyhsproject.base.BaseActivity;
import com.welnevia.app.kwmzyhsproject.utlis.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序练习: the current level's chapters (name, question count) open chapter practice
 * (DoTopicActivity type 5, "chapter"); its questions in blocks of 50 open sequential practice
 * (type 2, "index" = 0-based block).
 */
public class SequenceExerciseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequence_exercise);
        TitleBar.init(this, "顺序练习");
        final List<Integer> chapters = new ArrayList<>();
        List<String[]> chapterRows = new ArrayList<>();
        int total = 0;
        // Grouping and ordering by CHAPTER keeps chapters and chapterRows in the same order, so a
        // row position indexes both lists. CHAPTER_NAME is taken from one row of each group.
        Cursor cursor = AppApplication.getDaoSession().getAccountInfoDao().getDatabase().rawQuery(
                "SELECT CHAPTER, CHAPTER_NAME, COUNT(*) FROM ACCOUNT_INFO WHERE LEVEL = ? GROUP BY CHAPTER ORDER BY CHAPTER",
                new String[]{String.valueOf(SpUtils.getLevel(this))});
        // Column 2 is the group's count; it labels the row and also adds to the level total that
        // the blocks are cut from.
        while (cursor.moveToNext()) {
            chapters.add(cursor.getInt(0));
            chapterRows.add(new String[]{cursor.getString(1), cursor.getInt(2) + "题"});
            total += cursor.getInt(2);
        }
        cursor.close();
        List<String[]> blockRows = new ArrayList<>();
        // Block labels are 1-based and inclusive. With 120 questions the rows are 1-50, 51-100 and
        // 101-120 (20题); a total of 0 yields no rows.
        for (int start = 0; start < total; start += 50) {
            int end = Math.min(start + 50, total);
            blockRows.add(new String[]{(start + 1) + "-" + end, (end - start) + "题"});
        }
        // An empty level hides both lists and shows the empty view; the adapters are still
        // created, over empty lists.
        if (total == 0) {
            findViewById(R.id.sequence_content).setVisibility(View.GONE);
            findViewById(R.id.sequence_empty).setVisibility(View.VISIBLE);
        }
        new TextRowAdapter(chapterRows, findViewById(R.id.sequence_chapters))
                .onItemClick(new CoomonViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // position is mapped through chapters, so the actual CHAPTER value is sent
                        // even when chapter numbers are not consecutive.
                        open(5, "chapter", chapters.get(position));
                    }
                });
        new TextRowAdapter(blockRows, findViewById(R.id.sequence_blocks))
                .onItemClick(new CoomonViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // The row position is the 0-based block number, so tapping 51-100 sends
                        // index 1.
                        open(2, "index", position);
                    }
                });
    }

    private void open(int type, String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt(key, value);
        goToActivity(DoTopicActivity.class, bundle);
    }
}
