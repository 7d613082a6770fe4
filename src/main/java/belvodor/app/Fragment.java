package belvodor.app;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;

import com.belvodor.widget.ActionTopBarView;

/**
 * Fragment shown by belvodor.app.FragmentActivity; reaches the activity's top bar for its title
 * and menu.
 */
public class Fragment extends com.raltarel.core.ui.Fragment {
    protected Context mContext;
    /** Names this fragment's menu on the top bar. */
    protected String menuTag = getClass().getName();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        attachContext(context);
    }

    public ActionTopBarView getActionTopBar() {
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getActionTopBar();
        }
        return null;
    }

    public void setActionTitle(int resId) {
        ActionTopBarView topBar = getActionTopBar();
        if (topBar != null) {
            topBar.setTitle(resId);
        }
    }

    public void setHomeButtonIcon(int resId) {
        ActionTopBarView topBar = getActionTopBar();
        if (topBar != null) {
            topBar.setHomeButtonIcon(resId);
        }
    }

    public boolean createPanel(int featureId, Menu menu) {
        Activity activity = getActivity();
        return activity instanceof FragmentActivity
                && ((FragmentActivity) activity).createPanel(featureId, menu);
    }

    public void showMenu(String tag, Menu menu) {
        if (menuTag.equals(tag)) {
            createPanel(0, menu);
        }
    }

    public void updateMenu(String tag, Menu menu) {
        Activity activity = getActivity();
        if (menuTag.equals(tag) && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).updatePanel(0, menu);
        }
    }

    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
