package ui.message.list.adapter;

/**
 * Adapter of the message list.
 */
public class MessageAdapter {
}
