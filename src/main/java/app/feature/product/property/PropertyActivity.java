package app.feature.product.property;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Product property screen, opened by ActivityManager.showPropertyActivity with the extras uiCode, zone, name and subName.
 * The first commit holds no screen of this name; this is the plain screen the route opens.
 */
public class PropertyActivity extends AppCompatActivity {
}
