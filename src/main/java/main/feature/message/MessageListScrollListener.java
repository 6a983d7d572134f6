package main.feature.message;

import androidx.recyclerview.widget.RecyclerView;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Only the scroll-state callback is overridden; per-pixel scroll callbacks keep the default no-op
 * behaviour.
 */
class MessageListScrollListener extends RecyclerView.OnScrollListener {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        NativeLoader.O0000oO0(575, MessageListScrollListener.class);
        NativeClassHooks.O0000oO0_575_20(MessageListScrollListener.class);
    }

    MessageListScrollListener(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
