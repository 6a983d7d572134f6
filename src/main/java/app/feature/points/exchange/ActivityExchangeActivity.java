package app.feature.points.exchange;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Points exchange screen, opened by ActivityManager.showActivityExchange with the extras pointStr and rateStr.
 * The first commit holds no screen of this name; this is the plain screen the route opens.
 */
public class ActivityExchangeActivity extends AppCompatActivity {
}
