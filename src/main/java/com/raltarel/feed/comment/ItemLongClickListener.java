package com.raltarel.feed.comment;

import android.view.View;

public interface ItemLongClickListener {
    void onItemLongClick(View view);
}
