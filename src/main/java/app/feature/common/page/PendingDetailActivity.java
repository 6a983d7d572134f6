package app.feature.common.page;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pending order detail screen, opened by ActivityManager.gotoPendingDetailActivity with the extra orderId.
 * The first commit holds no screen of this name; this is the plain screen the route opens.
 */
public class PendingDetailActivity extends AppCompatActivity {
}
