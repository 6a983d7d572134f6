package gay.ground.price.ObleTro;

import com.s.ma;

import com.s.s;


/**
 * Receives FilterPanel's five-string filter result through the native o000oOO0 and keeps the
 * RecordListFragment it applies to.
 */
class RecordFilterCallback implements romantic.ObleTro.WoundMale.ObleTro.FilterPanel.FilterCallback {
    final RecordListFragment owner;

    static {
        s.O0000oO0(500, RecordFilterCallback.class);
        ma.O0000oO0_500_20(RecordFilterCallback.class);
    }

    RecordFilterCallback(RecordListFragment owner) {
        this.owner = owner;
    }


    @Override
    public native void o000oOO0(String str1, String str2, String str3, String str4, String str5);
}
