package rifle.useful.adapt.CarTouch;

/**
 * Picker of a resort (freedom.somewhere.resort.ObleTro_2); the pick is reported to an
 * {@link OnResortPickListener}.
 */
public class ResortPicker {

    public OnResortPickListener listener;

    public void setOnResortPickListener(OnResortPickListener listener) {
        this.listener = listener;
    }

    public interface OnResortPickListener {
        void OO0OOOo(freedom.somewhere.resort.ObleTro_2 resort);
    }
}
