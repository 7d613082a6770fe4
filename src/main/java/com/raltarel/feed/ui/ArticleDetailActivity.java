package com.raltarel.feed.ui;

/**
 * Host of the article detail fragment; it behaves as DetailActivity.
 */
public class ArticleDetailActivity extends DetailActivity {

}
