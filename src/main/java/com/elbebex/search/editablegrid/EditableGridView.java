/*
 * Shows search history as a grid of tappable words with an edit mode in which tapping a word
 * deletes it. refreshHistory pulls words from the shared HistoryManager (the whole store when
 * editing or showing all, otherwise only the latest few), pads the list to an even length with a
 * blank word and hands that same list to a new HistoryAdapter. performItemClick later edits that
 * list in place and notifies the adapter, so refreshHistory must run before any item is clicked.
 * Word taps and deletions are reported through OnWordClickListener.
 */
package com.elbebex.search.editablegrid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbebex.feed.R;
import com.elbebex.feed.core.report.FeedLogger;
import com.elbebex.feed.core.config.FeedConfigManager;
import com.elbebex.search.history.HistoryItem;
import com.elbebex.search.history.HistoryManager;

import java.util.List;

public class EditableGridView extends GridView {
	/**
	 * Read once from config when the class loads, defaulting to 4; being static final, later
	 * config changes do not reach it.
	 */
	public static final int historyShowCount = FeedConfigManager.getInstance().getInt(
			"searchHistoryShowCount", 4);
	private List<String> historyWords;
	private OnWordClickListener wordClickListener;
	private boolean editing = false;
	private boolean showAllHistory = false;
	private HistoryManager historyManager;

	public EditableGridView(Context context) {
		super(context);
		this.historyManager = HistoryManager.getInstance(context);
	}

	public EditableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.historyManager = HistoryManager.getInstance(context);
	}

	public EditableGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.historyManager = HistoryManager.getInstance(context);
	}

	public void setOnWordClickListener(OnWordClickListener l) {
		wordClickListener = l;
	}

	public void showAllHistory() {
		showAllHistory = true;
		refreshHistory();
	}

	public void showLimitedHistory() {
		showAllHistory = false;
		refreshHistory();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// measure at full height so every row is laid out
		int expandSpec = MeasureSpec.makeMeasureSpec(
				536870911, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	public boolean isEditing() {
		return editing;
	}

	public boolean isShowingAllHistory() {
		return showAllHistory;
	}

	public void startEditing() {
		editing = true;
		refreshHistory();
	}

	public void stopEditing() {
		editing = false;
		refreshHistory();
	}

	/**
	 * Blank padding cells absorb the click and return before calling super, so no listener hears
	 * about them.
	 */
	public boolean performItemClick(View view, int position, long id) {
		TextView tv = (TextView) view.findViewById(R.id.history_word);
		CharSequence word = tv.getText();
		if (word.length() == 0) {
			return true;
		}
		if (isEditing()) {
			FeedLogger.logHistoryDelete();
			historyManager.delete(word.toString());
			// This is the very list the adapter holds, so removing here is what drops the cell
			// once notifyDataSetChanged runs.
			historyWords.remove(position);
			// keep an even number of items, padding with an empty word
			if (historyWords.size() % 2 != 0) {
				// Example: [a, b, c, blank] minus a leaves [b, c, blank], so the trailing blank is
				// dropped; [a, b, c, d] minus a leaves [b, c, d], so a blank is appended.
				int len = historyWords.size() - 1;
				if (historyWords.get(len).trim().equals("")) {
					historyWords.remove(len);
				} else {
					historyWords.add("");
				}
			}
			((HistoryAdapter) getAdapter()).notifyDataSetChanged();
			if (wordClickListener != null) {
				wordClickListener.onWordDelete(word.toString());
			}
		} else if (wordClickListener != null) {
			wordClickListener.onWordClick(word.toString());
		}

		// Still runs the base click handling, so an OnItemClickListener set on the grid fires
		// after both deletes and word clicks.
		return super.performItemClick(view, position, id);
	}

	/**
	 * Counts the displayed list including any blank padding, and is 0 before the first refresh.
	 */
	public int getHistoryCount() {
		if (historyWords == null) {
			return 0;
		}
		return historyWords.size();
	}

	public void addHistory(String word) {
		if (TextUtils.isEmpty(word)) {
			return;
		}
		historyManager.add(new HistoryItem(word));
	}

	/**
	 * Size of the whole stored history, independent of what the grid currently shows.
	 */
	public int getHistoryWrosdALLSize() {
		return historyManager.getAll().size();
	}

	public void refreshHistory() {

		if (isEditing() || isShowingAllHistory()) {
			historyWords = historyManager.getAll();
		} else {
			historyWords = historyManager.getLatest(historyShowCount);
		}
		// An odd count gets one blank entry, e.g. five words become six cells.
		if (historyWords.size() % 2 == 1) {
			historyWords.add("");
		}
		HistoryAdapter itemAdapter = new HistoryAdapter(getContext(),
				R.layout.feed_search_history_item, R.id.history_word,
				historyWords);
		setAdapter(itemAdapter);
	}

	protected class ViewHolder {
		TextView textView;
		ImageView deleteIcon;
	}

	public interface OnWordClickListener {
		void onWordClick(String word);

		void onWordDelete(String word);
	}

	/**
	 * Serves cells from the list passed in, keeping a reference rather than a copy; only the
	 * context and that list are kept from the constructor arguments.
	 */
	public class HistoryAdapter extends BaseAdapter {
		private Context context = null;
		private List<String> words = null;

		public HistoryAdapter(Context ctx, int resId, int textViewResourceId,
				List<String> w) {
			this.context = ctx;
			this.words = w;
		}

		public int getCount() {
			if (words != null) {
				return words.size();
			}
			return 0;
		}

		public Object getItem(int position) {
			return getWord(position);
		}

		public String getWord(int position) {
			if (words != null) {
				return words.get(position);
			}
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a cell only when no recycled view is offered and keeps its child views in a
		 * ViewHolder tag, so recycled cells skip the findViewById lookups.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			View tempView = convertView;
			if (tempView == null) {
				holder = new ViewHolder();
				tempView = LayoutInflater.from(context).inflate(
						R.layout.feed_search_history_item, null);
				holder.textView = ((TextView) tempView
						.findViewById(R.id.history_word));
				holder.deleteIcon = ((ImageView) tempView
						.findViewById(R.id.crossing));
				tempView.setTag(holder);
			} else {
				holder = (ViewHolder) tempView.getTag();
			}
			String key = words.get(position);
			bindView(holder, key);
			return tempView;
		}

		/**
		 * The delete cross shows only in edit mode and only on non-blank words; a null key leaves
		 * the recycled cell as it was.
		 */
		protected void bindView(ViewHolder holder, String key) {
			if (key != null) {
				holder.textView.setText(key);
				// INVISIBLE keeps the icon's space, so padded rows stay the same size.
				if ((key.trim().equals(""))
						|| (!EditableGridView.this.isEditing())) {
					holder.deleteIcon.setVisibility(View.INVISIBLE);
				} else {
					holder.deleteIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
