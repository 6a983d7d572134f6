package team.damage.ObleTro;

/** Builder of the coloured title and content texts of lists and details; the same as SpanTextBuilder. */
public class SpannableTitle extends SpanTextBuilder {
}
