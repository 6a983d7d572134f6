package intellectual.smart.exist.ObleTro;

import android.animation.Animator;
import android.view.View;

/**
 * Animation of a list item: gives the animators to run on the item's view.
 */
public interface ItemAnimation {
    Animator[] oOo000(View view);
}
