package wonder.into.congressional.WoundMale;

import android.widget.CompoundButton;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Checked-state changes are handled natively against the owning fragment.
 */
class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final StatisticsFragment owner;

    static {
        // Registration runs at class load, before onCheckedChanged can be invoked.
        NativeLoader.O0000oO0(2030, CheckChangeListener.class);
        NativeClassHooks.O0000oO0_2030_20(CheckChangeListener.class);
    }

    CheckChangeListener(StatisticsFragment owner) {
        this.owner = owner;
    }

    @Override
    public native void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
