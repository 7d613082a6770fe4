/*
 * Runs a search screen where the user types or picks a query and sees results in place of the
 * history and hot-word panels. Every submit path (keyboard search action, search button, history
 * word, hot word, suggestion, bus message) ends in startSearch, which hides those panels and shows
 * the result page. Suggestions are fetched one SuggestTask at a time: a newer query replaces any
 * waiting task, and showSuggestions starts the waiting task once the running one reports back. Hot
 * words load at creation, falling back to HistoryWordsTask when the hot-word result is missing or
 * its code is not 1. The shared autoSuggest flag keeps text written by the code from reopening the
 * suggestion list.
 */
package com.elbebex.search.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.raltarel.core.ui.ToolbarHost;
import app.common.base.Logger;
import com.belvodor.core.TaskListener;
import app.common.handler.MessageBus;
import app.common.handler.MessageHandler;
import com.belvodor.util.JsBridge;
import com.elbebex.feed.R;
import com.elbebex.feed.core.model.FeedItem;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.search.adapter.SuggestionAdapter;
import com.elbebex.search.editablegrid.EditableGridView;
import com.elbebex.search.editablegrid.EditableGridView.OnWordClickListener;
import com.elbebex.search.hot.bean.HotWords;
import com.elbebex.search.task.HistoryWordsTask;
import com.elbebex.search.task.HistoryWordsTask.HistoryWordsListener;
import com.elbebex.search.task.HotWordsTask;
import com.elbebex.search.task.SuggestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Search activity hosted by ToolbarHost; its view state is driven only by the listeners wired in
 * onCreate and by the bus handler.
 */
public class WkSearchActivity extends ToolbarHost {

