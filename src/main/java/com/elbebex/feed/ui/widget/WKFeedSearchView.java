/*
 * Inflates a search layout and forwards taps on its text view to one listener set through
 * setOnClickSearchListener. The click handler reads the listener field at tap time, so a listener
 * set after construction still receives the tap.
 */
package com.elbebex.feed.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbebex.feed.R;

/**
 * Search box.
 */
public class WKFeedSearchView extends FrameLayout {
    
    private TextView textView;
    private OnSearchClickListener searchClickListener;
    
    public WKFeedSearchView(Context context) {
        super(context);
        initView(context);
    }
    
    public WKFeedSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public WKFeedSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
    
    private void initView(Context context) {
        inflate(context, R.layout.feed_search_view, this);
        textView = (TextView) findViewById(R.id.home_search);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchClickListener.onSearchClick(v);
            }
        });
    }
    
    /**
     * A later call replaces the earlier listener; only one is kept.
     */
    public void setOnClickSearchListener(OnSearchClickListener listener) {
        searchClickListener = listener;
    }
    
    /**
     * Callback that receives the tapped search text view as v.
     */
    public interface OnSearchClickListener {
        
        void onSearchClick(View v);
    }
    
    
}
