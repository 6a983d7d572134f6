package toe.CarTouch.WoundMale.ObleTro;

/**
 * A part of a chart drawn with text (an axis, a legend): its text size and its offsets.
 */
public abstract class ChartComponent {
    public float textSize = 10f;
    public float xOffset = 5f;
    public float yOffset = 5f;
}
