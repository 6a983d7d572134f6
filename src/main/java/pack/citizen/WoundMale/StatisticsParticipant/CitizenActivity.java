package pack.citizen.WoundMale.StatisticsParticipant;

import com.base.act.BaseActivity;

/**
 * A screen of the hidden part that the quote engine tells apart from the others.
 */
public abstract class CitizenActivity extends BaseActivity {
}
