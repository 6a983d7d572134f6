package wonder.into.meet.girlfriend;

/**
 * Whether the login checks the brand (trade server) before logging in. Off until the remote
 * config turns it on; while off, the login goes straight to device verification.
 */
public class BrandCheckConfig {

    public static boolean enabled = false;
}
