package com.elbebex.feed.ui.item;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodor.util.JsBridge;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.NewsBean;
import com.raltarel.core.image.ImageLoader;

/**
 * A feed row: the title, the source and up to picCount pictures, which load when the list lets
 * the row load its content. A tap reports the news read and opens it in the browser.
 */
public class WkFeedItemBaseView extends WkFeedAbsItemBaseView {

    protected TextView titleView;
    protected TextView sourceView;
    protected final ImageView[] pictures;
    private boolean contentLoaded;
    private boolean paused;

    protected WkFeedItemBaseView(Context context, int picCount) {
        super(context);
        inflate(context, R.layout.feed_item_view, this);
        titleView = (TextView) findViewById(R.id.feed_item_title);
        sourceView = (TextView) findViewById(R.id.feed_item_source);
        LinearLayout pics = (LinearLayout) findViewById(R.id.feed_item_pics);
        pictures = new ImageView[picCount];
        for (int i = 0; i < picCount; i++) {
            pictures[i] = new ImageView(context);
            pictures[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            pics.addView(pictures[i], new LinearLayout.LayoutParams(0,
                    getResources().getDimensionPixelSize(R.dimen.feed_item_pic_height), 1));
        }
        pics.setVisibility(picCount > 0 ? VISIBLE : GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(dislikeButton, lp);
        setOnClickListener(this);
    }

    @Override
    public void setDataToView(NewsBean news) {
        titleView.setText(news.getTitle());
        titleView.setVisibility(TextUtils.isEmpty(news.getTitle()) ? GONE : VISIBLE);
        sourceView.setText(news.getSource());
        contentLoaded = false;
        for (ImageView picture : pictures) {
            picture.setImageResource(R.drawable.feed_item_pic_placeholder);
        }
        if (!paused) {
            loadContent();
        }
    }

    @Override
    public void loadContent() {
        paused = false;
        if (contentLoaded || newsData == null) {
            return;
        }
        contentLoaded = true;
        for (int i = 0; i < pictures.length && i < newsData.getImageUrls().size(); i++) {
            ImageLoader.getInstance().display(newsData.getImageUrls().get(i), R.drawable.feed_item_pic_placeholder,
                    pictures[i]);
        }
    }

    @Override
    public void pauseContent() {
        paused = true;
    }

    @Override
    public void onClick(View v) {
        if (newsData == null || TextUtils.isEmpty(newsData.getUrl())) {
            return;
        }
        reportRead();
        Intent intent = new Intent("wifi.intent.action.BROWSER", Uri.parse(newsData.getUrl()));
        intent.setPackage(getContext().getPackageName());
        JsBridge.startActivity(getContext(), intent);
    }
}
