/*
 * Another Bundle consumer for MarketActivity; RxJava invokes the raw accept(Object), whereas
 * accept(Bundle) is an overload chosen only at call sites whose argument is statically a Bundle.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import android.os.Bundle;


import io.reactivex.functions.Consumer;

class SecondBundleConsumer
    implements Consumer
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1145, SecondBundleConsumer.class);
        ma.O0000oO0_1145_30(SecondBundleConsumer.class);
    }

    SecondBundleConsumer(MarketActivity activity)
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
