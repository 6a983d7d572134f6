/*
 * Contract for a page view that can be sized, load a URL, report and set its position, run an
 * animation, be dismissed and mark items as selected.
 */
package constitutional.visitor.ObleTro;

import android.view.View;
import android.view.animation.Animation;

public interface PageController {
    void setLayoutWidth(int i);

    void setLayoutHeight(int i);

    int getCurrentPosition();

    void loadUrl(String str);

    View getContentView();

    void startAnimation(Animation animation);

    void dismiss();

    void setItemSelected(int i, boolean selected);

    void setCurrentIndex(int i);
}
