package belvodor.app;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.belvodor.widget.ActionTopBarView;
import com.raltarel.core.ui.MenuAdapter;
import com.raltarel.core.ui.ToolbarHost;
import com.elbebex.mastersim.R;

/**
 * Activity that shows fragments by class name below a top bar (id actiontopbar). Top bar item
 * clicks take the options menu path, so the activity and then its fragments receive them.
 */
public class FragmentActivity extends ToolbarHost {
    protected ActionTopBarView actionTopBar;

    private final MenuItemClickListener actionListener = new MenuItemClickListener() {
        @Override
        public void onMenuItemClick(MenuItem item) {
            onMenuItemSelected(0, item);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.framework_fragment_activity);
        actionTopBar = (ActionTopBarView) findViewById(R.id.actiontopbar);
        actionTopBar.setActionListener(actionListener);
        if (isStyleEnabled()) {
            applyStatusBarDarkMode(true);
        }
    }

    /**
     * Subclasses say whether the styled status bar is used.
     */
    protected boolean isStyleEnabled() {
        return false;
    }

    /**
     * The light style: white top bar with dark title and icons.
     */
    public void applyStyleMode() {
        actionTopBar.setBackgroundColor(Color.WHITE);
        actionTopBar.setTitleColor(0xFF333333);
        applyStatusBarDarkMode(true);
    }

    public ActionTopBarView getActionTopBar() {
        return actionTopBar;
    }

    /**
     * Adds the fragment class with the arguments to the container; its tag is the class name.
     */
    public Fragment addFragment(String className, Bundle args, boolean withAnimation) {
        Fragment fragment = (Fragment) android.app.Fragment.instantiate(this, className, args);
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (withAnimation) {
            ft.setCustomAnimations(enterAnimation, exitAnimation, popEnterAnimation, popExitAnimation);
        }
        ft.add(R.id.fragment_container, fragment, className);
        ft.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Puts the menu's items on the top bar.
     */
    public boolean createPanel(int featureId, Menu menu) {
        if (menu != null) {
            actionTopBar.setMenuAdapter(new MenuAdapter(this, menu));
        }
        return true;
    }

    /**
     * Refreshes the top bar items laid out by the last createPanel.
     */
    public boolean updatePanel(int featureId, Menu menu) {
        if (menu != null) {
            actionTopBar.updateMenu(new MenuAdapter(this, menu));
        }
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        actionTopBar.setTitle(title);
    }
}
