/*
 * Shows a bottom bar whose left button, centered menu row and right button are rebuilt from a
 * MenuAdapter on each setMenuAdapter call. In edit mode the first two adapter items go to the side
 * buttons and the rest go to the row; otherwise every item goes to the row and both buttons stay
 * hidden. Each clickable view carries its MenuItem as a tag, and one shared click listener
 * forwards that item to the ToolbarHost listener. On SDK 16 and up, row children slide in and out
 * by the bar height and the side buttons scale in and out. setEditMode takes effect only at the
 * next setMenuAdapter call.
 */
package com.raltarel.core.ui.widget;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltarel.core.android.DeviceInfo;
import com.raltarel.core.ui.MenuAdapter;
import com.raltarel.core.ui.ToolbarHost;
import com.elbebex.mastersim.R;

public class ActionBottomBarView extends RelativeLayout {

    /**
     * Receives the MenuItem behind any tapped view; while it is null, taps are ignored.
     */
    private ToolbarHost.MenuItemClickListener menuListener;

    private LinearLayout menuContainer;
    private Button leftButton;
    private Button rightButton;

    /**
     * Read only inside setMenuAdapter, so changing it leaves the current bar as built until an
     * adapter is set again.
     */
    private boolean editMode;

    /**
     * Replaced in initMenuContainer by the SDK 16 check; it gates both the row's layout transition
     * and the button scale animations.
     */
    private boolean animationEnabled = true;
    /**
     * Built with a null target because the LayoutTransition applies it to each appearing or
     * disappearing child of the menu row.
     */
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;

