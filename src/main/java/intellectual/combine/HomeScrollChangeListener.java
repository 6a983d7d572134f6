package intellectual.combine;

import android.view.View;

/**
 * Scroll listener of the home tab's refresh layout; holds its fragment like the click handlers
 * beside it. What a scroll changes on the home screen was handled in the packed library.
 */
class HomeScrollChangeListener implements View.OnScrollChangeListener {
    final HomeFragment mPresenter;

    HomeScrollChangeListener(HomeFragment presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
