package rifle.increasingly.StatisticsParticipant.StatisticsParticipant;

import android.app.Activity;

import rifle.increasingly.core.core.CustomerService;

/**
 * Opens the customer-service chat from a screen.
 */
public class CustomerServiceLauncher {

    public void launch(Activity activity) {
        new CustomerService().open(activity);
    }
}
