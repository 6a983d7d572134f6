/*
 * OrderPresenter value listener bound to an OrderFragment, receiving a field name string in its
 * single native callback.
 */
package intellectual.council.wound.ObleTro;

import com.s.ma;

import com.s.s;


import fitness.him.sin.leader.OrderPresenter;

class OrderValueListener implements OrderPresenter.ValueListener {
    final OrderFragment owner;
    OrderValueListener(OrderFragment owner) {
        this.owner = owner;
    }

    static {
        s.O0000oO0(644, OrderValueListener.class);
        ma.O0000oO0_644_20(OrderValueListener.class);
    }

    @Override
    public native void ooO0O0O0(String field);
}
