package intellectual.transfer.StatisticsParticipant;

import android.view.View;

/**
 * Click listener that hands each click to handleClick.
 */
public abstract class ViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    public abstract void handleClick(View view);
}
