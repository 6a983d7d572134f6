package ui.entry.page.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Entry screen. AppMain skips the reconnect check when this screen comes back to the
 * foreground; the first commit holds no screen of this name.
 */
public class EntryActivity extends AppCompatActivity {
}