    /**
     * Shared by both side buttons and every row item; a view without a MenuItem tag, such as a
     * side button before any edit-mode adapter, produces no callback.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MenuItem menuItem = (MenuItem) view.getTag();
            if (menuListener != null && menuItem != null) {
                menuListener.onMenuItemClick(menuItem);
            }
        }
    };

    public ActionBottomBarView(Context context) {
        this(context, null);
    }

    public ActionBottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setId(R.id.actionbottombar);
        int commonBackground = context.getResources().getColor(R.color.araapp_framework_window_background);
        setBackgroundColor(commonBackground);
        // Children are added as left button, menu row, right button; the row is centered while the
        // buttons are pinned to the parent's left and right edges.
        initLeftButton();
        initMenuContainer();
        initRightButton();
    }

    /**
     * Scales both axes from 0 to 1 over 300 ms; a new animator is made per call, so nothing is
     * kept between menu changes.
     */
    private ObjectAnimator createShowAnimator(View view) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(
                "scaleX", 0f, 1f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(
                "scaleY", 0f, 1f);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
                pvhScaleX, pvhScaleY).setDuration(300);
        return oa;
    }

    /**
     * Mirror of createShowAnimator, scaling both axes from 1 to 0 over 300 ms.
     */
    private ObjectAnimator createHideAnimator(View view) {
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(
                "scaleX", 1f, 0f);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(
                "scaleY", 1f, 0f);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view,
                pvhScaleX, pvhScaleY).setDuration(300);
        return oa;
    }

    /**
     * Inflates one row entry, copies title, icon, enabled state and visibility from the item, and
     * appends it to the row; disabled items show their icon at half opacity.
     */
    private void addMenuItemView(MenuItem item, boolean editMode) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against this view without attaching, so the layout's root parameters are
        // resolved before it is added to menuContainer below.
        LinearLayout menuView = (LinearLayout) inflater.inflate(R.layout.araapp_framework_bottom_bar_menu_item, this, false);
        TextView title = (TextView) menuView.findViewById(R.id.menu_title);
        title.setText(item.getTitle());
        title.setEnabled(item.isEnabled());
        ImageView iconImageView = (ImageView) menuView.findViewById(R.id.menu_icon);
        Drawable menuIcon = item.getIcon();
        iconImageView.setImageDrawable(menuIcon);
        iconImageView.setEnabled(item.isEnabled());
        if (item.isEnabled()) {
            iconImageView.setAlpha(1.0f);
        } else {
            iconImageView.setAlpha(0.5f);
        }
        menuView.setTag(item);
        menuView.setEnabled(item.isEnabled());
        // Hidden items are still added as GONE children, so they take no space but keep their
        // place in the row.
        menuView.setVisibility(item.isVisible() ? VISIBLE : GONE);
        menuView.setOnClickListener(itemClickListener);
        menuContainer.addView(menuView);
    }

    /**
     * Both animators use the bar height as travel distance: for a height of 48 px, an appearing
     * child moves from translationY 48 to 0 and a disappearing one from 0 to 48, each using the
     * transition's own default duration for that change type.
     */
    private void setupTransitionAnimators(LayoutTransition transition) {
        float translateY = 0;
        Resources res = getContext().getResources();
        translateY = res.getDimension(R.dimen.araapp_framework_action_bottom_bar_height);
        showAnimator = ObjectAnimator.ofFloat(null, "translationY",
                new float[]{translateY, 0})
                .setDuration(transition
                        .getDuration(LayoutTransition.APPEARING));
        hideAnimator = ObjectAnimator.ofFloat(null, "translationY",
                new float[]{0, translateY}).setDuration(
                transition.getDuration(LayoutTransition.DISAPPEARING));

        transition.setAnimator(LayoutTransition.APPEARING, showAnimator);
        transition.setAnimator(LayoutTransition.DISAPPEARING,
                hideAnimator);
    }

    private void initMenuContainer() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        menuContainer = (LinearLayout) inflater.inflate(R.layout.araapp_framework_bottom_bar_menu, this, false);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Below SDK 16 no LayoutTransition is installed, so row changes happen without animation.
        animationEnabled =  DeviceInfo.isSdkAtLeast16();
        if (animationEnabled) {
            LayoutTransition lt = new LayoutTransition();
            // 暂时仅支持这个版本的属性动画
            setupTransitionAnimators(lt);
            menuContainer.setLayoutTransition(lt);
        }
        addView(menuContainer, params);
    }

    private void initLeftButton() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        leftButton = (Button) inflater.inflate(R.layout.araapp_framework_bottom_bar_button, this, false);
        leftButton.setOnClickListener(itemClickListener);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        addView(leftButton, params);
    }

    private void initRightButton() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        rightButton = (Button) inflater.inflate(R.layout.araapp_framework_bottom_bar_button, this, false);
        rightButton.setOnClickListener(itemClickListener);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightButton, params);
    }

    public void setActionListener(ToolbarHost.MenuItemClickListener listener) {
        menuListener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Resets both side buttons and empties the row before rebuilding. Example in edit mode with
     * four items: item 0 fills the left button, item 1 the right button, and items 2 and 3 go to
     * the row; outside edit mode all four go to the row and both buttons stay hidden.
     */
    public void setMenuAdapter(MenuAdapter menuAdapter) {
        //清空之前的所有View
        leftButton.setVisibility(GONE);
        if (animationEnabled) {
            ObjectAnimator hideAnim = createHideAnimator(leftButton);
            hideAnim.start();
        }

        rightButton.setVisibility(GONE);
        if (animationEnabled) {
            ObjectAnimator hideAnim = createHideAnimator(rightButton);
            hideAnim.start();
        }


        menuContainer.removeAllViews();

        // A null adapter leaves an empty row and both side buttons hidden.
        if (menuAdapter == null) {
            //不设置任何菜单
        } else {
            if (editMode) {
                //前两个菜单显示为左右按钮，其余为普通菜单
                int count = menuAdapter.getCount();

                if (count > 0) {
                    MenuItem firstItem = menuAdapter.getItem(0);
                    leftButton.setText(firstItem.getTitle());
                    // The tag is what the shared click listener hands to menuListener.
                    leftButton.setTag(firstItem);
                    leftButton.setEnabled(firstItem.isEnabled());
                    leftButton.setVisibility(VISIBLE);
                    if (animationEnabled) {
                        ObjectAnimator showAnim = createShowAnimator(leftButton);
                        showAnim.start();
                    }

                }

                if (count > 1) {
                    MenuItem secondItem = menuAdapter.getItem(1);
                    rightButton.setText(secondItem.getTitle());
                    rightButton.setTag(secondItem);
                    rightButton.setEnabled(secondItem.isEnabled());
                    rightButton.setVisibility(VISIBLE);

                    if (animationEnabled) {
                        ObjectAnimator showAnim = createShowAnimator(rightButton);
                        showAnim.start();
                    }
                }
                if (count > 2) {
                    // Starts at 2 because items 0 and 1 are already on the side buttons.
                    for (int i = 2; i < count; i++) {
                        MenuItem item = menuAdapter.getItem(i);
                        addMenuItemView(item, true);
                    }
                }

            } else {
                int count = menuAdapter.getCount();
                for (int i = 0; i < count; i++) {
                    MenuItem item = menuAdapter.getItem(i);
                    addMenuItemView(item, false);
                }
            }
        }


    }

}
