/*
 * Click handler bound to one WebPageActivity, which it keeps in a final field so that its native
 * onClick can act on that screen.
 */
package rifle.session.they.StatisticsParticipant;

import com.s.ma;

import com.s.s;

import android.view.View;


class ClickListener implements View.OnClickListener {
    final WebPageActivity activity;

    // binds the native method bodies of this class
    static {
        s.O0000oO0(1572, ClickListener.class);
        ma.O0000oO0_1572_20(ClickListener.class);
    }

    ClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    native public void onClick(View v);
}
