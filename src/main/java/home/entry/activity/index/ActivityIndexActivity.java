package home.entry.activity.index;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A screen of the trading app that ActivityManager routes to. Its content is not in
 * the tree: the screen opens empty.
 */
public class ActivityIndexActivity extends AppCompatActivity {
}
