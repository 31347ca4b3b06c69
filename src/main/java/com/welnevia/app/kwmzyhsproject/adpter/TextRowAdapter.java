package com.welnevia.app.kwmzyhsproject.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnevia.app.kwmzyhsproject.R;

import java.util.List;

/**
 * Vertical list of two-text rows (item_text_row: name and value, e.g. a chapter and its question
 * count); it sets itself on the given RecyclerView.
 */
public class TextRowAdapter extends CommonAdapter<String[]> {

    /**
     * Each row needs at least two entries. Index 0 is the name and index 1 the value; a shorter
     * array throws when it is bound.
     */
    public TextRowAdapter(List<String[]> rows, RecyclerView recyclerView) {
        super(rows, R.layout.item_text_row, recyclerView.getContext());
        // The constructor sets up the RecyclerView completely, so callers only have to create the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    @Override
    public CoomonViewHolder setViewHolder(View view, int viewType) {
        return new CoomonViewHolder(view);
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int position, String[] row) {
        ((TextView) holder.itemView.findViewById(R.id.row_name)).setText(row[0]);
        ((TextView) holder.itemView.findViewById(R.id.row_value)).setText(row[1]);
    }
}
