package romantic.member.WoundMale.ObleTro;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

/**
 * An item-click callback that captures one row holder and the DataItemDetail it was built with.
 * Each click then brings both captured values plus the click's own position and DataItemDetail to
 * the native onClick.
 */
class ExpensivePipe implements occupy.given.ObleTro.ObleTro.ObleTro_2 {
    final ObleTro_2.ObleTro_3 holder;
    final DataItemDetail item;

    static {
        s.O0000oO0(1840, ExpensivePipe.class);
        ma.O0000oO0_1840_20(ExpensivePipe.class);
    }

    ExpensivePipe(ObleTro_2.ObleTro_3 holder, DataItemDetail item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public native void onClick(int position, DataItemDetail result);
}
