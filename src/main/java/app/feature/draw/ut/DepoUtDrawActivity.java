package app.feature.draw.ut;

import androidx.appcompat.app.AppCompatActivity;

/**
 * UT withdrawal screen, opened by ActivityManager.showDepoUtDrawActivity with the extra fromPage.
 * The first commit holds no screen of this name; this is the plain screen the route opens.
 */
public class DepoUtDrawActivity extends AppCompatActivity {
}
