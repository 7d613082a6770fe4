/*
 * Abstract method binding FeedFragment as Fragment, marked per-fragment scope.
 */
package com.elbebex.mastersim.feed;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

public abstract class FeedFragmentModule {

    @PerFragment
    abstract Fragment fragment(FeedFragment fragment);
}
