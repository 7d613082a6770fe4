package com.raltarel.feed.ui;

/**
 * Host of the deeplink detail fragment; it behaves as DetailActivity.
 */
public class DeeplinkDetailActivity extends DetailActivity {

}
