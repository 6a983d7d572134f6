package mail.african.spend.ObleTro;

import com.base.libs.PushMsgTabFragment;
import com.s.NativeClassHooks;
import com.s.NativeRegistry;

/**
 * Builds a tab fragment for a tag and position on behalf of the owning fragment.
 */
class ExpensivePipe implements project.insist.YouPowder.DesignBone.ObleTro_2 {
    final ObleTro_2 participant;

    static {
        // The native factory method is bound when the class loads.
        NativeRegistry.register(793, ExpensivePipe.class);

        NativeClassHooks.register_793_20(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 obleTro_2) {
        this.participant = obleTro_2;
    }

    @Override // project.insist.YouPowder.DesignBone.ObleTro_2
    public native PushMsgTabFragment oooOOooO(String tag, int position);
}
