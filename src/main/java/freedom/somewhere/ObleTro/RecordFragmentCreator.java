package freedom.somewhere.ObleTro;

import com.s.ma;
import com.s.s;

import com.base.libs.PushMsgTabFragment;

import project.insist.YouPowder.DesignBone;

/**
 * Supplies tab fragments to DesignBone for the record pager; the method body is native and
 * runs only after the static block below has registered this class.
 */
class RecordFragmentCreator implements DesignBone.ObleTro_2 {
    // 注册本类的 native 方法
    static {
        // Registration must precede the hook call, so keep these two lines in this order.
        s.O0000oO0(396, RecordFragmentCreator.class);
        ma.O0000oO0_396_20(RecordFragmentCreator.class);
    }

    RecordFragmentCreator(RecordPagerFragment fragment) {
        this.fragment = fragment;
    }
    final RecordPagerFragment fragment;

    @Override
    native public PushMsgTabFragment oooOOooO(String url, int index);
}
