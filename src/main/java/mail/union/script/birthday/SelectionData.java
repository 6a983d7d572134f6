package mail.union.script.birthday;

/**
 * Selected item of a two-panel fragment.
 */
public class SelectionData {
}
