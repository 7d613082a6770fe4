/*
 * Builds a top bar as a vertical stack of an optional status-bar spacer and a fixed-height row
 * holding home button, divider, close button (hidden at start), a weighted title area with a
 * custom-view panel, and a menu row at the far end. Home, close, title and menu views carry a
 * MenuItem tag and share one click listener that forwards the item to the ToolbarHost listener.
 * setMenuAdapter fills the menu row, folding items beyond menuCompactLimit into a sub-menu behind
 * an overflow button that asks a ToolbarHost context to show it. The background color decides the
 * light or dark theme, which recolors title, text menus and icons, and the status-bar setters act
 * only while the spacer exists and is visible.
 */
package com.raltarel.core.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.common.base.Logger;

import com.raltarel.core.android.AndroidUtils;
import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.ui.MenuImpl;
import com.raltarel.core.ui.MenuAdapter;
import com.raltarel.core.ui.MenuItemImpl;
import com.raltarel.core.ui.ToolbarHost;
import com.raltarel.core.ui.drawable.StateColorDrawable;
import com.elbebex.mastersim.R;

public class ActionTopBarView extends LinearLayout {

    /**
     * Receives the tagged MenuItem from every item tap; it must also be set for the overflow
     * button to open its sub-menu.
     */
    private ToolbarHost.MenuItemClickListener actionListener;

    private LinearLayout actionBarContainer;
    private LinearLayout menuContainer;
    private ViewGroup customPanel;
    private IconFontTextView homeButton;
    private IconFontTextView closeButton;
    private View divider;
    private Button titleView;
    private View titleBar;
    /**
     * Starts true, so a first setLightTheme(true) does nothing and the initial icon and title
     * colors come from their creation code and layouts.
     */
    private boolean lightTheme = true; // 是否是白色的
    /**
     * Read only in setMenuAdapter; it must be at least 1 whenever an adapter has more items than
     * it, because index menuCompactLimit - 1 is read.
     */
    private int menuCompactLimit = 3; // 显示menu的限制
    /**
     * Zero means no color has been set; addTextMenuItem applies any other value to text items
     * created later.
     */
    private int textMenuColor = 0; // 设置的文本menu颜色
    /**
     * Created only when immersiveMode is true at construction; otherwise it stays null and every
     * spacer setter does nothing.
     */
    private View statusBarView; // 透明状态栏的View
    private int statusBarHeight = 0;


    //标记当前是否需要为状态栏预留占位View
    private boolean immersiveMode = needsStatusBarOffset();

