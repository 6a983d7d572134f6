package intellectual.transfer.match.explanation;

/**
 * Settings of a popup dialog.
 */
public class PopupConfig {
}
