package rifle.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

/**
 * RxJava Consumer bound to one FeedFragment given at construction.
 */
class FeedEventConsumer implements Consumer {
    final FeedFragment fragment;

    static {
        // binds the native implementations of this class
        s.O0000oO0(1563, FeedEventConsumer.class);
        ma.O0000oO0_1563_30(FeedEventConsumer.class);
    }

    FeedEventConsumer(FeedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A typed Boolean overload beside the raw accept(Object). Only the Object version implements
     * the untyped Consumer interface, so RxJava invokes that one.
     */
    public native void accept(Boolean value) throws Exception;

    @Override
    public native void accept(Object obj) throws Exception;
}
