package wksdk_belvodor.app;

import android.app.Fragment;
import android.content.Context;

/**
 * Fragment base of the Wi-Fi connect pages: keeps the context it is attached to in a field.
 */
public class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
