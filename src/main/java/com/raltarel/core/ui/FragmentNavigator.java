package com.raltarel.core.ui;

import android.content.Context;
import android.os.Bundle;

/**
 * The Interface FragmentNavigator.
 */
public interface FragmentNavigator {
	
	/**
	 * Gets the previous fragment.
	 *
	 * @param fragment the fragment
	 * @return the previous fragment
	 */
	public Fragment getPreviousFragment(Fragment fragment);
	
	
	/**
	 * Gets the root fragment.
	 *
	 * @return the root fragment
	 */
	public Fragment getRootFragment();
	
	/**
	 * Gets the current fragment.
	 *
	 * @return the current fragment
	 */
	public Fragment getTopFragment();
	
	/**
	 * Gets the stack count.
	 *
	 * @return the stack count
	 */
	public int getCount();
	
	/**
	 * Creates a Fragment with given class name and Bundle.
	 *
	 * @param clsName the cls name
	 * @param bundle the bundle
	 * @return the fragment
	 */
	public Fragment openFragmentDefault(String clsName, Bundle bundle);
	
	/**
	 * Creates a Fragment with given class name and Bundle.
	 *
	 * @param clsName the cls name
	 * @param bundle the bundle
	 * @param withAnimations the with animations
	 * @return the fragment
	 */
	public Fragment openFragment(String clsName, Bundle bundle, boolean withAnimations);
	
	/**
	 * Opens the fragment class in the context.
	 *
	 * @param context the context
	 * @param clsName the cls name
	 * @param bundle the bundle
	 * @return the fragment
	 */
	public Fragment openFragmentInContext(Context context, String clsName, Bundle bundle);
	
	/**
	 * Opens the fragment class with animations specified by anims.
	 *
	 * @param clsName the cls name
	 * @param bundle the bundle
	 * @param anims the anims must have 4 elements in sequence as 
	 * <ul>
	 * <li>enter anim</li>
	 * <li>exit anim</li>
	 * <li>pop enter anim</li>
	 * <li>pop exit anim</li>
	 * </ul>
	 * @return the fragment
	 */
	public Fragment openFragmentWithAnimations(String clsName, Bundle bundle, int[] anims);
}
