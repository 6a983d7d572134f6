package pack.fine.closely;

import android.os.Parcel;
import android.os.Parcelable;

import com.s.NativeClassHooks;
import com.s.NativeLoader;

/**
 * Creator for the strip's saved state. newArray must return an array of the requested length.
 */
class SavedStateCreator implements Parcelable.Creator {
		static {
			NativeLoader.O0000oO0(1172, SavedStateCreator.class);
			NativeClassHooks.O0000oO0_1172_50(SavedStateCreator.class);
		}

		@Override
		public native Object createFromParcel(Parcel in);

		@Override
		public native Object[] newArray(int size);

		public native SlidingTabStrip.SavedState createSavedState(Parcel in);

		public native SlidingTabStrip.SavedState[] newSavedStateArray(int size);
	}
