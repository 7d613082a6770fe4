/*
 * Builds a horizontal action bar, adding its children in a fixed order: home button, divider,
 * close button (hidden at first), a title container holding a title button and a custom-view
 * panel, and a container of menu buttons. The home, title, close and item buttons carry a MenuItem
 * in their view tag, and one shared click listener passes that item to the listener given to
 * setActionListener. setMenuAdapter rebuilds the menu buttons from an adapter and folds items past
 * menuCompactLimit into an overflow button; that button's tag is a Menu, which the hosting
 * ToolbarHost shows as a popup. updateMenu only rewrites buttons already built, matched by
 * position, so it needs an earlier setMenuAdapter call with the same item count and limit.
 */
package com.belvodor.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import android.widget.TextView;

import com.raltarel.core.ui.MenuAdapter;
import com.raltarel.core.ui.ToolbarHost;
import com.raltarel.core.ui.MenuImpl;
import com.raltarel.core.ui.MenuItemImpl;

import com.belvodor.framework.R;

public class ActionTopBarView extends LinearLayout {
	private ImageButton homeButton;
	private ImageButton closeButton;
	private Button titleText;
	private ViewGroup customPanel;
	private LinearLayout iconMenuContainer;
	private View divider;
	private View titleContainer;
	/**
	 * Receives every item, home, title and close click. While it is null, clicks are dropped and
	 * the overflow popup never opens.
	 */
	private ToolbarHost.MenuItemClickListener actionListener;

	/**
	 * Number of container slots before overflow applies. When the adapter holds more items than
	 * this, the first limit-1 items get their own buttons and the last slot becomes the overflow
	 * button. setMenuAdapter and updateMenu both read it, so it must not change between a rebuild
	 * and later updates.
	 */
	private int menuCompactLimit = 3;

	public LinearLayout getmIconMenuContainer() {
		return iconMenuContainer;
	}

	public ImageButton getmHomeButton() {
		return homeButton;
	}

	public ActionTopBarView(Context context) {
		this(context, null);
	}

