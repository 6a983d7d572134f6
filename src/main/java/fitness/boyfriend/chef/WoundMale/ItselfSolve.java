/*
 * Factory callback that returns a PushMsgTabFragment from native code for a given name and
 * position, with the ObleTro_2 instance given at construction available to it.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;

import com.base.libs.PushMsgTabFragment;

class ItselfSolve implements project.insist.YouPowder.DesignBone.ObleTro_2
    {
        final ObleTro_2 adapter;

        // Binds the native implementations of this class
        static
        {
            s.O0000oO0(129, ItselfSolve.class);
            ma.O0000oO0_129_20(ItselfSolve.class);
        }

        ItselfSolve(ObleTro_2 adapter)
        {
            this.adapter = adapter;
        }

        @Override
        public native PushMsgTabFragment oooOOooO(String name, int position);
    }
