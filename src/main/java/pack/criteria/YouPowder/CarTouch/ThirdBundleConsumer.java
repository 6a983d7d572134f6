/*
 * Third Bundle consumer holding a MarketActivity; as with the other two, the raw Consumer makes
 * accept(Object) the RxJava entry, and accept(Bundle) runs only on direct calls with a
 * Bundle-typed argument.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class ThirdBundleConsumer
    implements Consumer
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1148, ThirdBundleConsumer.class);
        ma.O0000oO0_1148_30(ThirdBundleConsumer.class);
    }

    ThirdBundleConsumer(MarketActivity activity)
    {
        this.activity = activity;
    }

    public native void accept(Bundle bundle)
        throws Exception;

    @Override
    public native void accept(Object value)
        throws Exception;

    final MarketActivity activity;
}
