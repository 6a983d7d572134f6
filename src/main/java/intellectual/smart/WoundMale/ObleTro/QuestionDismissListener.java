/*
 * Dismiss listener that showQuestionDialog creates and attaches each time it shows the question
 * dialog, so a later dismissal reaches this native onDismiss with the owning fragment.
 */
package intellectual.smart.WoundMale.ObleTro;

import com.s.ma;

import com.s.s;

import android.content.DialogInterface;


class QuestionDismissListener implements DialogInterface.OnDismissListener {
        final DepositFragment fragment;

        static {
            s.O0000oO0(689, QuestionDismissListener.class);
            ma.O0000oO0_689_20(QuestionDismissListener.class);
        }

        QuestionDismissListener(DepositFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }
