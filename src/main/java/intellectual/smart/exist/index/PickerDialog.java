package intellectual.smart.exist.index;

import gay.strategy.region.participant.PickType;

/**
 * Dialog to pick images; it reports to its Callback.
 */
public class PickerDialog {

    public interface Callback {
        void o000oOO0(PickerDialog dialog);

        void o000oOO0(PickerDialog dialog, int pickCount);

        void o000oOO0(PickerDialog dialog, PickType type, String imagePath);
    }
}
