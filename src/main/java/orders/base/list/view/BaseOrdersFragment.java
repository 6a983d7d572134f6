package orders.base.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the order list pages: once the view is made it loads the page's data
 * (initViewData); oo0000o0 is the refresh step subclasses override.
 */
public class BaseOrdersFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewData();
    }

    public void initViewData() {
    }

    public void oo0000o0() {
    }
}
