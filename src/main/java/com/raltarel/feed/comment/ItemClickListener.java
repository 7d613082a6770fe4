package com.raltarel.feed.comment;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view);
}
