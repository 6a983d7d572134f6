package ui.view.page;

/**
 * Page indicator; its OnPageListener hears the page selected and changed.
 */
public interface PageIndicator {

    interface OnPageListener {
        void onPageSelected(int position);

        void onPageChanged(int position);
    }
}
