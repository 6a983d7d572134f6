/*
 * An RxJava Consumer bound to one MarketActivity; because Consumer is raw, RxJava calls
 * accept(Object), and accept(Bundle) is a separate overload reached only when code calls it with a
 * Bundle-typed argument.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class FirstBundleConsumer
    implements Consumer
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1144, FirstBundleConsumer.class);
        ma.O0000oO0_1144_30(FirstBundleConsumer.class);
    }

    FirstBundleConsumer(MarketActivity activity)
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
