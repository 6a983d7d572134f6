/*
 * Receives button clicks, reported as an int position, on behalf of the TabPicker it was built
 * with; the instance holds no state but that owner.
 */
package wonder.into.congressional.CarTouch;

import com.s.ma;

import com.s.s;


class ButtonRelay implements code.fortune.ObleTro.ObleTro.OnBtnClickListener {
    /**
     * Final and set only by the constructor, so each relay stays bound to one TabPicker for its
     * whole life.
     */
    final TabPicker owner;

    static {
        // Runs once, when the class is first initialized, so both calls complete before the
        // constructor or onBtnClick can run.
        s.O0000oO0(2022, ButtonRelay.class);
        ma.O0000oO0_2022_20(ButtonRelay.class);
    }

    ButtonRelay(TabPicker owner) {
        this.owner = owner;
    }

    @Override
    public native void onBtnClick(int position);
}
