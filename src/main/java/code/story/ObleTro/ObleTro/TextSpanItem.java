package code.story.ObleTro.ObleTro;

/** One piece of text of a SpanTextBuilder, with its spans; filled and read by the builder. */
public class TextSpanItem {
}
