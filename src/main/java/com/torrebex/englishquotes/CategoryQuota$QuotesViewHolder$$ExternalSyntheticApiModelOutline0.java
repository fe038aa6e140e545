package com.torrebex.englishquotes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryQuota$QuotesViewHolder$$ExternalSyntheticApiModelOutline0 {
    /**
     * Forwards to View.setOnScrollChangeListener, which exists only from API 23 on.
     */
    public static void setScrollChangeListener(RecyclerView recyclerView, View.OnScrollChangeListener onScrollChangeListener) {
        recyclerView.setOnScrollChangeListener(onScrollChangeListener);
    }
}
