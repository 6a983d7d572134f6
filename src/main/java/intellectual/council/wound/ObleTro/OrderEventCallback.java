/*
 * ValueSelector listener bound to an OrderFragment, with one native callback taking an error code
 * and one taking a push type.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;


import project.frequently.CarTouch.ValueSelector;

class OrderEventCallback implements ValueSelector.Listener {
    final OrderFragment owner;
    OrderEventCallback( OrderFragment owner){
        this.owner = owner;
    }

    static {
        s.O0000oO0(646, OrderEventCallback.class);
        ma.O0000oO0_646_30(OrderEventCallback.class);
    }

    @Override
    public native void o0oo00o(int errorCode);

    @Override
    public native void oooO00oO(int pushType);
}
