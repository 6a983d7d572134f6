package pack.citizen.WoundMale.StatisticsParticipant;

import android.app.Activity;

/**
 * A screen of the hidden part that the quote engine tells apart from the others.
 */
public class CitizenActivity extends Activity {
}
