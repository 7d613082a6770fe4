package com.elbebex.mastersim.view.feedback;

import androidx.fragment.app.Fragment;

import com.elbebex.mastersim.injection.scope.PerFragment;

/**
 * Exposes the list fragment as the per-fragment Fragment binding.
 */
public abstract class FeedbackListFragmentModule {

  @PerFragment
  abstract Fragment fragment(FeedbackListFragment fragment);
}
