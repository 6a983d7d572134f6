/*
 * A click listener that holds a RequestCallback instead of the fragment, passed at construction.
 * onClick receives the tapped View and is native.
 */
package intellectual.combine;

import com.s.ma;

import com.s.s;

import android.view.View;


class RequestClickHandler extends Object implements View.OnClickListener {
    final RequestCallback mRequestCallback;

    static {
        s.O0000oO0(601, RequestClickHandler.class);
        ma.O0000oO0_601_20(RequestClickHandler.class);
    }

    RequestClickHandler(RequestCallback requestCallback) {
        this.mRequestCallback = requestCallback;
    }

    @Override
    public native void onClick(View v);
}
