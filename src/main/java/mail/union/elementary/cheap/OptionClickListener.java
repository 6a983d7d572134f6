/*
 * Click handler fixed at construction to a KycStatusView, a DataItemDetail and a text string. Each
 * instance is therefore bound to one item and its text.
 */
package mail.union.elementary.cheap;

import android.view.View;

import com.base.libs.DataItemDetail;
import com.s.ma;
import com.s.s;

class OptionClickListener implements View.OnClickListener {
    final KycStatusView owner;
    final DataItemDetail detail;
    final String text;

    static {
        s.O0000oO0(832, OptionClickListener.class);
        ma.O0000oO0_832_20(OptionClickListener.class);
    }

    OptionClickListener(KycStatusView owner, DataItemDetail detail, String text) {
        this.owner = owner;
        this.detail = detail;
        this.text = text;
    }

    @Override
    public native void onClick(View p0);
}
