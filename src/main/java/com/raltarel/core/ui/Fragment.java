/*
 * A base class over the platform android.app.Fragment for screens whose host may implement
 * TopBarHost, FragmentNavigator or ToolbarHost. A host passes its Activity and Context in through
 * attachActivity and attachContext. Most lookups try getActivity() first and fall back to the
 * stored activity, while getContext returns only the stored context. The view from onViewCreated
 * is kept until onDestroyView, so title and top-bar calls can search it for R.id.actiontopbar
 * before turning to the host's own bar. A Stopwatch created in onCreate is paused and resumed as
 * the fragment pauses, resumes, hides or shows. onCreateAnimator scales slide animations to the
 * screen size cached by attachContext.
 */
package com.raltarel.core.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.ui.componet.SwipeBackLayout;
import com.raltarel.core.ui.widget.ActionBottomBarView;
import com.raltarel.core.ui.widget.ActionTopBarView;
import com.elbebex.mastersim.R;

import app.common.base.Logger;
import app.common.core.Stopwatch;

public class Fragment extends android.app.Fragment {

    static {
        int enterAnimation = ToolbarHost.enterAnimation;
        int exitAnimation = ToolbarHost.exitAnimation;
        int popEnterAnimation = ToolbarHost.popEnterAnimation;
        int popExitAnimation = ToolbarHost.popExitAnimation;
    }


    /**
     * Uses the platform factory, which needs a public no-argument constructor, and returns the
     * result only if it extends this class; otherwise it returns null.
     */
    public static Fragment instantiateFragment(Context context, String fname, Bundle args) {
        android.app.Fragment f = android.app.Fragment.instantiate(context, fname,
                args);
        if (f instanceof Fragment) {
            return (Fragment) f;
        } else {
            return null;
        }
    }

    /**
     * Null until onCreate, which is why every use checks it first.
     */
    private Stopwatch timer;
    /**
     * Set only by attachContext, and returned by getContext in place of the platform context. The
     * layout builders and onCreateAnimator build views and animators from it, so it must be
     * attached before they run.
     */
    protected Context context;
    protected String fragmentTag;
    /**
     * Fallback host from attachActivity, used when getActivity() is null; onDestroy clears it.
     */
    protected Activity activity;
    /**
     * Root view from onViewCreated, cleared in onDestroyView, so view-based top-bar lookups happen
     * only while the view exists.
     */
    private View contentView;
    /**
     * Pixel size cached by attachContext. While screenWidth is still 0, onCreateAnimator returns
     * the platform default.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timer = new Stopwatch(this.getClass().getSimpleName());
        Logger.debug("onCreate:" + this);
        // Without this, the platform does not call onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = view;
        ActionTopBarView topBarView = findActionTopBar();
        if (topBarView != null) {
            Activity activity = getActivity();
            if (activity == null) {
                activity = getHostActivity();
                if (activity == null) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    }
                }
            }
            if (activity != null) {
                if (activity instanceof TopBarHost) {
                    TopBarHost topBarHost = (TopBarHost) activity;
                    topBarView.setActionListener(topBarHost.getActionListener());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        Logger.info("onOptionsItemSelected id:" + id);
        // 返回菜单项
        if (id == 88880002) {
            this.goBack();
            return true;
        }
        return false;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater;
        if (context != null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        } else {
            Activity activity = getActivity();
            if (activity == null) {
                activity = getHostActivity();
            }
            if (activity != null) {
                inflater = activity.getLayoutInflater();
            } else {
                inflater = null;
            }
        }
        return inflater;
    }

    /**
     * Sets the title on this fragment's own top bar if its view has one. Otherwise it sets the
     * activity title, or, when there is no activity, the title on an attached context that
     * implements ToolbarHost.
     */
    public void setTitle(CharSequence title) {
        Logger.debug("setTitle:" + title);
        if (this.contentView != null) {
            View topbar = this.contentView.findViewById(R.id.actiontopbar);
            Logger.debug("mContentView:" + this.contentView);
            if (topbar instanceof ActionTopBarView) {
                ((ActionTopBarView) topbar).setTitle(title);
                return;
            }
        }
        Activity activity = getActivity();
        if (activity == null) {
            activity = getHostActivity();
        }
        if (activity != null) {
            activity.setTitle(title);
        } else {
            if (context != null && context instanceof ToolbarHost) {
                ((ToolbarHost) context).setTitle(title);
            }
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    /**
     * The current activity must implement FragmentNavigator; a null or different activity makes
     * the cast or the call throw.
     */
    public void startFragment(Context context, String fragmentName, Bundle params) {
        FragmentNavigator f = (FragmentNavigator) getActivity();
        f.openFragmentInContext(context, fragmentName, params);
    }

    /**
     * Unlike findActionTopBar, a view found under the id that is not an ActionTopBarView falls
     * through to the host instead of failing a cast. Also, the attached context is consulted only
     * when no activity exists at all.
     */
    protected ActionTopBarView getTopBarView() {
        if (this.contentView != null) {
            View topbar = this.contentView.findViewById(R.id.actiontopbar);
            if (topbar instanceof ActionTopBarView) {
                return (ActionTopBarView) topbar;
            }
        }
        Activity activity = getActivity();
        if (activity == null) {
            activity = getHostActivity();
        }
        if (activity != null) {
            if (activity instanceof TopBarHost) {
                return ((TopBarHost) activity).getTopBar();
            }
        } else {
            if (context != null && context instanceof TopBarHost) {
                return ((TopBarHost) context).getTopBar();
            }
        }
        return null;
    }

    /**
     * Stacks a light-themed top bar, then the content with weight 1 so it fills the height that is
     * left, then a hidden bottom bar whose height comes from the framework dimen.
     */
    protected View createVerticalLayout(View v) {
        LinearLayout mainLayout = new LinearLayout(this.context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        ActionTopBarView topBar = new ActionTopBarView(this.context);
        applyTopBarTheme(topBar, 1);
        mainLayout.addView(topBar);

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentParams.weight = 1; // 占满剩余的空间
        mainLayout.addView(v, contentParams);

        RelativeLayout tabLayout = new ActionBottomBarView(this.context);
        tabLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams isAddedTab = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.araapp_framework_action_bottom_bar_height));
        mainLayout.addView(tabLayout, isAddedTab);
        return mainLayout;
    }

    /**
     * Adds the content at index 0, so it is drawn beneath the transparent-themed top bar. Its top
     * margin is topBar.getStatusBarHeight(), so the content starts below that strip.
     */
    protected View createTopBarFrameLayout(View v) {
        FrameLayout mainLayout = new FrameLayout(this.context);
        ActionTopBarView topBar = new ActionTopBarView(this.context);
        applyTopBarTheme(topBar, 3);
        FrameLayout.LayoutParams t = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.addView(topBar, t);

        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentParams.topMargin = topBar.getStatusBarHeight();
        mainLayout.addView(v, 0, contentParams);

        return mainLayout;
    }

    protected View wrapWithSwipeBack(View contentView) {
        SwipeBackLayout wrap = new SwipeBackLayout(context);
        wrap.attach(this, contentView);
        return wrap;
    }

    /**
     * An IllegalStateException from the activity's back handling is logged instead of being
     * thrown.
     */
    protected void goBack() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getHostActivity();
        }
        if (activity != null) {
            try {
                activity.onBackPressed();
            } catch (IllegalStateException e) {
                Logger.exception(e);
            }
        }

    }

    public Fragment getHostFragment() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getHostActivity();
        }
        if (activity instanceof FragmentNavigator) {
            FragmentNavigator t = (FragmentNavigator) activity;
            return t.getRootFragment();
        }
        return null;
    }

    /**
     * Asks the navigator for getPreviousFragment(this). It returns null when the activity is not a
     * FragmentNavigator.
     */
    public Fragment getNextFragment() {
        Activity activity = getActivity();
        if (activity == null) {
            activity = getHostActivity();
        }
        if (activity instanceof FragmentNavigator) {
            FragmentNavigator t = (FragmentNavigator) activity;
            return t.getPreviousFragment(this);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.contentView = null;
    }

    public void attachActivity(Activity activity) {
        Logger.debug("attachActivity:" + activity);
        this.activity = activity;
    }

    /**
     * Caches the screen size from this context for onCreateAnimator; a null context throws here.
     */
    public void attachContext(Context context) {
        Logger.debug("setContext:" + context);
        this.context = context;
        screenWidth=AndroidUtils.getScreenWidth(context);
        screenHeight=AndroidUtils.getScreenHeight(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            Logger.debug("onDestroy:" + this + " dura:" + timer.getDuration());
        }
        // Drops the host reference, so getHostActivity returns null after destruction.
        activity = null;
    }

    public Activity getHostActivity() {
        return activity;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }

    @Override
    public void onPause() {
        // Only a visible fragment pauses or resumes the timer here. While the fragment is hidden,
        // onHiddenChanged controls the timer, so onResume cannot restart it.
        if (!isHidden()) {
            if (timer != null) {
                timer.pause();
            }
        }
        super.onPause();
        Logger.debug("onPause:" + this);
    }

    @Override
    public void onResume() {
        if (!isHidden()) {
            if (timer != null) {
                timer.resume();
            }
        }
        super.onResume();
        Logger.debug("onResume:" + this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (timer != null) {
            if (hidden) {
                timer.pause();
            } else {
                timer.resume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("onStart:" + this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.debug("onStop:" + this);
    }

    public void applyLightTopBarTheme() {
        applyTopBarTheme(findActionTopBar(), 1);
    }

    // 主题: 1 浅色, 2 深色, 3 透明状态栏
    public void applyTopBarTheme(ActionTopBarView topBarView, int theme) {
        // A null bar, or a theme other than 1, 2 or 3, changes nothing. Each handled theme passes
        // getActivity(), or the attached activity if that is null, to applyStatusBarColor.
        if (topBarView == null) {
            return;
        }
        if (theme == 1) {
            topBarView.setLightTheme(true);
            topBarView.setBackgroundResource(R.drawable.araapp_framework_actionbar_bg_light);
            topBarView.setDividerVisibility(View.GONE);
            Activity activity = getActivity();

            topBarView.applyStatusBarColor(activity == null ? getHostActivity() : activity);
        } else if (theme == 2) {
            topBarView.setLightTheme(false);
            topBarView.setBackgroundResource(R.drawable.araapp_framework_actionbar_bg_dark);
            topBarView.setDividerVisibility(View.GONE);
            Activity activity = getActivity();
            topBarView.applyStatusBarColor(activity == null ? getHostActivity() : activity);
        } else if (theme == 3) {
            topBarView.setLightTheme(false);
            topBarView.setRealActionBarBackgroundResource(android.R.color.transparent);
            topBarView.setStatusBarBackgroundColor(Color.BLACK);
            topBarView.setDividerVisibility(View.GONE);
            Activity activity = getActivity();
            topBarView.applyStatusBarColor(activity == null ? getHostActivity() : activity);
        }
    }

    /**
     * While the view exists, only the view is searched. It gives null if no R.id.actiontopbar is
     * present, and the cast throws if that id belongs to another view type. Without a view, it
     * returns getTopBar() from the first activity found (getActivity(), the attached one, then the
     * context) when that activity is a TopBarHost.
     */
    public ActionTopBarView findActionTopBar() {
        if (this.contentView != null) {
            return (ActionTopBarView) this.contentView.findViewById(R.id.actiontopbar);
        }
        Activity activity = getActivity();
        if (activity == null) {
            activity = getHostActivity();
            if (activity == null) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
            }
        }
        if (activity != null) {
            if (activity instanceof TopBarHost) {
                TopBarHost topBarHost = (TopBarHost) activity;
                return topBarHost.getTopBar();
            }
        }
        return null;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (enter) {
            if (nextAnim != 0 && screenWidth>0) {
                Animator mAnimator=AnimatorInflater.loadAnimator(this.context, nextAnim);
                if(mAnimator instanceof ObjectAnimator){
                    ObjectAnimator animator=(ObjectAnimator)mAnimator;
                    if ("translationX".equals(animator.getPropertyName())) {
                        animator.setFloatValues(direction(animator, true) * screenWidth,0);
                    }else if ("translationY".equals(animator.getPropertyName())) {
                        animator.setFloatValues(direction(animator, true) * screenHeight,0);
                    }
                }
                return mAnimator;
            }
        } else {
            if (nextAnim != 0 && screenWidth>0) {
                Animator mAnimator=AnimatorInflater.loadAnimator(this.context, nextAnim);
                if(mAnimator instanceof ObjectAnimator){
                    ObjectAnimator animator=(ObjectAnimator)mAnimator;
                    if ("translationX".equals(animator.getPropertyName())) {
                        animator.setFloatValues(0,direction(animator, false) * screenWidth);
                    }else if ("translationY".equals(animator.getPropertyName())) {
                        animator.setFloatValues(0,direction(animator, false) * screenHeight);
                    }
                }
                return mAnimator;
            }
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    // Sign (-1 or 1) of the resource's start or end value, read from a copy of the animator.
    private static float direction(ObjectAnimator animator, boolean start) {
        // The clone keeps setCurrentPlayTime from moving the animator that will actually run.
        // Zero, or a value that is not a Number, counts as positive.
        ObjectAnimator probe = animator.clone();
        probe.setCurrentPlayTime(start ? 0 : probe.getDuration());
        Object value = probe.getAnimatedValue();
        return value instanceof Number && ((Number) value).floatValue() < 0 ? -1 : 1;
    }

    /**
     * Returns 0 before onCreate has created the stopwatch.
     */
    public long getElapsedTime() {
        return timer != null ? timer.getDuration() : 0;
    }

}
