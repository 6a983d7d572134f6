/*
 * Button callback that holds a PetBroken layout listener instead of an ObleTro_2, so its native
 * onBtnClick can reach the adapter through that listener's final adapter field.
 */
package fitness.boyfriend.chef.WoundMale;

import com.s.ma;

import com.s.s;


class CatholicBall implements code.fortune.ObleTro.ObleTro.ObleTro_2
        {
            final PetBroken layoutWatcher;

            // Binds the native implementations of this class
            static
            {
                s.O0000oO0(131, CatholicBall.class);
                ma.O0000oO0_131_20(CatholicBall.class);
            }

            CatholicBall(PetBroken layoutWatcher)
            {
                this.layoutWatcher = layoutWatcher;
            }

            @Override
            public native void onBtnClick(int tag);
        }
