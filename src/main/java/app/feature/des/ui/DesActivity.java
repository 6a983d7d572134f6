package app.feature.des.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Description screen, opened by ActivityManager.showDesActivity with the extras mBackTitle and mTitle.
 * The first commit holds no screen of this name; this is the plain screen the route opens.
 */
public class DesActivity extends AppCompatActivity {
}
