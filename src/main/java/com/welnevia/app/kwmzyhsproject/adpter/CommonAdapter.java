/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates layoutId without attaching it to the
 * parent, asks the subclass for a holder, and wires a row tap to the optional listener.
 * onBindViewHolder hands the holder, the position and that position's item to onBindItem.
 */
package com.welnevia.app.kwmzyhsproject.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over a list kept by reference (callers change it and notify): each row
 * inflates one layout; subclasses make the holder and bind the row.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> dataList;
    private int layoutId;
    private Context context;
    private CoomonViewHolder.OnItemClickListener onItemClickListener;

    public CommonAdapter(List<T> dataList, int layoutId, Context context) {
        this.dataList = dataList;
        this.layoutId = layoutId;
        this.context = context;
    }

    public abstract CoomonViewHolder setViewHolder(View view, int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T t);

    /**
     * The listener gets the adapter position of a tapped row.
     */
    public void onItemClick(CoomonViewHolder.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The click field is read on every tap, so a listener registered through onItemClick after
        // rows already exist still applies.
        final CoomonViewHolder holder = setViewHolder(view, viewType);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, not bind time, so it follows moves. It
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed or
                    // before layout.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindItem(holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
