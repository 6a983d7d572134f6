package intellectual.council.wound.poll;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The price stepper under the name its TAG carries ("MuchMultiple"); ObleTro_2 hears a price
 * change, as PriceStepperView.AfterTextChangedListener does.
 */
public class MuchMultiple extends PriceStepperView {

    public interface ObleTro_2 {
        void OoOOOo();
    }

    public MuchMultiple(Context context) {
        super(context);
    }

    public MuchMultiple(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
