/*
 * RxJava consumer bound to a MessageListFragment that receives login state; it adds a Boolean
 * overload beside the accept(Object) that the raw Consumer type requires.
 */
package main.feature.message;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class LoginStateConsumer implements Consumer {
    final MessageListFragment owner;

    static {
        // bind the native method implementations of this class
        s.O0000oO0(576, LoginStateConsumer.class);
        ma.O0000oO0_576_30(LoginStateConsumer.class);
    }

    LoginStateConsumer(MessageListFragment owner) {
        this.owner = owner;
    }

    public native void accept(Boolean isLogin) throws Exception;
    @Override
    public native void accept(Object o) throws Exception;
}
