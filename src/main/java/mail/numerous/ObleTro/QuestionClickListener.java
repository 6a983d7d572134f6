package mail.numerous.ObleTro;

import android.view.View;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Click handler for a holder's question view. It keeps both the holder and its enclosing adapter
 * so onClick can reach either one.
 */
class QuestionClickListener implements View.OnClickListener {

    final QuestionAdapter.QuestionHolder holder;
    final QuestionAdapter adapter;

    // Binds the native implementations of this class.
    static {
        NativeLoader.registerNatives(829, QuestionClickListener.class);
        NativeClassHooks.prepareClass829_20(QuestionClickListener.class);
    }

    QuestionClickListener(QuestionAdapter.QuestionHolder holder, QuestionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public native void onClick(View v);
}
