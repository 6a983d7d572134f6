package romantic.fourth.elect.effort;

/**
 * Written for the hidden part with the members its callers use.
 */
public class GameModel {
}
