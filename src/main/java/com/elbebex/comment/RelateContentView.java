/*
 * Builds a vertical list of related-content titles, one inflated TextView per RelateResultBean,
 * with thin dividers between entries. setRelateData rebuilds the children and stamps each bean
 * with a 1-based rank. Each bean is also set as its view's tag, so the listener given to
 * setOnItemClickListener can read the bean from the clicked view. reportShows sends a show report
 * for each bean at most once, tagged with the content id passed to the latest setRelateData.
 */
package com.elbebex.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.base.Logger;
import com.elbebex.comment.bean.RelateResultBean;
import com.elbebex.feed.R;
import com.elbebex.feed.core.helper.FeedUtils;
import com.elbebex.feed.core.model.NewsItem;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.utils.DensityUtils;

import java.util.HashMap;
import java.util.List;

public class RelateContentView extends LinearLayout {

    /**
     * Kept from the last setRelateData for reportShows.
     */
    List<RelateResultBean> relateResults;

    /**
     * Read at click time, so it may be set before or after setRelateData.
     */
    protected View.OnClickListener itemClickListener;
    private String contentId;

    public RelateContentView(Context context) {
        this(context, null);
    }

    public RelateContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelateContentView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.feed_relate_content_bg);
    }


    public void setRelateData(String contentId, List<RelateResultBean> relateResults) {
        this.contentId = contentId;
        this.relateResults = relateResults;
        // Drops the previous entries, so repeated calls replace the list rather than append to it.
        removeAllViewsInLayout();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Divider is 0.7dp tall and inset 15dp on each side; one params object is shared by all
        // dividers.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(0.7f));
        lineParams.setMargins(DensityUtils.dp2px(15f), DensityUtils.dp2px(0f), DensityUtils.dp2px(15f), DensityUtils.dp2px(0f));
        for (int i = 0; i < relateResults.size(); i++) {
            RelateResultBean bean = relateResults.get(i);
            TextView itemView = (TextView) View.inflate(getContext(),
                    R.layout.feed_relate_item, null);

            itemView.setLayoutParams(layoutParams);
            Logger.log("-content tile:-" + bean.getTitle(), new Object[0]);
            itemView.setText(bean.getTitle());
            // Rank is the 1-based position, e.g. the third bean gets 3; this changes the caller's
            // bean.
            bean.rank = i + 1;
            itemView.setTag(bean);
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
            addView(itemView);
            // Dividers go only between items, so n items get n-1 dividers.
            if (i < relateResults.size() - 1) {
                View line = new View(getContext());
                line.setLayoutParams(lineParams);
                line.setBackgroundColor(getResources().getColor(R.color.feed_divider));
                addView(line);
            }
        }
        // An empty list shows a single full-width 1dp line instead of items.
        if (relateResults.size() == 0) {
            LinearLayout.LayoutParams bottomLineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(1.0f));
            View line = new View(getContext());
            line.setLayoutParams(bottomLineParams);
            line.setBackgroundColor(getResources().getColor(R.color.feed_divider));
            addView(line);
        }
    }

    public void reportShows() {
        Logger.log("relate show report", new Object[0]);
        if (relateResults != null) {
            for (RelateResultBean bean : relateResults) {
                reportItem(bean);
            }
        }
    }

    public void setOnItemClickListener(OnClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * The isShowReport flag on the bean makes reporting one-shot. A bean already reported, even by
     * an earlier reportShows call, is skipped.
     */
    private void reportItem(RelateResultBean item) {
        if (!item.isShowReport) {
            item.isShowReport = true;
            int datatype = FeedUtils.getDataType(item.getId());
            // A data type of 0 from FeedUtils is replaced by 26 before reporting.
            if (datatype == 0) {
                datatype = 26;
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("datatype", String.valueOf(datatype));
            // extra is a JSON object string holding the content id under nid.
            map.put("extra", "{\"nid\":\"" + contentId + "\"}");
            NewsItem newsItem = new NewsItem();
            newsItem.setId(item.getId());
            newsItem.setReportType(1);
            FeedLogger.report("nemo", "", newsItem, map);
        }
    }

}
