/*
 * Rx Consumer tied to the list fragment. Because it implements the raw Consumer type,
 * accept(Object) is the method the interface dispatches to.
 */
package pack.citizen.BrushLetter.ObleTro;

import com.s.ma;

import com.s.s;

import io.reactivex.functions.Consumer;

class ProperlyHome implements Consumer {

    static {
        s.O0000oO0(1114, ProperlyHome.class);

        ma.O0000oO0_1114_30(ProperlyHome.class);
    }

    final ObleTro_2 listFragment;

    ProperlyHome(ObleTro_2 fragment) {
        this.listFragment = fragment;
    }

    /**
     * This is not an override. With the raw Consumer type only accept(Object) implements the
     * interface, so this overload runs only on a direct call with a Boolean argument.
     */
    public native void accept(Boolean value) throws Exception;

    @Override
    public native void accept(Object value) throws Exception;
}
