/*
 * Consumer pairing an untyped accept(Object), the method RxJava calls, with o000oOO0 taking a
 * DataItemDetail; declaring o000oOO0 above the constructor changes nothing, and the activity field
 * is fixed at construction.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class SecondDetailConsumer
    implements Consumer
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1147, SecondDetailConsumer.class);
        ma.O0000oO0_1147_30(SecondDetailConsumer.class);
    }

    public native void o000oOO0(DataItemDetail detail)
        throws Exception;

    SecondDetailConsumer(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public native void accept(Object value)
        throws Exception;


        final MarketActivity activity;
}