    private static final String TAG = WkSearchActivity.class.getName();
    private ImageView backButton;
    private EditText searchEdit;
    private TextView searchButton;
    private View historyLayout;
    private ImageView historyDeleteButton;
    private TextView editFinishedButton;
    private EditableGridView historyGrid;
    private ImageView showFavoriteButton;
    private ViewGroup favoriteItems;
    private ViewGroup showFavoriteLayout;
    private EditableGridView favoriteGrid;
    private WkFeedSearchPage searchResultPage;
    private LinearLayout historyTitleLayout;
    private TextView historyTitle;
    private ImageView expandHistoryButton;
    private ViewGroup favoriteTitleLayout;
    private TextView showFavoriteText;
    private ImageView showFavoriteImage;
    /**
     * Wraps the suggestions list below, so refilling that list and calling notifyDataSetChanged is
     * how new suggestions reach the screen.
     */
    private SuggestionAdapter suggestionAdapter;
    private ListView suggestionList;
    /**
     * Cleared and refilled in place, never replaced, because the adapter keeps the reference it
     * was given in onCreate.
     */
    private final ArrayList<String> suggestions = new ArrayList<String>();
    /**
     * The suggestion request in flight; non-null means busy, and it is set back to null only
     * inside showSuggestions.
     */
    private SuggestTask suggestTask;
    /**
     * At most one queued request; each new request while busy overwrites it, so only the newest
     * waiting query is ever sent.
     */
    private SuggestTask pendingSuggestTask;
    private ScrollView scrollView;
    private ImageView searchClearIcon;
    /**
     * Last submitted query, kept so the bus handler can run the same search again.
     */
    private String lastQuery;
    /**
     * While false, typing does not request suggestions and arriving suggestions stay hidden.
     */
    private boolean autoSuggest = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feed_search_activity);
        // The handler is a field initializer, so it already exists here; onDestroy unregisters it.
        MessageBus.getInstance().register(messageHandler);
        searchButton = (TextView) findViewById(R.id.search_btn);
        backButton = (ImageView) findViewById(R.id.btn_back);
        searchEdit = (EditText) findViewById(R.id.searchEt);
        historyLayout = findViewById(R.id.historyLayout);
        historyDeleteButton = (ImageView) findViewById(R.id.btnDelete);
        editFinishedButton = (TextView) findViewById(R.id.edit_finished);
        historyGrid = (EditableGridView) findViewById(R.id.historyWords);
        searchResultPage = (WkFeedSearchPage) findViewById(R.id.searchResult);
        historyTitleLayout = (LinearLayout) findViewById(R.id.history_title_layout);
        historyTitle = (TextView) findViewById(R.id.history_title);
        expandHistoryButton = (ImageView) findViewById(R.id.expand_history);
        favoriteGrid = (EditableGridView) findViewById(R.id.favoriteWords);
        showFavoriteButton = (ImageView) findViewById(R.id.btnShowFavorite);
        favoriteItems = (ViewGroup) findViewById(R.id.favorite_items);
        showFavoriteLayout = (ViewGroup) findViewById(R.id.showFavoriteLayout);
        favoriteTitleLayout = (ViewGroup) findViewById(R.id.favoriteTitle);
        showFavoriteText = (TextView) findViewById(R.id.showFavoriteText);
        showFavoriteImage = (ImageView) findViewById(R.id.showFavoriteImage);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // init suggestion related componetns
        suggestionList = (ListView) findViewById(R.id.mAutoCompleteTv);
        searchClearIcon = (ImageView) findViewById(R.id.searchDelIcon);
        searchClearIcon.setOnClickListener(new ClearTextListener());
        searchEdit.addTextChangedListener(new SearchTextWatcher());
        // Gaining focus with non-blank text asks for suggestions for the trimmed text; losing
        // focus or blank text hides the list.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    EditText edit = (EditText) v;
                    if (!TextUtils.isEmpty(edit.getText().toString().trim())) {
                        requestSuggestions(edit.getText().toString().trim());
                    } else {
                        suggestionList.setVisibility(View.GONE);
                    }
                } else {
                    suggestionList.setVisibility(View.GONE);
                }

            }

        });
        searchEdit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the field turns suggestions back on, since onBackPressed leaves
                // autoSuggest false and nothing else restores it.
                autoSuggest = true;
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    requestSuggestions(searchEdit.getText().toString().trim());
                }

            }
        });
        suggestionList.setOnItemClickListener(new SuggestionClickListener());
        historyDeleteButton.setOnClickListener(new EditHistoryListener());
        editFinishedButton.setOnClickListener(new ClearHistoryListener());
        backButton.setOnClickListener(new BackClickListener());
        searchButton.setOnClickListener(new SearchClickListener());
        historyGrid.setOnWordClickListener(new HistoryWordListener());
        favoriteGrid.setOnWordClickListener(new TrendWordListener());
        historyTitleLayout.setOnClickListener(new HistoryExpandListener());
        showFavoriteButton.setOnClickListener(new FavoriteToggleListener());
        showFavoriteText.setOnClickListener(new FavoriteToggleListener());
        showFavoriteImage.setOnClickListener(new FavoriteToggleListener());
        suggestionAdapter = new SuggestionAdapter(this, suggestions);
        suggestionList.setAdapter(suggestionAdapter);
        searchEdit.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; other actions return
                // false and keep their default handling. Blank input shows a toast instead of
                // searching.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEdit != null) {
                        if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                            FeedLogger.reportSearch("query", searchEdit.getText().toString()
                                    .trim());
                            startSearch(searchEdit.getText().toString()
                                    .trim());
                        } else {
                            JsBridge.showToast(searchEdit.getContext(), getResources()
                                    .getString(R.string.search_edit_empty_tip));
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        // History and hot-word panels are filled once at creation; hot words load asynchronously
        // through loadHotWords.
        refreshHistoryView();
        refreshFavoriteView();
    }

    // check whether the coordinate is in the suggest list
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A finger landing outside the suggestion list closes it, and the touch still goes through
        // normal dispatch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideList(suggestionList, event)) {
                suggestionList.setVisibility(View.GONE);
            }
            return super.dispatchTouchEvent(event);
        }
        // Other actions go to the window first, then fall back to onTouchEvent if the window does
        // not consume them.
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Compares the event point with the list bounds in window coordinates. Bounds are strict, so a
     * touch exactly on an edge counts as outside: a list at (0, 200) sized 720x400 is inside only
     * for 0<x<720 and 200<y<600, and y=600 is outside. A null or non-ListView view gives false.
     */
    public boolean isTouchOutsideList(View view, MotionEvent ev) {
        if (view != null && view instanceof ListView) {
            int[] pos = new int[] {
                    0, 0
            };
            view.getLocationInWindow(pos);
            int x = pos[0];
            int y = pos[1];
            int bottom = y + view.getHeight();
            int right = x + view.getWidth();
            if (!(ev.getX() > x && ev.getX() < right && ev.getY() > y && ev
                    .getY() < bottom)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Common end point for every way of submitting a query; it also records the query in history.
     */
    private void startSearch(String query) {
        lastQuery = query;
        // Turned off before setText so the watcher does not request suggestions for the text
        // written here; it is turned back on at the end. If a step throws, the trace is printed
        // and the flag stays false until the field is tapped.
        autoSuggest = false;
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            searchEdit.setText(lastQuery);
            // Puts the cursor after the last character of the query.
            searchEdit.setSelection(searchEdit.getText().toString().length());
            historyGrid.addHistory(query);
            historyLayout.setVisibility(View.GONE);
            favoriteItems.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            suggestionList.setVisibility(View.GONE);
            // The result page receives a FeedItem carrying the query and a fixed channel id.
            FeedItem searchItem = new FeedItem();
            searchItem.setQuery(lastQuery);
            searchItem.setChannelId("6666");
            searchResultPage.setTabModel(searchItem);
            searchResultPage.setVisibility(View.VISIBLE);
            autoSuggest = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Checked in order: first an open suggestion list is closed, then a visible result page
        // returns to the history and hot-word view, and only otherwise does the activity close.
        autoSuggest = false;
        if (suggestionList.getVisibility() == View.VISIBLE) {
            suggestionList.setVisibility(View.GONE);
            return;
        }
        if (searchResultPage.getVisibility() != View.VISIBLE)
            super.onBackPressed();
        else {
            searchResultPage.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
            favoriteItems.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.VISIBLE);
            // Reloads history so a word just added by startSearch appears.
            refreshHistoryView();
        }
    }

    /**
     * Handles taps on hot words; any history edit mode is stopped before searching, and deletion
     * does nothing for this grid.
     */
    private class TrendWordListener implements OnWordClickListener {

        @Override
        public void onWordClick(String word) {
            FeedLogger.reportSearch("trend", word);
            historyGrid.stopEditing();
            startSearch(word);
        }

        @Override
        public void onWordDelete(String word) {

        }

    }

    /**
     * Handles taps and deletions on history words.
     */
    private class HistoryWordListener implements OnWordClickListener {

        @Override
        public void onWordClick(String word) {
            FeedLogger.reportSearch("history", word);
            startSearch(word);
        }

        @Override
        public void onWordDelete(String word) {
            // When no history word remains, the whole history section is hidden.
            if (historyGrid.getHistoryWrosdALLSize() == 0) {
                historyLayout.setVisibility(View.GONE);
            } else {
                // A trailing blank entry is padding, so it is left out of the count. For example,
                // five words plus a blank give count 5, and the expand arrow shows only if 5
                // exceeds historyShowCount.
                int count = historyGrid.getAdapter().getCount();
                if (count > 1
                        && TextUtils.isEmpty(String.valueOf(historyGrid
                                .getAdapter().getItem(count - 1)))) {
                    count = count - 1;
                }
                if (count <= EditableGridView.historyShowCount)
                    expandHistoryButton.setVisibility(View.INVISIBLE);
                else
                    expandHistoryButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reloads history, hides the section when empty, shows the expand arrow only when there are
     * more words than historyShowCount, and resets the header to its non-editing state.
     */
    private void refreshHistoryView() {
        historyGrid.refreshHistory();
        if (historyGrid.getHistoryCount() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            if (historyGrid.getHistoryWrosdALLSize() <= EditableGridView.historyShowCount) {
                expandHistoryButton.setVisibility(View.INVISIBLE);
            } else {
                expandHistoryButton.setVisibility(View.VISIBLE);
            }
            historyLayout.setVisibility(View.VISIBLE);
            editFinishedButton.setVisibility(View.GONE);
            historyDeleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Toggles the history grid between limited and full display; the arrow points up while
     * everything is shown.
     */
    private class HistoryExpandListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            if (historyGrid.isShowingAllHistory()) {
                historyGrid.showLimitedHistory();
                expandHistoryButton.setImageDrawable(getResources()
                        .getDrawable(R.drawable.feed_search_history_arrow_down));
            } else {
                historyGrid.showAllHistory();
                expandHistoryButton.setImageDrawable(getResources()
                        .getDrawable(R.drawable.feed_search_history_arrow_up));
            }
        }
    }

    /**
     * Shared by the button, text and image of the collapsed hot-word header; it does nothing while
     * the hot-word area itself is hidden.
     */
    private class FavoriteToggleListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (favoriteItems.getVisibility() == View.VISIBLE) {
                if (favoriteGrid.getVisibility() == View.VISIBLE) {
                    favoriteGrid.setVisibility(View.GONE);
                    showFavoriteLayout.setVisibility(View.VISIBLE);
                    favoriteTitleLayout.setVisibility(View.GONE);
                    // The choice is saved under "hotwords_show_open" so refreshFavoriteView
                    // restores it on the next creation.
                    JsBridge.setBooleanValue(v.getContext(), "hotwords_show_open", false);
                    FeedLogger.reportHotWordsClose();
                } else {
                    showFavoriteLayout.setVisibility(View.GONE);
                    favoriteGrid.setVisibility(View.VISIBLE);
                    favoriteTitleLayout.setVisibility(View.VISIBLE);
                    JsBridge.setBooleanValue(v.getContext(), "hotwords_show_open", true);
                    FeedLogger.reportHotWordsOpen();
                }
            }
        }
    }

    /**
     * With no saved value the hot-word grid starts open, because the default passed is true.
     */
    private void refreshFavoriteView() {
        if (JsBridge.getBooleanValue(showFavoriteLayout.getContext(), "hotwords_show_open",
                true)) {
            showFavoriteLayout.setVisibility(View.GONE);
            favoriteGrid.setVisibility(View.VISIBLE);
            favoriteTitleLayout.setVisibility(View.VISIBLE);
        } else {
            showFavoriteLayout.setVisibility(View.VISIBLE);
            favoriteGrid.setVisibility(View.GONE);
            favoriteTitleLayout.setVisibility(View.GONE);
        }
        loadHotWords();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and destroy are forwarded to the result page so it follows the activity
        // lifecycle.
        if (searchResultPage != null)
            searchResultPage.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchResultPage != null)
            searchResultPage.resume();
    }

    /**
     * Only onTextChanged does work; the other two callbacks are empty.
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            // Blank text empties and hides the suggestions, greys the search button and hides the
            // clear icon. The request below still runs with an empty query, and showSuggestions
            // hides the list for it.
            if (s.toString().trim().isEmpty()) {
                suggestions.clear();
                suggestionList.setVisibility(View.GONE);
                suggestionAdapter.notifyDataSetChanged();
                searchButton.setTextColor(getResources().getColor(
                        R.color.feed_search_btn_normal));
                searchClearIcon.setVisibility(View.GONE);
            } else {
                searchButton.setTextColor(getResources()
                        .getColorStateList(R.color.feed_search_submit_title_selector));
                searchClearIcon.setVisibility(View.VISIBLE);
            }
            if (autoSuggest)
                requestSuggestions(s.toString().trim());
        }

    }

    private class BackClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    /**
     * Leaves history edit mode and swaps the done button back to the delete icon.
     */
    private class ClearHistoryListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            historyGrid.stopEditing();
            editFinishedButton.setVisibility(View.GONE);
            historyDeleteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enters history edit mode, where words can be deleted, and shows the done button in place of
     * the delete icon.
     */
    private class EditHistoryListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            historyGrid.startEditing();
            historyDeleteButton.setVisibility(View.GONE);
            editFinishedButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blank input shows a toast; otherwise the search is reported as a typed query and started.
     */
    private class SearchClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            String query = searchEdit.getText().toString().trim();
            if (query.trim().isEmpty()) {
                JsBridge.showToast(view.getContext(), getResources().getString(
                        R.string.search_edit_empty_tip));
            } else {
                FeedLogger.reportSearch("query", query);
                startSearch(query);
            }
        }
    }

    /**
     * Inside results, clearing returns to the history and hot-word view, empties the field,
     * focuses it and opens the keyboard. Otherwise it only empties the field and hides
     * suggestions.
     */
    private class ClearTextListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (searchResultPage.getVisibility() == View.VISIBLE) {
                searchResultPage.setVisibility(View.GONE);
                suggestionList.setVisibility(View.GONE);
                historyLayout.setVisibility(View.VISIBLE);
                favoriteItems.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                // Emptying the text fires the watcher, which greys the search button and hides
                // this clear icon.
                searchEdit.setText("");
                refreshHistoryView();
                FeedLogger.reportSearchClear("result");
                searchEdit.requestFocus();
                // The keyboard call is guarded so a failure only prints a stack trace.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEdit, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                suggestionList.setVisibility(View.GONE);
                searchEdit.setText("");
            }
        }
    }

    /**
     * Searches for the tapped suggestion, using the adapter's item at that position as the query.
     */
    private class SuggestionClickListener implements
            ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                long id) {
            FeedLogger.reportSearch("sug", suggestionAdapter.getItem(position).toString());
            startSearch(suggestionAdapter.getItem(position).toString());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        MessageBus.getInstance().unregister(messageHandler);
        if (searchResultPage != null)
            searchResultPage.destroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.feed_search_fade_in_anim,
                R.anim.feed_search_fade_out_anim);
    }

    /**
     * Fills the hot-word grid: a result code of 1 with a non-null object is used as HotWords, and
     * anything else falls back to loading history words. Both tasks run on the thread pool.
     */
    private void loadHotWords() {

        new HotWordsTask(new TaskListener() {

            @Override
            public void onResult(int errorCode, String requestUrl, Object object) {
                if (errorCode == 1 && object != null) {
                    HotWords hotWords = (HotWords) object;
                    // An empty hot-word list hides the whole hot-word area.
                    if (hotWords.getResult().size() <= 0) {
                        favoriteItems.setVisibility(View.GONE);
                    } else {
                        // The area is not reopened while results are showing, so a late load does
                        // not cover the result page.
                        if (searchResultPage.getVisibility() != View.VISIBLE) {
                            favoriteItems.setVisibility(View.VISIBLE);
                        }
                        // An odd count is padded with one blank entry to make the cell count even;
                        // for example, 7 words become 8 cells. This changes the returned list
                        // itself.
                        if (hotWords.getResult().size() % 2 != 0)
                            hotWords.getResult().add("");
                        favoriteGrid
                                .setAdapter(new ArrayAdapter<String>(
                                        WkSearchActivity.this,
                                        R.layout.feed_search_history_item,
                                        R.id.history_word, hotWords
                                                .getResult()));
                    }
                } else {
                    HistoryWordsTask task = new HistoryWordsTask(
                            new HistoryWordsListener() {
                                public void onHistoryLoaded(List<String> list) {
                                    if (list != null && list.size() > 0) {
                                        if (searchResultPage.getVisibility() != View.VISIBLE) {
                                            favoriteItems
                                                    .setVisibility(View.VISIBLE);
                                        }
                                        // Same even padding as above, applied to the fallback
                                        // history list.
                                        if (list.size() % 2 != 0)
                                            list.add("");
                                        favoriteGrid
                                                .setAdapter(new ArrayAdapter<String>(
                                                        WkSearchActivity.this,
                                                        R.layout.feed_search_history_item,
                                                        R.id.history_word, list));
                                    } else
                                        favoriteItems.setVisibility(View.GONE);

                                }
                            });
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs when a suggestion request finishes. A null array shows nothing, but the queued request
     * must still be started or suggestions would stop for good.
     */
    private void showSuggestions(String[] sugs, String query) {
        if (sugs == null) {
            if (pendingSuggestTask != null) {
                pendingSuggestTask.execute(query);
                suggestTask = pendingSuggestTask;
                pendingSuggestTask = null;
            } else {
                suggestTask = null;
            }
            return;
        }
        try {
            suggestions.clear();
            // Copied into the shared list so the adapter sees the new items.
            for (int i = 0; i < sugs.length; i++)
                suggestions.add(sugs[i]);
            suggestionAdapter.setQuery(query);
            // The list is shown only for a non-empty query while autoSuggest is on, so a result
            // arriving after a search or after clearing stays hidden.
            if (!TextUtils.isEmpty(query) && autoSuggest) {
                suggestionList.setVisibility(View.VISIBLE);
                suggestionAdapter.notifyDataSetChanged();
            } else {
                suggestionList.setVisibility(View.GONE);
            }
        } finally {
            if (pendingSuggestTask != null) {
                pendingSuggestTask.execute(query);
                suggestTask = pendingSuggestTask;
                pendingSuggestTask = null;
            } else {
                suggestTask = null;
            }
        }
    }

    /**
     * Starts a request right away when none is running; otherwise it only queues this one,
     * replacing any earlier queued request.
     */
    private void requestSuggestions(final String query) {
        if (suggestTask == null) {
            suggestTask = new SuggestTask(query, new SuggestTask.SuggestListener() {
                public void onSuggestionsLoaded(String[] sugs) {
                    showSuggestions(sugs, query);
                }
            });
            // The first task goes to the thread pool; queued ones are later started through
            // execute in showSuggestions.
            suggestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            pendingSuggestTask = new SuggestTask(query, new SuggestTask.SuggestListener() {
                public void onSuggestionsLoaded(String[] sugs) {
                    showSuggestions(sugs, query);
                }
            });
        }
    }

    // re-runs the last search when message 158020015 arrives
    private MessageHandler messageHandler = new MessageHandler(
            new int[] {
                158020015
            }) {
        @Override
        public void handleMessage(Message msg) {
            // Logs each message code received before acting on it.
            int what = msg.what;
            Logger.log("what:" + what);
            switch (what) {
                case 158020015:
                    // Before any search lastQuery is null, so the message is ignored.
                    if (!TextUtils.isEmpty(lastQuery)) {
                        startSearch(lastQuery);
                    }
                    break;
            }
        }

    };



}
