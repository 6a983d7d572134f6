package gay.ground.StatisticsParticipant.StatisticsParticipant;

import android.app.Dialog;
import android.content.Context;

import java.util.List;

import mail.numerous.hill.ContentListResponse;
import project.frequently.majority.IntroItem;

/**
 * Dialog of the deposit introductions: holds the title and the introduction entries it was made
 * with, and hands the entry chosen to its select listener.
 */
public class IntroDialog extends Dialog {

    public interface OnSelectListener {
        void onSelect(IntroItem item);
    }

    public final String title;
    public final List<ContentListResponse.Data> data;
    public OnSelectListener onSelectListener;

    public IntroDialog(Context context, String title, List<ContentListResponse.Data> data) {
        super(context);
        this.title = title;
        this.data = data;
        setTitle(title);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }
}
