/*
 * Feeds a list of FeedEntry report reasons into a RecyclerView, one ReportReasonHolder per row.
 * Each holder is built on a fresh LinearLayout and creates its own child views. A null list shows
 * zero rows.
 */
package com.raltarel.feed.report;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarel.feed.model.FeedEntry;

import java.util.List;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonHolder> {

    private Context context;

    /**
     * Holds the caller's list itself, so selection flags written by the holders land in the same
     * objects the caller passed in.
     */
    private List<FeedEntry> items;

    public ReportReasonAdapter(Context context, List<FeedEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ReportReasonHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @NonNull
    @Override
    public ReportReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportReasonHolder(new LinearLayout(context));
    }
}
