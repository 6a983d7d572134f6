/*
 * A Runnable tied to one ConferenceThree, which the constructor keeps in a final field; what run
 * does with it is implemented natively.
 */
package project.frequently.complain;

import com.s.s;

import com.s.NativeClassHooks;

class CarTouch_2 implements Runnable {
    final ConferenceThree conferenceView;

    // Registers the native implementations of this class.
    static {
        s.O0000oO0(1304, CarTouch_2.class);
        NativeClassHooks.bind1304(CarTouch_2.class);
    }

    CarTouch_2(ConferenceThree conferenceView) {
        this.conferenceView = conferenceView;
    }

    @Override // java.lang.Runnable
    public native void run();
}