    /**
     * Tags are MenuItem objects for home, close, title and each inline menu item; views without
     * such a tag give no callback.
     */
    private OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            MenuItem menuItem = (MenuItem) view.getTag();
            if (actionListener != null && menuItem != null) {
                actionListener.onMenuItemClick(menuItem);
            }
        }
    };

    /**
     * Needs an action listener to be set, a ToolbarHost as the view's context, and a Menu tag; if
     * any is missing the tap does nothing. It can be replaced through setCompactMenuListener.
     */
    private OnClickListener compactMenuClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {

            if (actionListener != null) {
                Context ctx = view.getContext();
                if (ctx instanceof ToolbarHost
                        ) {
                    if (view.getTag() instanceof Menu) {
                        Menu menu = (Menu) view.getTag();
                        ((ToolbarHost) ctx).showCompactMenu(menu, view);

                    }

                }
            }
        }
    };

    public ActionTopBarView(Context context) {
        // Passes null attrs to the superclass directly; both constructors end in the same
        // initViews.
        super(context, null);
        initViews(context);
    }

    public ActionTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setId(R.id.actiontopbar);
        setOrientation(VERTICAL);

        // immersiveMode already holds its value here because the field initializer runs before the
        // constructor body.
        if (immersiveMode) {
            statusBarHeight = AndroidUtils.getStatusBarHeight(context);
            Logger.log("statusBarHeight:" + statusBarHeight);
            statusBarView = new View(context);
            // The spacer height equals the status bar height read from AndroidUtils, so the row
            // below starts under the status bar.
            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight);
            addView(statusBarView, statusParams);
        }

        Resources res = context.getResources();
        int actionbarSize = res
                .getDimensionPixelSize(R.dimen.araapp_framework_action_bar_height);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, actionbarSize);

        actionBarContainer = new LinearLayout(context);
        actionBarContainer.setOrientation(HORIZONTAL);
        addView(actionBarContainer, params);

        // The order of these calls fixes left-to-right placement in the row; closeButton must
        // exist before setCloseVisibility hides it.
        addHomeButton();
        addDivider();
        addCloseButton();
        setCloseVisibility(View.GONE);
        addTitleBar();
        addMenuContainer();

    }

    /**
     * 是否需要为状态栏预留高度，SD4930UR机型除外
     *
     * @return
     */
    private boolean needsStatusBarOffset() {
        // One device model is excluded by exact Build.MODEL match; otherwise the spacer is used
        // from SDK 19 on.
        if ("SD4930UR".equals(Build.MODEL)) {
            return false;
        }
        if (DeviceInfo.isSdkAtLeast19()) {
            return true;
        }
        return false;
    }

    private void addCloseButton() {
        // close action
        closeButton = new IconFontTextView(getContext());
        // Close and home share icon size, text color and item background; the close button keeps
        // default wrap-content parameters, unlike the square home button.
        closeButton.setIconSize(24);
        closeButton.setTextColor(0xFF222222);
        closeButton.setText("\ue60b");
        // Each built-in button gets a MenuItemImpl with its own fixed id, so listeners receive a
        // distinct item for home, close and title taps.
        MenuItemImpl closeMenu = new MenuItemImpl(88880003);
        closeButton.setBackgroundResource(R.drawable.araapp_framework_topbar_item_bg);
        closeButton.setTag(closeMenu);
        closeButton.setOnClickListener(itemClickListener);
        actionBarContainer.addView(closeButton);
    }

    private void addHomeButton() {
        homeButton = new IconFontTextView(getContext());
        homeButton.setIconSize(24);
        homeButton.setTextColor(0xFF222222);
        homeButton.setText("\ue60c");
        MenuItemImpl homeMenu = new MenuItemImpl(
                88880002);
        homeButton.setBackgroundResource(R.drawable.araapp_framework_topbar_item_bg);
        homeButton.setTag(homeMenu);
        homeButton.setOnClickListener(itemClickListener);
        Resources res = getContext().getResources();
        // The home button is a square sized by the top bar height dimension on both sides.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                res.getDimensionPixelSize(R.dimen.araapp_framework_action_top_bar_height),
                res.getDimensionPixelSize(R.dimen.araapp_framework_action_top_bar_height)
        );
        actionBarContainer.addView(homeButton, params);
    }

    private void addDivider() {
        divider = LayoutInflater.from(getContext())
                .inflate(R.layout.araapp_framework_action_bar_divider, this, false);
        actionBarContainer.addView(divider);
    }

    private void addTitleBar() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        titleBar = inflater.inflate(R.layout.araapp_framework_action_bar_title_button, this, false);

        titleView = (Button) titleBar.findViewById(R.id.title_panel);
        customPanel = (FrameLayout) titleBar.findViewById(R.id.custom_panel);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Full width with weight 1 lets the title area take whatever space the home, divider,
        // close and menu views leave in the row.
        params.weight = 1.0f;
        MenuItemImpl titleMenu = new MenuItemImpl(88880004);
        titleView.setTag(titleMenu);
        titleView.setOnClickListener(itemClickListener);
        actionBarContainer.addView(titleBar, params);
    }

    private void addMenuContainer() {
        menuContainer = new LinearLayout(getContext());
        // Added last, so menu items sit at the row's far end after the title area.
        actionBarContainer.addView(menuContainer);
    }

    public void setActionListener(ToolbarHost.MenuItemClickListener listener) {
        actionListener = listener;
    }

    public void setCompactMenuListener(OnClickListener compactMenuListener) {
        // Only overflow buttons created after this call use the new listener, since
        // addCompactMenuButton reads the field when it builds the button.
        compactMenuClickListener = compactMenuListener;
    }

    public void setLightTheme(boolean light) {
        // Equal values return early without recoloring; setBackgroundColor also calls this with
        // AndroidUtils.isWhiteColor of the new color.
        if (light == lightTheme) {
            return; // 不改变
        }
        lightTheme = light;
        if (lightTheme) {
            // 白色
            setTitleColor(getResources().getColor(R.color.araapp_framework_black_color));
            // The text menu color is stored as well as applied, so text items added later also
            // follow the theme.
            setTextMenuColor(getResources().getColor(R.color.araapp_framework_black_color));
            setHomeButtonIconColor(getResources().getColor(R.color.araapp_framework_action_bar_text_color_normal));
            setCloseButtonIconColor(getResources().getColor(R.color.araapp_framework_action_bar_text_color_normal));
        } else {
            // 黑色
            setTitleColor(getResources().getColor(R.color.araapp_framework_white_color));
            setTextMenuColor(getResources().getColor(R.color.araapp_framework_white_color));
            setHomeButtonIconColor(getResources().getColor(R.color.araapp_framework_white_color));
            setCloseButtonIconColor(getResources().getColor(R.color.araapp_framework_white_color));
        }
    }

    public IconFontTextView getHomeButton() {
        return homeButton;
    }

    public IconFontTextView getCloseButton() {
        return closeButton;
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    /**
     * Adds the title padding dimension to both title margins on a change to VISIBLE and removes it
     * on a change away from VISIBLE. Example with padding 16: GONE to VISIBLE raises both margins
     * by 16, VISIBLE to INVISIBLE lowers them by 16, and INVISIBLE to GONE leaves them unchanged.
     */
    public void setDividerVisibility(int visibility) {
        int old = divider.getVisibility();
        if (old != visibility) {
            divider.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                int padding = getContext().getResources().getDimensionPixelSize(R.dimen.araapp_framework_title_padding_left);
                LinearLayout.LayoutParams layoutParams = (LayoutParams) titleBar.getLayoutParams();
                layoutParams.leftMargin += padding;
                layoutParams.rightMargin += padding;
                layoutParams.weight = 1.0f;
                titleBar.setLayoutParams(layoutParams);
            } else if (old == View.VISIBLE) {
                int padding = getContext().getResources().getDimensionPixelSize(R.dimen.araapp_framework_title_padding_left);
                LinearLayout.LayoutParams layoutParams = (LayoutParams) titleBar.getLayoutParams();
                layoutParams.leftMargin -= padding;
                layoutParams.rightMargin -= padding;
                layoutParams.weight = 1.0f;
                titleBar.setLayoutParams(layoutParams);
            }
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        // Sets the home glyph only when enabled; false leaves the button as it is.
        if (enabled) {
            homeButton.setText("\ue60c");
        }
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        if (enabled) {
            Context ctx = getContext();
            PackageManager pm = ctx.getPackageManager();
            ApplicationInfo info = ctx.getApplicationInfo();
            // Passes the application's icon, loaded through PackageManager, to the home button.
            Drawable logoDrawable = info.loadIcon(pm);
            homeButton.setImageDrawable(logoDrawable);
        }
    }

    public void setTitleEnabled(boolean enabled) {
        titleView.setEnabled(enabled);
    }

    public void setHomeButtonEnabled(boolean enabled) {
        homeButton.setEnabled(enabled);
    }

    /**
     * Unlike setHomeButtonEnabled, this also dims the button to half opacity when disabled.
     */
    public void setHomeButtonEnabledAlpha(boolean enabled) {
        homeButton.setEnabled(enabled);
        if (enabled) {
            homeButton.setAlpha(1.0f);
        } else {
            homeButton.setAlpha(0.5f);
        }
    }

    public void setCloseEnabled(boolean enabled) {
        closeButton.setEnabled(enabled);
        if (enabled) {
            closeButton.setAlpha(1.0f);
        } else {
            closeButton.setAlpha(0.5f);
        }
    }

    public void setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setHomeButtonIcon(Drawable drawable) {
        homeButton.setImageDrawable(drawable);
    }

    public void setHomeButtonIcon(int resid) {
        homeButton.setImageResource(resid);
    }

    public void setHomeButtonIconColor(int color) {
        homeButton.setTextColor(color);
    }

    public void setHomeButtonVisibility(int visibility) {
        homeButton.setVisibility(visibility);
    }

    public void setCloseButtonIcon(Drawable drawable) {
        closeButton.setImageDrawable(drawable);
    }

    public void setCloseButtonIcon(int resid) {
        closeButton.setImageResource(resid);
    }

    public void setCloseButtonIconColor(int color) {
        closeButton.setTextColor(color);
    }

    public void setCloseButtonVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    /**
     * The 30 px left padding applies only when the home button is GONE at call time; a later
     * visibility change does not adjust it.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
        if (homeButton.getVisibility() == View.GONE) {
            titleView.setPadding(30, 0, 0, 0);
        } else {
            titleView.setPadding(0, 0, 0, 0);
        }

    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        if (homeButton.getVisibility() == View.GONE) {
            titleView.setPadding(30, 0, 0, 0);
        } else {
            titleView.setPadding(0, 0, 0, 0);
        }

    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setTitleColor(ColorStateList titleColor) {
        titleView.setTextColor(titleColor);
    }

    /**
     * Recolors existing Button children of the menu row and remembers the color for text items
     * built later; icon buttons are ImageButtons and are skipped.
     */
    public void setTextMenuColor(int color) {
        textMenuColor = color;
        int n = menuContainer.getChildCount();
        for (int i = 0; i < n; i++) {
            View view = menuContainer.getChildAt(i);
            if (view instanceof Button) {
                Logger.log("view:" + view);
                Button button = (Button) view;
                button.setTextColor(color);
            }

        }
    }

    /**
     * Applies the color list to current Button children only; it is not stored, so text items
     * added afterwards use textMenuColor or their layout color.
     */
    public void setTextMenuColor(ColorStateList textMenuColor) {
        int n = menuContainer.getChildCount();
        for (int i = 0; i < n; i++) {
            View view = menuContainer.getChildAt(i);
            if (view instanceof Button) {
                Button button = (Button) view;
                button.setTextColor(textMenuColor);
            }

        }
    }

    /**
     * Null is ignored. A view without a parent is added to the custom panel; a view that already
     * has a parent is treated as a panel child and shown while the other panel children turn
     * INVISIBLE. The title button is hidden in both cases.
     */
    public void setCustomView(View view) {
        if (view == null) {
            return;
        } else {
            titleView.setVisibility(View.GONE);
            if (view.getParent() == null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                customPanel.addView(view, layoutParams);
            } else {
                final int n = customPanel.getChildCount();
                for (int i = 0; i < n; i++) {
                    View childAt = customPanel.getChildAt(i);
                    if (view == childAt) {
                        childAt.setVisibility(View.VISIBLE);
                    } else {
                        childAt.setVisibility(View.INVISIBLE);
                    }
                }
            }
            customPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the menu row from scratch. With limit 3 and five items, items 0 and 1 appear
     * inline, item 2 supplies only the overflow icon, and items 3 and 4 are copied into a
     * sub-menu. With three or fewer items all are shown inline. Items with an icon become icon
     * buttons and the rest become text buttons.
     */
    public void setMenuAdapter(MenuAdapter menuAdapter) {
        menuContainer.removeAllViews();
        if (menuAdapter == null) {
            // remove menu
        } else if (menuAdapter.getCount() > menuCompactLimit) {
            // add Compact menu
            int count = menuAdapter.getCount();
            // 前menuCompactLimit-1个菜单单独显示
            for (int i = 0; i < menuCompactLimit - 1; i++) {
                MenuItem menuItem = menuAdapter.getItem(i);
                if (menuItem.getIcon() != null) {
                    // 图标
                    addIconMenuItem(menuItem, false);
                } else {
                    addTextMenuItem(menuItem);
                }
            }

            // 收起menu
            MenuItem compactMenuItem = menuAdapter.getItem(menuCompactLimit - 1);
            Drawable iconDrawable = compactMenuItem.getIcon();

            // Sub-menu entries copy group, id, order, title and icon only; enabled and visible
            // state are not carried over.
            Menu subMenu = new MenuImpl(getContext());
            for (int i = menuCompactLimit; i < count; i++) {
                MenuItem item = menuAdapter.getItem(i);
                MenuItem subMenuItem = subMenu.add(item.getGroupId(),
                        item.getItemId(), item.getOrder(), item.getTitle());
                subMenuItem.setIcon(item.getIcon());
            }
            addCompactMenuButton(iconDrawable, subMenu);
        } else {
            // add
            int count = menuAdapter.getCount();
            for (int i = 0; i < count; i++) {
                MenuItem menuItem = menuAdapter.getItem(i);
                if (menuItem.getIcon() != null) {
                    // 图标
                    addIconMenuItem(menuItem, false);
                } else {
                    addTextMenuItem(menuItem);
                }
            }
        }
    }

    /**
     * Wraps the menu in a MenuAdapter and rebuilds through setMenuAdapter.
     */
    public void setMenu(Menu menu) {
        MenuAdapter menuAdapter = new MenuAdapter(getContext(), menu);
        setMenuAdapter(menuAdapter);
    }

    public void setMenuCompactLimit(int nCompactLimit) {
        this.menuCompactLimit = nCompactLimit;
    }

    private void addCompactMenuButton(Drawable icon, Menu subMenu) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ImageButton menuButton = (ImageButton) inflater.inflate(R.layout.araapp_framework_action_bar_icon_button, this,
                false);
        // Without an icon, a StateColorDrawable tinted with the normal action bar text color is
        // used instead.
        if (icon == null) {
            StateColorDrawable knowledgeIcon = new StateColorDrawable();
            icon = knowledgeIcon;
            knowledgeIcon.setColor(getContext().getResources().getColor(R.color.araapp_framework_action_bar_text_color_normal));
        }
        // A StateListDrawable supplies its own pressed states, so the item background is dropped;
        // other icons get the shared top bar item background.
        if ((icon instanceof StateListDrawable)) {
            menuButton.setBackgroundDrawable(null);
            menuButton.setImageDrawable(icon);
        } else {
            menuButton.setBackgroundResource(R.drawable.araapp_framework_topbar_item_bg);
            menuButton.setImageDrawable(icon);
        }

        menuButton.setTag(subMenu);
        menuButton.setOnClickListener(compactMenuClickListener);
        menuContainer.addView(menuButton);
    }

    private void addIconMenuItem(MenuItem menuItem, boolean compact) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ImageButton menuButton = (ImageButton) inflater.inflate(R.layout.araapp_framework_action_bar_icon_button, this,
                false);
        Drawable icon = menuItem.getIcon();
        if (icon instanceof StateListDrawable) {
            menuButton.setBackgroundDrawable(null);
            menuButton.setImageDrawable(icon);
        } else {
            menuButton.setBackgroundResource(R.drawable.araapp_framework_topbar_item_bg);
            menuButton.setImageDrawable(icon);
        }

        menuButton.setEnabled(menuItem.isEnabled());
        menuButton.setVisibility(menuItem.isVisible() ? View.VISIBLE : View.GONE);
        menuButton.setTag(menuItem);
        menuButton.setOnClickListener(itemClickListener);
        menuContainer.addView(menuButton);
    }

    private void addTextMenuItem(MenuItem menuItem) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Button menuButton = null;
        menuButton = (Button) inflater.inflate(R.layout.araapp_framework_action_bar_text_button, this,
                false);
        // Zero is treated as unset, so the layout's text color stays.
        if (textMenuColor != 0) {
            menuButton.setTextColor(textMenuColor);
        }
        menuButton.setText(menuItem.getTitle());
        menuButton.setEnabled(menuItem.isEnabled());
        menuButton.setVisibility(menuItem.isVisible() ? View.VISIBLE : View.GONE);
        menuButton.setTag(menuItem);
        menuButton.setOnClickListener(itemClickListener);
        menuContainer.addView(menuButton);
    }


    /**
     * 根据当前主题设置状态栏背景色，宿主未处理时使用默认颜色
     */
    public void applyStatusBarColor(Activity activity) {
        // A light theme paints the spacer black at alpha 0x7F and a dark theme makes it
        // transparent; nothing changes when the activity is not a ToolbarHost or reports
        // fullscreen for that theme.
        if (lightTheme) {
            if (activity != null && activity instanceof ToolbarHost) {
                boolean isFullscreen = ((ToolbarHost)activity).isFullscreen(true);
                if (!isFullscreen) {
                    setStatusBarBackgroundColor(0x7F000000);
                }
            }
        } else {
            if (activity != null && activity instanceof ToolbarHost) {
                boolean isFullscreen = ((ToolbarHost)activity).isFullscreen(false);
                if (!isFullscreen) {
                    setStatusBarBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Only toggles the spacer made at construction; if none was made, this just records the flag.
     */
    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
        if (null != statusBarView) {
            statusBarView.setVisibility(immersiveMode ? View.VISIBLE : View.GONE);
        }
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.log("onAttachedToWindow");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.log("onDetachedFromWindow");
    }

    public void setStatusBarVisibility(int visibility) {
        if (null != statusBarView) {
            statusBarView.setVisibility(visibility);
        }
    }

    /**
     * Every color set here also re-derives the light or dark theme, recoloring title, menu text
     * and icons when it changes.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        setLightTheme(AndroidUtils.isWhiteColor(color));
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    /**
     * Colors the inner row instead of the whole bar, and only while the row is VISIBLE.
     */
    public void setRealActionBarBackgroundResource(int resid) {
        if (null != actionBarContainer && actionBarContainer.getVisibility() == View.VISIBLE) {
            actionBarContainer.setBackgroundResource(resid);
        }
    }

    public void setRealActionBarBackgroundColor(int color) {
        if (null != actionBarContainer && actionBarContainer.getVisibility() == View.VISIBLE) {
            actionBarContainer.setBackgroundColor(color);
        }
    }

    public void setStatusBarBackgroundResource(int resid) {
        if (null != statusBarView && statusBarView.getVisibility() == View.VISIBLE) {
            statusBarView.setBackgroundResource(resid);
        }
    }

    /**
     * Has no effect until the spacer exists and is VISIBLE, so calls made while it is hidden are
     * lost.
     */
    public void setStatusBarBackgroundColor(int color) {
        if (null != statusBarView && statusBarView.getVisibility() == View.VISIBLE) {
            statusBarView.setBackgroundColor(color);
        }

    }
}
