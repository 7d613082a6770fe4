/*
 * A DetailActivity subclass with no behaviour of its own.
 */
package com.raltarel.feed.ui;

public class VideoDetailActivity extends DetailActivity {

}
