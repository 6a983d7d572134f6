package rifle.useful.stretch.another;

/**
 * Player of an ad page.
 */
public class PlayerController {
}
