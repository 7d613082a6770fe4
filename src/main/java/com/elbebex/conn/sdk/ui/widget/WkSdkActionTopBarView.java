/*
 * Builds a toolbar row in code. The constructor adds a home button, a divider, a hidden close
 * button, a title area and a menu container as children in that order. Home, close and menu
 * buttons carry a MenuItem tag and share menuItemClickListener, which passes the tag to the
 * listener set with setActionListener. The overflow button instead carries a Menu and asks a
 * ToolbarHost context to show it. setMenuAdapter rebuilds the menu buttons and folds the items
 * past menuCompactLimit into the overflow. setTitle and setTitleAndIcon set the title padding from
 * the home button's visibility at the time of the call.
 */
package com.elbebex.conn.sdk.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbebex.conn.sdk.R;

import com.raltarel.core.ui.MenuItemImpl;
import com.raltarel.core.ui.ToolbarHost;
import com.raltarel.core.ui.MenuAdapter;
import com.raltarel.core.ui.MenuImpl;

public class WkSdkActionTopBarView extends LinearLayout {
    private ImageButton homeButton;
    private ImageButton closeButton;
    private RelativeLayout titlePanel;
    private View divider;
    /**
     * Null until setDividerVisibility first runs. After that it holds the last visibility that was
     * applied to the title margins.
     */
    private Boolean dividerMarginVisible;
    private ImageView hintIcon;
    private TextView titleText;
    private View titleContainer;
    private ViewGroup customPanel;

    private LinearLayout menuContainer;
    /**
     * Default threshold. Above it, setMenuAdapter shows limit minus one buttons plus an overflow
     * button.
     */
    private int menuCompactLimit = 3;

    /**
     * Receives each click whose view carries a MenuItem tag.
     */
    private ToolbarHost.MenuItemClickListener actionListener;


