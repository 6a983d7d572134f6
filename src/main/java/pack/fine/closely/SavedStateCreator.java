/*
 * Creates SlidingTabStrip saved-state objects and arrays from a Parcel when the platform restores
 * a view. Every method here is declared native, so the Java side shows only the signatures and the
 * types they return.
 */
package pack.fine.closely;

import com.s.ma;

import com.s.s;

import android.os.Parcel;
import android.os.Parcelable;


class SavedStateCreator implements Parcelable.Creator {
		static {
			s.O0000oO0(1172, SavedStateCreator.class);
			ma.O0000oO0_1172_50(SavedStateCreator.class);
		}

		@Override
		public native Object createFromParcel(Parcel in);

		@Override
		public native Object[] newArray(int size);

		public native SlidingTabStrip.SavedState createSavedState(Parcel in);

		public native SlidingTabStrip.SavedState[] newSavedStateArray(int size);
	}
