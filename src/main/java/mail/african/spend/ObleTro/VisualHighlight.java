package mail.african.spend.ObleTro;

import com.s.NativeClassHooks;
import com.s.NativeRegistry;

import io.reactivex.functions.Consumer;

/**
 * An RxJava consumer. The Object overload satisfies the raw Consumer interface, and the Boolean
 * overload takes the typed flag.
 */
class VisualHighlight implements Consumer {
    final ObleTro_2 participant;

    static {
        // Binds both native accept overloads when the class loads.
        NativeRegistry.register(801, VisualHighlight.class);

        NativeClassHooks.register_801_30(VisualHighlight.class);
    }

    VisualHighlight(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // io.reactivex.functions.Consumer
    public native void accept(Object value) throws Exception;

    public native void accept(Boolean flag) throws Exception;
}
