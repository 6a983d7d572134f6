package fitness.boyfriend.phrase.disorder;

import com.s.ma;
import com.s.s;

 /**
  * Callback whose single method O00oooOo receives an Object result; it holds a WoundMale, so the
  * native handler gets the url and LoginActivity through that wrapped instance.
  */
 class YouPowder implements fitness.flower.educational.ObleTro.ObleTro_2 {
    final fitness.boyfriend.phrase.disorder.WoundMale wound;

     YouPowder(fitness.boyfriend.phrase.disorder.WoundMale wound) {
        this.wound = wound;
    }

    @Override
    public native void O00oooOo(Object result);

    static {
        // Binds the native implementations of this class
        s.O0000oO0(148, YouPowder.class);
        ma.O0000oO0_148_20(YouPowder.class);
    }
}
