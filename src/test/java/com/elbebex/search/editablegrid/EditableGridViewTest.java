package com.elbebex.search.editablegrid;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import app.common.handler.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditableGridViewTest {

    /** In edit mode a tap deletes the word (from the grid and the kept history) and the grid stays even. */
    @Test
    public void deletesTappedWordInEditModeAndKeepsAnEvenCount() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "test");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditableGridView grid = new EditableGridView(activity);
        grid.addHistory("one");
        grid.addHistory("two");
        grid.addHistory("three");
        grid.addHistory("two");
        grid.startEditing();
        assertEquals(4, grid.getHistoryCount()); // two, three, one and the blank padding
        assertEquals("two", grid.getAdapter().getItem(0));

        View row = grid.getAdapter().getView(1, null, grid);
        grid.performItemClick(row, 1, 1);

        assertEquals(2, grid.getHistoryCount());
        assertEquals("two", grid.getAdapter().getItem(0));
        assertEquals("one", grid.getAdapter().getItem(1));
        assertEquals(2, grid.getHistoryWrosdALLSize());
    }

    /** Out of edit mode the grid shows only the newest historyShowCount words until all are asked for. */
    @Test
    public void showsTheNewestWordsUntilAllAreAskedFor() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication(), "test");
        RuntimeEnvironment.getApplication().getSharedPreferences("feed_search_history", 0).edit().clear().commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditableGridView grid = new EditableGridView(activity);
        for (String word : new String[] {"a", "b", "c", "d", "e"}) {
            grid.addHistory(word);
        }
        grid.refreshHistory();
        assertEquals(EditableGridView.historyShowCount, grid.getHistoryCount());
        assertEquals("e", grid.getAdapter().getItem(0));
        assertEquals("b", grid.getAdapter().getItem(3));

        grid.showAllHistory();
        assertEquals(6, grid.getHistoryCount()); // five words and the blank padding
        assertEquals("a", grid.getAdapter().getItem(4));
        grid.showLimitedHistory();
        assertEquals(EditableGridView.historyShowCount, grid.getHistoryCount());
    }
}
