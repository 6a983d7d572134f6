/*
 * Builds styled text from Android spans. The constructor keeps the Context, creates three
 * absolute-size spans and a superscript span, and starts an empty SpannableStringBuilder. These
 * are instance fields created once, so the same span objects and builder can be reused on one
 * instance. The nested ObleTro_3 type groups a start, an end and flags, the three values needed to
 * attach a span to a range of Spannable text.
 */
package stick.WoundMale.CarTouch.StatisticsParticipant;

import com.s.ma;


import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;


public class StatisticsParticipant_2 {

    /**
     * Immutable: all three fields are final and set only in the constructor.
     */
    public static class ObleTro_3 {
        public final int start;
        public final int end;
        public final int flags;

        public ObleTro_3(int s, int e, int f) {
            start = s;
            end = e;
            flags = f;
        }
    }

    /**
     * Final and null, so this array reference can never point to any segments.
     */
    public static final ObleTro_3[] segments = null;

    public Context context;

    public AbsoluteSizeSpan largeSizeSpan;
    public AbsoluteSizeSpan mediumSizeSpan;
    public AbsoluteSizeSpan smallSizeSpan;
    public SuperscriptSpan superscriptSpan;

    public SpannableStringBuilder spannableBuilder;

    // binds this class to its native implementation
    static {
        com.s.s.O0000oO0(1945, StatisticsParticipant_2.class);
        ma.O0000oO0_1945_10(StatisticsParticipant_2.class);
    }

    public StatisticsParticipant_2(Context context) {
        this.context = context;
        // The true flag makes 22 a density-independent size rather than raw pixels; all three size
        // spans here get 22.
        largeSizeSpan = new AbsoluteSizeSpan(22, true);
        mediumSizeSpan = new AbsoluteSizeSpan(22, true);
        smallSizeSpan = new AbsoluteSizeSpan(22, true);
        superscriptSpan = new SuperscriptSpan();

        spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.clear();
    }
}
