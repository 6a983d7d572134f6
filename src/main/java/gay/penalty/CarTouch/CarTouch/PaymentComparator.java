/*
 * Comparator over payment entries, built with a DepositFragment and a balance that it stores as
 * threshold. Both the raw compare and the typed o000oOO0 for two DataBean entries are native.
 */
package gay.penalty.CarTouch.CarTouch;

import com.s.ma;

import com.s.s;


import intellectual.smart.exist.instrument.PaymentListBean;

import java.util.Comparator;

class PaymentComparator implements Comparator {
    static {
        s.O0000oO0(521,PaymentComparator.class);
        ma.O0000oO0_521_30(PaymentComparator.class);
    }

    PaymentComparator(final DepositFragment owner, final double balance) {
        this.owner = owner;
        this.threshold = balance;
    }

    @Override
    public native int compare(final Object o1, final Object o2);

    public native int o000oOO0(final PaymentListBean.DataBeanX.DataBean p1, final PaymentListBean.DataBeanX.DataBean p2);

    final DepositFragment owner;
    final double threshold;

}
