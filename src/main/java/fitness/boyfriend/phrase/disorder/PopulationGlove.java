/*
 * Editor-action listener for a text field on LoginActivity, invoked when the keyboard action key
 * is pressed; the native handler returns whether it handled the action.
 */
package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

class PopulationGlove implements  android.widget.TextView.OnEditorActionListener {
    final fitness.boyfriend.phrase.disorder.LoginActivity activity;

    PopulationGlove(fitness.boyfriend.phrase.disorder.LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true tells the TextView the action was consumed; false lets the default handling
     * run.
     */
    @Override
    public native boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(154, PopulationGlove.class);
        ma.O0000oO0_154_20(PopulationGlove.class);
    }
}
