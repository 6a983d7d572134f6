/*
 * An RxJava Consumer tied to a MarketActivity; the stream delivers values to the native
 * accept(Object), while o000oOO0 takes a DataItemDetail directly, so a detail-typed call can skip
 * the untyped entry point.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

import io.reactivex.functions.Consumer;

class FirstDetailConsumer
    implements Consumer
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1146, FirstDetailConsumer.class);
        ma.O0000oO0_1146_30(FirstDetailConsumer.class);
    }

    FirstDetailConsumer(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public native void accept(Object value)
        throws Exception;

    public native void o000oOO0(DataItemDetail detail)
        throws Exception;

    final MarketActivity activity;
}
