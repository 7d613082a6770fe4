package com.raltarel.core.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Adds fragments by class name to a back stack and looks them up again.
 */
public interface IFragmentInterface {
	public Fragment addFragment(Context context, String className, Bundle args);

	public Fragment addFragment(Context context, String className, Bundle args, boolean withAlpha);

	public Fragment addFragment(Context context, String className, Bundle args, int[] anim);

	public Fragment addFragment(String className, Bundle args);

	public Fragment addFragment(String className, Bundle args, boolean withAlpha);

	public Fragment addFragment(String className, Bundle args, int[] anim);

	public Fragment findFragment(String customTag);

	public Fragment firstFragment();

	public int getCount();

	public Fragment lastFragment();

	public void onFragmentResult(String tag, int requestCode, int resultCode, Intent data);

	public Fragment preFragment(Fragment fragment);
}
