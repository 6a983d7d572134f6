package pack.regular.YouPowder.CarTouch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Advertisement screen that the welcome screen opens when an ad is ready; the first commit holds
 * no screen of this name.
 */
public class AdvertiseActivity extends AppCompatActivity {
}
