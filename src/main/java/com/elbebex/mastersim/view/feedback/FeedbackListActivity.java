package com.elbebex.mastersim.view.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.base.activity.BaseFragmentActivity;
import com.elbebex.mastersim.tools.AnalyticsHelper;

import com.jaeger.library.StatusBarUtil;
public class FeedbackListActivity extends BaseFragmentActivity {

	/**
	 * Every onCreate, including recreation from saved state, sends the open event; a new
	 * FeedbackListFragment is placed into R.id.container only on first creation.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_feedback_list);
		// black status bar
		StatusBarUtil.setColor(this, 0xFF000000);
		AnalyticsHelper.wnk_myFeedback_open(this);

		if (savedInstanceState == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.container, new FeedbackListFragment());
			fragmentTransaction.commit();
		}
	}

}