    /**
     * 普通菜单项点击回调
     */
    private OnClickListener menuItemClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // A view without a MenuItem tag, or a click before a listener is set, does nothing.
            MenuItem item = (MenuItem) v.getTag();
            if (actionListener != null && item != null) {
                actionListener.onMenuItemClick(item);
            }
        }

    };
    /**
     * 溢出菜单项点击回调
     */
    private OnClickListener overflowClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Opens the popup only when a listener is set, the context is a ToolbarHost and the
            // tag is a Menu. The listener itself is not called.
            if (actionListener != null) {
                Context ctx = v.getContext();
                if (ctx instanceof ToolbarHost && v.getTag() instanceof Menu) {
                    ((ToolbarHost) ctx).showCompactMenu((Menu) v.getTag(), v);
                }
            }
        }
    };

    public WkSdkActionTopBarView(Context context) {
        this(context, null);
    }

    public WkSdkActionTopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setBackgroundResource(R.drawable.wksdk_framework_actionbar_bg_dark);
        initHomeButton();
        initDivider();
        initCloseButton();
        // The close button is created but starts GONE, and setCloseVisibility can show it.
        setCloseVisibility(View.GONE);
        initTitleView();

        // The menu container is added last, so the menu buttons sit after the title, which takes
        // the remaining width.
        menuContainer = new LinearLayout(getContext());
        addView(menuContainer);
    }



    public void setActionListener(ToolbarHost.MenuItemClickListener actionListener) {
        this.actionListener = actionListener;
    }

    private void addOverflowButton(Drawable drawable, Menu feedMenu) {
        // The button is inflated with this view as parent only to get layout params, and is
        // attached to the menu container below.
        ImageButton imageButton = (ImageButton) LayoutInflater.from(this.getContext()).inflate(R.layout.wksdk_framework_action_bar_icon_button, this, false);
        // A null icon falls back to the back-button image.
        if (drawable == null) {
            drawable = this.getResources().getDrawable(R.drawable.wksdk_framework_title_bar_back_button_normal);
        }
        // A StateListDrawable gets no background, so its own states show. Other drawables sit on
        // the item background.
        if (drawable instanceof StateListDrawable) {
            imageButton.setBackgroundDrawable(null);
            imageButton.setImageDrawable(drawable);
        } else {
            imageButton.setBackgroundResource(R.drawable.wksdk_framework_topbar_item_bg);
            imageButton.setImageDrawable(drawable);
        }
        // overflowClickListener hands this Menu tag to showCompactMenu.
        imageButton.setTag(feedMenu);
        imageButton.setOnClickListener(overflowClickListener);
        menuContainer.addView(imageButton);
    }

    private void addMenuIconButton(MenuItem item, boolean isSharePop) {
        ImageButton imageButton = (ImageButton) LayoutInflater.from(this.getContext()).inflate(R.layout.wksdk_framework_action_bar_icon_button, this, false);
        Drawable drawable = item.getIcon();
        if (drawable instanceof StateListDrawable) {
            imageButton.setBackgroundDrawable(null);
        } else {
            imageButton.setBackgroundResource(R.drawable.wksdk_framework_topbar_item_bg);

        }
        imageButton.setImageDrawable(drawable);
        // The enabled and visible states are copied from the item once. Later changes to the item
        // reach the button only when setMenuAdapter runs again.
        imageButton.setEnabled(item.isEnabled());
        imageButton.setVisibility(item.isVisible() ? VISIBLE : GONE);
        imageButton.setTag(item);
        imageButton.setOnClickListener(menuItemClickListener);
        menuContainer.addView(imageButton);
    }

    private void addMenuTextButton(MenuItem item) {

        // Used for items without an icon, and the item title becomes the button text.
        Button button = (Button) LayoutInflater.from(this.getContext()).inflate(R.layout.wksdk_framework_action_bar_text_button, this, false);
        button.setText(item.getTitle());
        button.setEnabled(item.isEnabled());
        button.setVisibility(item.isVisible() ? VISIBLE : GONE);
        button.setTag(item);
        button.setOnClickListener(menuItemClickListener);
        menuContainer.addView(button);
    }

    /**
     * 设置x按钮图标
     *
     * @param drawable
     */
    public void setCloseButtonIcon(Drawable drawable) {
        closeButton.setImageDrawable(drawable);
    }

    public void setCloseButtonIcon(int drawableId) {
        closeButton.setImageResource(drawableId);
    }

    /**
     * 关闭x是否可用
     */
    public void setCloseEnabled(boolean closeEnabled) {
        closeButton.setEnabled(closeEnabled);
        if (closeEnabled) {
            closeButton.setAlpha(1f);
        } else {
            closeButton.setAlpha(0.5f);
        }
    }

    /**
     * 设置关闭按钮显示隐藏状态
     */
    public void setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
    }

    public void setCustomView(View customView) {
        // A null view is ignored. Each other call hides the title panel and adds another child to
        // the custom panel, and earlier custom views stay in it.
        if (customView != null) {
            titlePanel.setVisibility(GONE);
            customPanel.addView(customView);
            customPanel.setVisibility(VISIBLE);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        // Passing false leaves the current icon unchanged.
        if (showHomeAsUp) {
            homeButton.setImageResource(R.drawable.wksdk_framework_title_bar_back_button);
        }
    }

    public void setDisplayShowHomeEnabled(boolean showHome) {
        if (showHome) {
            Context context = getContext();
            PackageManager pm = context.getPackageManager();
            // The icon comes from the application's own info, loaded through the package manager.
            Drawable drawable = context.getApplicationInfo().loadIcon(pm);
            homeButton.setImageDrawable(drawable);
        }
    }

    public void setDividerColor(int color) {
        divider.setBackgroundColor(color);
    }

    /**
     * Margins change by a delta rather than being set, only when the state differs from the
     * previous call. With padding 16 and margins 16, VISIBLE gives 32 and GONE gives 16 again.
     * Two VISIBLE calls in a row still give 32.
     */
    public void setDividerVisibility(int visibility) {
        divider.setVisibility(visibility);
        boolean visible = visibility == VISIBLE;
        // The first call, with the flag still null, always applies a delta. initTitleView starts
        // both margins at the padding, so a first GONE call takes them from the padding to 0, and
        // a later VISIBLE call restores them.
        if (dividerMarginVisible != null && dividerMarginVisible == visible) {
            return;
        }
        dividerMarginVisible = visible;
        if (visibility == VISIBLE) {
            int padding = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.framework_title_padding_left);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
            layoutParams.leftMargin += padding;
            layoutParams.rightMargin += padding;
            layoutParams.weight = 1;
            titleContainer.setLayoutParams(layoutParams);
        } else {
            int padding = getContext().getResources()
                    .getDimensionPixelSize(R.dimen.framework_title_padding_left);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) titleContainer.getLayoutParams();
            layoutParams.leftMargin -= padding;
            layoutParams.rightMargin -= padding;
            layoutParams.weight = 1;
            titleContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * homeButton是否开启
     */
    public void setHomeButtonEnabled(boolean enabled) {
        // Unlike setHomeButtonEnabledAlpha, this leaves the alpha as it is.
        homeButton.setEnabled(enabled);
    }

    /**
     * homebutton是否可用
     *
     * @param enabled
     */
    public void setHomeButtonEnabledAlpha(boolean enabled) {
        homeButton.setEnabled(enabled);
        if (enabled) {
            homeButton.setAlpha(1f);
        } else {
            homeButton.setAlpha(0.5f);
        }
    }

    /**
     * 设置返回按钮图标
     */
    public void setHomeButtonIcon(Drawable drawable) {
        homeButton.setImageDrawable(drawable);
    }

    public void setHomeButtonIcon(int drawableId) {
        homeButton.setImageResource(drawableId);
    }

    /**
     * 设置返回按钮可见性
     */
    public void setHomeButtonVisibility(int visibility) {
        homeButton.setVisibility(visibility);
    }

    public void setMenuAdapter(MenuAdapter menuAdapter) {
        // Existing buttons are removed first, so each call replaces the whole menu.
        menuContainer.removeAllViews();
        if (menuAdapter != null) {
            int count = menuAdapter.getCount();
            // Example with limit 3 and five items: items 0 and 1 become buttons, item 2 gives only
            // its icon to the overflow button, and items 3 and 4 go into the overflow menu.
            if (count > menuCompactLimit) {
                for (int i = 0; i < menuCompactLimit - 1; i++) {
                    MenuItem item = menuAdapter.getMenuItem(i);
                    if (item.getIcon() != null) {
                        addMenuIconButton(item, false);
                    } else {
                        addMenuTextButton(item);
                    }

                }
                Drawable drawable = menuAdapter.getMenuItem(menuCompactLimit - 1).getIcon();
                Menu feedMenu = new MenuImpl(getContext());
                for (int i = this.menuCompactLimit; i < count; i++) {
                    MenuItem item = menuAdapter.getMenuItem(i);
                    // Only the group, id, order, title and icon are copied into the overflow menu.
                    feedMenu.add(item.getGroupId(), item.getItemId(),
                            item.getOrder(), item.getTitle()).setIcon(item.getIcon());
                }
                addOverflowButton(drawable, feedMenu);
            } else {
                // At or below the limit, every item gets its own button: an icon button if it has
                // an icon, a text button otherwise.
                for (int i = 0; i < count; i++) {
                    MenuItem item = menuAdapter.getMenuItem(i);
                    if (item.getIcon() != null) {
                        addMenuIconButton(item, false);
                    } else {
                        addMenuTextButton(item);
                    }
                }
            }
        }
    }

    public void setMenuCompactLimit(int menuCompactLimit) {
        // The new limit takes effect on the next setMenuAdapter call, and the current buttons are
        // not rebuilt.
        this.menuCompactLimit = menuCompactLimit;
    }

    private void initCloseButton() {
        closeButton = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.wksdk_framework_action_bar_icon_button, this, false);
        // The click listener tells close from home by the item id: android.R.id.title here and
        // android.R.id.home for the home button.
        MenuItemImpl menueItem = new MenuItemImpl(android.R.id.title);
        closeButton.setImageResource(R.drawable.wksdk_framework_title_bar_close_button);
        closeButton.setBackgroundResource(R.drawable.wksdk_framework_topbar_item_bg);
        closeButton.setTag(menueItem);
        closeButton.setOnClickListener(menuItemClickListener);
        addView(closeButton);
    }

    private void initDivider() {
        divider = LayoutInflater.from(getContext()).inflate(R.layout.wksdk_framework_action_bar_divider, this, false);
        addView(divider);
    }

    private void initHomeButton() {
        homeButton = (ImageButton) LayoutInflater.from(getContext()).inflate(R.layout.wksdk_framework_action_bar_icon_button, this, false);
        MenuItemImpl menueItem = new MenuItemImpl(android.R.id.home);
        homeButton.setImageResource(R.drawable.wksdk_framework_title_bar_back_button);
        homeButton.setBackgroundResource(R.drawable.wksdk_framework_topbar_item_bg);
        homeButton.setTag(menueItem);
        homeButton.setOnClickListener(menuItemClickListener);
        addView(homeButton);
    }

    private void initTitleView() {
        titleContainer = LayoutInflater.from(getContext()).inflate(
                R.layout.wksdk_framework_action_bar_title_button, this, false);
        titlePanel = (RelativeLayout) titleContainer.findViewById(R.id.wksdk_title_panel);
        titleText = (TextView) titleContainer.findViewById(R.id.hint_text);
        hintIcon = (ImageView) titleContainer.findViewById(R.id.hint_icon);
        customPanel = (FrameLayout) titleContainer.findViewById(R.id.custom_panel);
        // A MATCH_PARENT width with weight 1 lets the title take the space left over beside the
        // buttons and the menu container. Both side margins start at the title padding, which
        // setDividerVisibility later adds to or subtracts from.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.leftMargin = layoutParams.rightMargin = getContext()
                .getResources().getDimensionPixelSize(R.dimen.framework_title_padding_left);
        layoutParams.weight = 1;
        // The title panel shares the menu listener, so its clicks reach actionListener only if the
        // panel carries a MenuItem tag.
        titlePanel.setOnClickListener(menuItemClickListener);
        addView(titleContainer, layoutParams);
    }

    public void setMenuVisibility(boolean isVisible) {
        if (isVisible) {
            menuContainer.setVisibility(VISIBLE);
        } else {
            // GONE frees the menu's width for the weighted title.
            menuContainer.setVisibility(GONE);
        }
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
        // The left padding of 30 is in raw pixels and applies only if the home button is GONE at
        // the time of the call. A later change to the home button's visibility takes effect only
        // when a title setter runs again.
        if (homeButton.getVisibility() == View.GONE) {
            titlePanel.setPadding(30, 0, 0, 0);
        } else {
            titlePanel.setPadding(0, 0, 0, 0);
        }
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
        if (homeButton.getVisibility() == View.GONE) {
            titlePanel.setPadding(30, 0, 0, 0);
        } else {
            titlePanel.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 修改标题颜色
     */
    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    /**
     * 设置标题颜色
     *
     * @param colorStateList
     */
    public void setTitleColor(ColorStateList colorStateList) {
        titleText.setTextColor(colorStateList);
    }

    /**
     * 是否开启标题
     *
     * @param enabled
     */
    public void setTitleEnabled(boolean enabled) {
        titlePanel.setEnabled(enabled);
    }

    public void setTitleAndIcon(CharSequence title, boolean showIcon) {
        titleText.setText(title);
        // This also sets the hint icon's visibility, then applies the same padding rule as
        // setTitle.
        if (showIcon) {
            hintIcon.setVisibility(VISIBLE);
        } else {
            hintIcon.setVisibility(GONE);
        }
        if (homeButton.getVisibility() == View.GONE) {
            titlePanel.setPadding(30, 0, 0, 0);
        } else {
            titlePanel.setPadding(0, 0, 0, 0);
        }
    }

}
