/*
 * A plain ViewHolder that CommonAdapter subclasses return, plus the callback that receives a
 * tapped row's adapter position and view.
 */
package com.welnevia.app.kwmzyhsproject.adpter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder of CommonAdapter's rows.
 */
public class CoomonViewHolder extends RecyclerView.ViewHolder {

    public CoomonViewHolder(View itemView) {
        super(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
