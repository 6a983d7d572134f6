/*
 * Button-click callback that also captures a DataItemDetail at construction. Its native onBtnClick
 * can therefore act on that one item for the owning activity rather than on the activity alone.
 */
package freedom.then.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import com.base.libs.DataItemDetail;

class ExpensivePipe implements code.fortune.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2 owner;
    final DataItemDetail detail;

    // binds this class's native methods
    static {
        s.O0000oO0(427, ExpensivePipe.class);
        ma.O0000oO0_427_20(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2 owner, DataItemDetail detail) {
        this.owner = owner;
        this.detail = detail;
    }

    @Override
    public native void onBtnClick(int id);


}
