package rifle.CarTouch.StatisticsParticipant;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the detail rows; its row holder is {@link DetailItemHolder}.
 */
public class DetailItemAdapter {

    public static class DetailItemHolder extends RecyclerView.ViewHolder {
        public DetailItemHolder(View itemView) {
            super(itemView);
        }
    }
}
