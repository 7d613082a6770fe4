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
}
