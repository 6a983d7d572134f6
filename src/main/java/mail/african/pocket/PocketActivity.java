package mail.african.pocket;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen that the first commit does not hold; other screens only check for it.
 */
public class PocketActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
