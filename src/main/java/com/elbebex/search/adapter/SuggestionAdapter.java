package com.elbebex.search.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elbebex.feed.R;

import java.util.List;

/** The suggestion rows under the search box; the part that matches the query is bold. */
public class SuggestionAdapter extends ArrayAdapter<String> {

    private String query = "";

    public SuggestionAdapter(Context context, List<String> suggestions) {
        super(context, R.layout.feed_search_suggestion_item, R.id.suggestion_word, suggestions);
    }

    public void setQuery(String query) {
        this.query = query != null ? query : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView word = (TextView) view.findViewById(R.id.suggestion_word);
        String text = getItem(position);
        int start = query.isEmpty() ? -1 : text.indexOf(query);
        if (start >= 0) {
            SpannableString span = new SpannableString(text);
            span.setSpan(new StyleSpan(Typeface.BOLD), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            word.setText(span);
        }
        return view;
    }
}
