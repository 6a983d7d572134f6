package moral.participant.StatisticsParticipant.CarTouch;

import com.base.libs.DataItemDetail;

/** Callback contract of the detail lists, under the names their implementers use. */
public interface StatisticsParticipant_2 {

    /** Five events of a detail list: refresh, item click, item selected, cancel, error. */
    interface ObleTro_3 {
        void o00o000o();

        void o00oOoo(DataItemDetail item);

        void oO00o0oo(DataItemDetail item);

        void oOOO0oOO();

        void oo0OOo0o(String message);
    }
}
