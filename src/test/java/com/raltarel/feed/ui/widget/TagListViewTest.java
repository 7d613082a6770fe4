package com.raltarel.feed.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.raltarel.feed.model.Label;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TagListViewTest {

    @Test
    public void aRowReusedAfterAnItemWithoutTagsShowsTheNextItemsTags() {
        TagListView row = new TagListView(Robolectric.buildActivity(Activity.class).setup().get());
        row.setDataToView(new SparseArray<List<Label>>());
        assertEquals(View.INVISIBLE, row.getVisibility());

        SparseArray<List<Label>> tags = new SparseArray<>();
        tags.put(0, Collections.singletonList(new Label("{\"id\":1,\"text\":\"Hot\"}")));
        row.setDataToView(tags);

        assertEquals(View.VISIBLE, row.getVisibility());
    }
}
