/*
 * RecyclerView scroll listener bound to a MessageListFragment; RecyclerView calls
 * onScrollStateChanged when scrolling goes idle, starts dragging or settles, and the owner field
 * lets the handler act on the fragment.
 */
package main.feature.message;

import com.s.ma;

import com.s.s;

import androidx.recyclerview.widget.RecyclerView;


class MessageListScrollListener extends RecyclerView.OnScrollListener {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(575, MessageListScrollListener.class);
        ma.O0000oO0_575_20(MessageListScrollListener.class);
    }

    MessageListScrollListener(MessageListFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
