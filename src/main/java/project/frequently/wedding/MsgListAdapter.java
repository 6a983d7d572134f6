package project.frequently.wedding;

/**
 * Adapter of the push message list.
 */
public class MsgListAdapter {
}
