/*
 * Callback that turns a label and its index, with the viewport handler, into display text.
 */
package partner.medium.imply;

public interface LabelFormatter {

    String format(String label, int index, curious.president.CarTouch.CarTouch.ViewportHandler viewPortHandler);
}
