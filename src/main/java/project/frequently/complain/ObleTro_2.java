/*
 * A click listener tied to one ConferenceThree through a final field; its onClick is native. It is
 * a different class from ConferenceThree's nested ObleTro_2 timer, which shares the simple name.
 */
package project.frequently.complain;

import com.s.s;

import android.view.View;

import com.s.NativeClassHooks;

class ObleTro_2 implements View.OnClickListener {
    final ConferenceThree conferenceView;

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1303, ObleTro_2.class);
        NativeClassHooks.bind1303(ObleTro_2.class);
    }

    ObleTro_2(ConferenceThree conferenceView) {
        this.conferenceView = conferenceView;
    }

    @Override // android.view.View.OnClickListener
    public native void onClick(View view);
}
