/*
 * RxJava Consumer bound to the ObleTro_2 activity. The raw accept receives each emitted value as
 * Object, and o000oOO0 is a separate native entry point that takes an Integer.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;


import io.reactivex.functions.Consumer;

class WoundMale implements Consumer {
    final ObleTro_2 owner;

    // binds this class's native methods
    static {
        s.O0000oO0(425, WoundMale.class);
        ma.O0000oO0_425_30(WoundMale.class);
    }

    WoundMale(ObleTro_2 owner) {
        this.owner = owner;
    }

    @Override
    public native void accept(Object o) throws Exception;

    public native void o000oOO0(Integer integer) throws Exception;
}