	/**
	 * The order of the init calls sets the left-to-right order of the children, since a
	 * LinearLayout is horizontal by default. The listener fields are already set by now because
	 * field initializers run right after super returns.
	 */
	public ActionTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.framework_actionbar_bg_dark);
		initHomeButton();
		initDivider();
		initCloseButton();
		setCloseVisibility(GONE);
		initTitle();
		initIconMenu();
	}

	private void initDivider() {
		divider = LayoutInflater.from(getContext()).inflate(
				R.layout.framework_action_bar_divider, this, false);
		addView(divider);
	}

	public void setDividerColor(int color) {
		divider.setBackgroundColor(color);
	}

	/**
	 * Margins are shifted from their current values rather than set outright, so calls must
	 * alternate. Any value other than VISIBLE, INVISIBLE included, subtracts the gap. With a 16 px
	 * gap and the initial margins of 16, VISIBLE makes them 32 and GONE brings them back to 16. A
	 * second VISIBLE in a row would make them 48, and a GONE first would make them 0.
	 */
	public void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
		if (visibility == View.VISIBLE) {
			int gap = getContext().getResources().getDimensionPixelSize(
					R.dimen.framework_title_padding_left);
			LayoutParams layoutParams = (LayoutParams) titleContainer
					.getLayoutParams();
			layoutParams.leftMargin += gap;
			layoutParams.rightMargin += gap;
			layoutParams.weight = 1;
			titleContainer.setLayoutParams(layoutParams);
		} else {
			int gap = getContext().getResources().getDimensionPixelSize(
					R.dimen.framework_title_padding_left);
			LayoutParams layoutParams = (LayoutParams) titleContainer
					.getLayoutParams();
			layoutParams.leftMargin -= gap;
			layoutParams.rightMargin -= gap;
			layoutParams.weight = 1;
			titleContainer.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 
	 * @param visibility
	 *            {@link View#VISIBLE}, {@link View#INVISIBLE} or
	 *            {@link View#GONE}.
	 */
	public void setCloseVisibility(int visibility) {
		closeButton.setVisibility(visibility);
	}

	/**
	 * Besides blocking clicks, a disabled close button is drawn at half opacity; enabling it
	 * restores full opacity.
	 */
	public void setCloseEnabled(boolean flag) {
		closeButton.setEnabled(flag);
		if (flag) {
			closeButton.setAlpha(1f);
		} else {
			closeButton.setAlpha(0.5f);
		}
	}

	public void setTitleEnabled(boolean flag) {
		titleText.setEnabled(flag);
	}

	/**
	 * Takes effect only at the next setMenuAdapter or updateMenu call; buttons already built keep
	 * their layout.
	 */
	public void setMenuCompactLimit(int menuCompactLimit) {
		this.menuCompactLimit = menuCompactLimit;
	}

	private void initTitle() {
		titleContainer = LayoutInflater.from(getContext()).inflate(
				R.layout.framework_action_bar_title_button, this, false);
		titleText = (Button) titleContainer.findViewById(R.id.title_panel);
		customPanel = (FrameLayout) titleContainer
				.findViewById(R.id.custom_panel);
		LayoutParams layoutParams = new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Weight 1 with a MATCH_PARENT width lets the title container take whatever width the
		// buttons leave over.
		layoutParams.weight = 1;
		// Both side margins start at the title padding dimension, which is the base that
		// setDividerVisibility later shifts.
		layoutParams.rightMargin = layoutParams.leftMargin = getContext()
				.getResources().getDimensionPixelSize(
						R.dimen.framework_title_padding_left);
		layoutParams.weight = 1;
		// The tag id lets the action listener tell a title click apart from menu item clicks.
		MenuItemImpl viewTagData = new MenuItemImpl(android.R.id.title);
		titleText.setTag(viewTagData);
		titleText.setOnClickListener(itemClickListener);
		addView(titleContainer, layoutParams);
	}

	private void initHomeButton() {
		homeButton = (ImageButton) LayoutInflater.from(getContext()).inflate(
				R.layout.framework_action_bar_icon_button, this, false);
		// A home click reaches the listener as an item whose id is android.R.id.home.
		MenuItemImpl viewTagData = new MenuItemImpl(android.R.id.home);
		homeButton.setImageResource(R.drawable.framework_title_bar_back_button);
		homeButton.setBackgroundResource(R.drawable.framework_topbar_item_bg);
		homeButton.setTag(viewTagData);
		homeButton.setOnClickListener(itemClickListener);
		homeButton.setColorFilter(Color.BLACK);
		addView(homeButton);
	}

	private void initCloseButton() {
		closeButton = (ImageButton) LayoutInflater.from(getContext()).inflate(
				R.layout.framework_action_bar_icon_button, this, false);
		// Tagged with android.R.id.title, the same id the title button carries, so the listener
		// receives that id for both close and title clicks.
		MenuItemImpl viewTagData = new MenuItemImpl(android.R.id.title);
		closeButton
				.setImageResource(R.drawable.framework_title_bar_close_button);
		closeButton.setBackgroundResource(R.drawable.framework_topbar_item_bg);
		closeButton.setTag(viewTagData);
		closeButton.setOnClickListener(itemClickListener);
		closeButton.setColorFilter(Color.BLACK);
		addView(closeButton);
	}

	private void initIconMenu() {
		iconMenuContainer = new LinearLayout(getContext());
		addView(iconMenuContainer);
	}

	public void setCloseButtonIcon(int id) {
		closeButton.setImageResource(id);
	}

	public void setCloseButtonIcon(Drawable icon) {
		closeButton.setImageDrawable(icon);
	}

	public void setHomeButtonIcon(int id) {
		homeButton.setImageResource(id);
	}

	public void setHomeButtonIcon(Drawable drawable) {
		homeButton.setImageDrawable(drawable);
	}

	public void setHomeButtonEnabled(boolean flag) {
		homeButton.setEnabled(flag);
	}

	/**
	 * Unlike setHomeButtonEnabled, this also dims the button to half opacity when it is disabled.
	 */
	public void setHomeButtonEnabledAlpha(boolean flag) {
		homeButton.setEnabled(flag);
		if (flag) {
			homeButton.setAlpha(1.0f);
		} else {
			homeButton.setAlpha(0.5f);
		}
	}

	public void setHomeButtonVisibility(int visibility) {
		homeButton.setVisibility(visibility);
	}

	/**
	 * Only true has an effect: it restores the back-arrow icon. False leaves the current icon in
	 * place.
	 */
	public void setDisplayHomeAsUpEnabled(boolean flag) {
		if (flag) {
			homeButton.setImageResource(R.drawable.framework_title_bar_back_button);
		}
	}

	/**
	 * True replaces the home icon with the application's icon, loaded from its ApplicationInfo.
	 * False changes nothing.
	 */
	public void setDisplayShowHomeEnabled(boolean flag) {
		if (flag) {
			Context context = getContext();
			PackageManager pm = context.getPackageManager();
			Drawable icon = context.getApplicationInfo().loadIcon(pm);
			homeButton.setImageDrawable(icon);
		}
	}

	/**
	 * The title button and the close button swap visibility; the title container and its weight
	 * stay as they are.
	 */
	public void showCloseButton() {
		titleText.setVisibility(View.GONE);
		closeButton.setVisibility(View.VISIBLE);
	}

	public void showTitle() {
		titleText.setVisibility(View.VISIBLE);
		closeButton.setVisibility(View.GONE);
	}

	/**
	 * The left padding is a raw 30 px when the home button is gone and 0 otherwise. It is chosen
	 * only when the title is set, so a later change to the home button's visibility keeps the old
	 * padding until the title is set again.
	 */
	public void setTitle(int resId) {
		titleText.setText(resId);
		
		if(homeButton.getVisibility()==View.GONE){
			titleText.setPadding(30, 0, 0, 0);
		}else{
			
			titleText.setPadding(0, 0, 0, 0);
		}
	}

	public void setTitle(CharSequence title) {
		titleText.setText(title);
		if(homeButton.getVisibility()==View.GONE){
			titleText.setPadding(30, 0, 0, 0);
		}else{
			
			titleText.setPadding(0, 0, 0, 0);
		}
	}
	
	public void setTitleColor(int color) {
		titleText.setTextColor(color);
	}
	public void setTitleColor(ColorStateList colors) {
		titleText.setTextColor(colors);
	}
	/**
	 * Adds the final button in the menu container. Its tag is the submenu rather than a MenuItem,
	 * so it uses overflowClickListener instead of itemClickListener.
	 */
	private void addOverflowButton(Drawable drawable, Menu subMenu) {
		ImageButton buttonView = (ImageButton) LayoutInflater.from(
				getContext()).inflate(R.layout.framework_action_bar_icon_button,
				this, false);
		// A null icon falls back to the framework's default button drawable.
		if (drawable == null)
			drawable = getResources().getDrawable(
					R.drawable.framework_title_bar_back_button_normal);
		// A StateListDrawable brings its own states, so the item background is cleared. Any other
		// drawable is drawn over the standard top-bar item background.
		if (drawable instanceof StateListDrawable) {
			buttonView.setBackgroundDrawable(null);
			buttonView.setImageDrawable(drawable);
		} else {
			buttonView
					.setBackgroundResource(R.drawable.framework_topbar_item_bg);
			buttonView.setImageDrawable(drawable);
		}
		buttonView.setTag(subMenu);
		buttonView.setOnClickListener(overflowClickListener);
		iconMenuContainer.addView(buttonView);
	}
	
	/**
	 * The overflow button sits at index menuCompactLimit-1 because setMenuAdapter adds limit-1
	 * item buttons before it. If that index is out of range or holds something other than an
	 * ImageView, nothing changes.
	 */
	private void updateOverflowButton(Drawable drawable, Menu subMenu) {
		int childCount = iconMenuContainer.getChildCount();
		int pos = menuCompactLimit - 1;
		if (pos >= 0 && pos < childCount) {
			View child = iconMenuContainer.getChildAt(pos);
			if (child instanceof ImageView) {
				ImageView buttonView = (ImageView) child;
				if (drawable == null)
					drawable = getResources().getDrawable(
							R.drawable.framework_title_bar_back_button_normal);
				buttonView.setImageDrawable(drawable);
				buttonView.setTag(subMenu);
			}
		}
	}

	/**
	 * The enabled and visible states are copied from the item only once. Later changes to the item
	 * appear only after updateMenu or setMenuAdapter.
	 */
	private void addIconButton(MenuItem item, boolean showText) {
		ImageButton buttonView = (ImageButton) LayoutInflater.from(
				getContext()).inflate(R.layout.framework_action_bar_icon_button,
				this, false);

		Drawable drawable = item.getIcon();
		if (drawable instanceof StateListDrawable) {
			buttonView.setBackgroundDrawable(null);
			buttonView.setImageDrawable(drawable);
		} else {
			buttonView
					.setBackgroundResource(R.drawable.framework_topbar_item_bg);
			buttonView.setImageDrawable(drawable);
		}

		buttonView.setEnabled(item.isEnabled());
		buttonView.setVisibility(item.isVisible() ? VISIBLE : GONE);
		buttonView.setTag(item);
		buttonView.setOnClickListener(itemClickListener);
		iconMenuContainer.addView(buttonView);
	}

	private void addTextButton(MenuItem item) {
		Button buttonView = (Button) LayoutInflater.from(
				getContext()).inflate(R.layout.framework_action_bar_text_button,
				this, false);
		buttonView.setText(item.getTitle());
		buttonView.setEnabled(item.isEnabled());
		buttonView.setVisibility(item.isVisible() ? VISIBLE : GONE);
		buttonView.setTag(item);
		buttonView.setOnClickListener(itemClickListener);
		iconMenuContainer.addView(buttonView);
	}

	
	/**
	 * Updates in place only when the child at pos is a TextView. A Button is one, so text buttons
	 * match, while an ImageButton at that position is left as is.
	 */
	private void updateTextButton(int pos, MenuItem item) {
		int childCount = iconMenuContainer.getChildCount();
		if (pos >= 0 && pos < childCount) {
			View child = iconMenuContainer.getChildAt(pos);
			if (child instanceof TextView) {
				TextView buttonView = (TextView) child;
				buttonView.setText(item.getTitle());
				buttonView.setEnabled(item.isEnabled());
				buttonView.setTag(item);
				buttonView.setVisibility(item.isVisible() ? VISIBLE : GONE);
			}
		}
	}

	/**
	 * Only an ImageView child at pos is changed. An item that has gained an icon but still sits on
	 * a text button is skipped here and shows its icon only after setMenuAdapter.
	 */
	private void updateIconButton(int pos, MenuItem item) {
		int childCount = iconMenuContainer.getChildCount();
		if (pos >= 0 && pos < childCount) {
			View child = iconMenuContainer.getChildAt(pos);
			if (child instanceof ImageView) {
				ImageView buttonView = (ImageView) child;
				buttonView.setImageDrawable(item.getIcon());
				buttonView.setEnabled(item.isEnabled());
				buttonView.setTag(item);
				buttonView.setEnabled(item.isEnabled());
				buttonView.setVisibility(item.isVisible() ? VISIBLE : GONE);
			}
		}
	}

	/**
	 * Shared by the home, title, close and item buttons. The tag is cast to MenuItem, so every
	 * view using this listener must carry a MenuItem tag or no tag.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			MenuItem item = (MenuItem) v.getTag();
			if (actionListener != null && item != null)
			actionListener.onMenuItemClick(item);
		}
	};

	/**
	 * The popup opens only when an action listener is set and the view's context is a
	 * ToolbarHost.
	 */
	private OnClickListener overflowClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			if (actionListener != null) {
				Context context = v.getContext();
				if (context instanceof ToolbarHost) {
					Object t = v.getTag();
					if (t instanceof Menu) {                        
						((ToolbarHost) context).showCompactMenu((Menu) t, v);
					}
				}
			}
		}
	};

	/**
	 * Example with a limit of 3 and 5 items: items 0 and 1 become buttons, and item 2 only lends
	 * its icon to the overflow button, appearing nowhere else. Items 3 and 4 go into the submenu.
	 * With 3 items or fewer, each item gets its own button and no overflow button is added. A null
	 * adapter leaves the container empty.
	 */
	public void setMenuAdapter(MenuAdapter adapter) {
		iconMenuContainer.removeAllViews();
		if (adapter != null) {
			int count = adapter.getCount();
			if (count > menuCompactLimit) {
				for (int i = 0; i < menuCompactLimit - 1 ; i++) {
					MenuItem item = adapter.getMenuItem(i);
					// Items with an icon become image buttons, and items without one become text
					// buttons showing the title.
					if (item.getIcon() != null) {
						addIconButton(item, false);
					} else {
						addTextButton(item);
					}
				}

				Drawable md = adapter.getMenuItem(menuCompactLimit - 1).getIcon();
				// The submenu copies only the group id, item id, order, title and icon, so the
				// enabled and visible states of overflowed items are not carried over.
				Menu subMenu = new MenuImpl(getContext());
				for (int j = menuCompactLimit ; j < count; j++) {
					MenuItem subItem = adapter.getMenuItem(j);
					MenuItem item = subMenu.add(subItem.getGroupId(),
							subItem.getItemId(), subItem.getOrder(), subItem.getTitle());
					item.setIcon(subItem.getIcon());
				}
				addOverflowButton(md, subMenu);
			} else {

				for (int i = 0; i < count; i++) {
					MenuItem item = adapter.getMenuItem(i);
					if (item.getIcon() != null) {
						addIconButton(item, false);
					} else {
						addTextButton(item);
					}
				}
			}
		}
	}
	
	public void setActionListener(ToolbarHost.MenuItemClickListener listener) {
		this.actionListener = listener;
	}


	/**
	 * Adds and removes no buttons; it rewrites those at matching positions. The adapter must be
	 * non-null, and its count and the limit should match the last setMenuAdapter call, because
	 * positions with no fitting child are skipped.
	 */
	public void updateMenu(MenuAdapter menu) {
		int count = menu.getCount();
		if (count > menuCompactLimit) {
			for (int i = 0; i < menuCompactLimit - 1 ; i++) {
				MenuItem item = menu.getMenuItem(i);
				if (item.getIcon() != null) {
					updateIconButton(i, item);
				} else {
					updateTextButton(i, item);
				}
			}

			// A new submenu is built on every call and replaces the overflow button's tag.
			Drawable md = menu.getMenuItem(menuCompactLimit - 1).getIcon();
			Menu subMenu = new MenuImpl(getContext());

			for (int j = menuCompactLimit; j < count; j++) {
				MenuItem subItem = menu.getMenuItem(j);
				MenuItem item = subMenu.add(subItem.getGroupId(),
						subItem.getItemId(), subItem.getOrder(),
						subItem.getTitle());
				item.setIcon(subItem.getIcon());
			}
			updateOverflowButton(md, subMenu);
		} else {
			for (int i = 0; i < count; i++) {
				MenuItem item = menu.getMenuItem(i);
				if (item.getIcon() != null) {
					updateIconButton(i, item);
				} else {
					updateTextButton(i, item);
				}
			}
		}
	}

	/**
	 * Each call adds another view to the panel without removing earlier ones. A null view changes
	 * nothing.
	 */
	public void setCustomView(View view) {
		if (view != null) {
			titleText.setVisibility(View.GONE);
			customPanel.addView(view);
			customPanel.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the title and hides the whole panel even if other custom views are still inside it.
	 */
	public void removeCustomView(View view) {
		if (view != null) {
			titleText.setVisibility(View.VISIBLE);
			customPanel.removeView(view);
			customPanel.setVisibility(View.GONE);
		}
	}
}
