package app.feature.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Coupon management screen, opened by ActivityManager.showCouponManagementActivity.
 * The first commit holds no screen of this name; this is the plain screen the route opens.
 */
public class CouponManagementActivity extends AppCompatActivity {
}
