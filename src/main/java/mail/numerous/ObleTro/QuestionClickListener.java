/*
 * Handles clicks on a question row's text. It keeps the QuestionHolder it was attached to and the
 * owning QuestionAdapter, both fixed at construction, and the click handling itself is native.
 */
package mail.numerous.ObleTro;

import com.s.ma;
import com.s.s;

import android.view.View;


class QuestionClickListener implements View.OnClickListener {

    final QuestionAdapter.QuestionHolder holder;
    final QuestionAdapter adapter;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(829, QuestionClickListener.class);
        ma.O0000oO0_829_20(QuestionClickListener.class);
    }

    QuestionClickListener(QuestionAdapter.QuestionHolder holder, QuestionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);
}
