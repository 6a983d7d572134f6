/*
 * A click listener that captures a TabPageActivity and two strings at construction and handles the
 * click natively. All three fields are final, so each instance serves one fixed pair of strings.
 */
package app.feature.tab.page;

import com.s.ma;

import com.s.s;

import android.view.View;


class TitleClickListener implements View.OnClickListener {
    static {
        s.O0000oO0(1214, TitleClickListener.class);
        ma.O0000oO0_1214_20(TitleClickListener.class);
    }

    final String first;
    final String second;
    final TabPageActivity owner;

    TitleClickListener(TabPageActivity owner, String first, String second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public native void onClick(View v);
}
