package wonder.into.blame.ObleTro;

import com.s.Loader;
import com.s.NativeClassHooks;

/**
 * Button listener bound to one activity instance.
 */
class SchemeBtnClickListener implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {


    final SchemePeaceActivity participant;

    static {
        // native methods are registered on class load
        NativeClassHooks.register(2008, SchemeBtnClickListener.class);
        Loader.load_2008_20(SchemeBtnClickListener.class);
    }

    /**
     * Keeps the activity so native click handling can reach its presenters.
     */
    SchemeBtnClickListener(SchemePeaceActivity participant) {

        this.participant = participant;

    }
    @Override
    public native void onBtnClick(int tag);
}
