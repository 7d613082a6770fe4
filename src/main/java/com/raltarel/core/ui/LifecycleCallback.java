package com.raltarel.core.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * 描述: <内部类，忽略>
 * 
 */
public interface LifecycleCallback {

	/**
	 * @param context
	 *            Current context
	 * @param bundle
	 */
	public void onReselected(Context context, Bundle bundle);

	/**
	 * @param context
	 *            Current context
	 * @param bundle
	 */
	public void onUnselected(Context context, Bundle bundle);
	
	/**
	 * @param context
	 *            Current context
	 * @param bundle
	 */
	public void onSelected(Context context, Bundle bundle);
	
	/**
	 * Callback method for a changed font scale.
	 * 
	 * @param context
	 *            Current context
	 * @param scale
	 */
	public void onFontScaleChanged(Context context, float scale);
}
