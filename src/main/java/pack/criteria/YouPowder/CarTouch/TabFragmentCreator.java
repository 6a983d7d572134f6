/*
 * Implements DesignBone.ObleTro_2 for a MarketActivity: given a tab title and its index, the
 * native oooOOooO returns the PushMsgTabFragment for that slot; MarketActivity's consumer field
 * has type DesignBone.
 */
package pack.criteria.YouPowder.CarTouch;

import com.s.ma;

import com.s.s;

import com.base.libs.PushMsgTabFragment;

import project.insist.YouPowder.DesignBone;

class TabFragmentCreator
    implements DesignBone.ObleTro_2
{

    static
    {
        // 注册本类的 native 方法
        s.O0000oO0(1141, TabFragmentCreator.class);
        ma.O0000oO0_1141_20(TabFragmentCreator.class);
    }

    TabFragmentCreator(MarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public native PushMsgTabFragment oooOOooO(String title, int index);

    final MarketActivity activity;
}
