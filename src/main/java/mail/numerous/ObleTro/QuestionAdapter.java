/*
 * Backs a RecyclerView of question rows. QuestionHolder looks up each row's views once, and a
 * click on the question text goes to a QuestionClickListener that holds both the holder and this
 * adapter. Row data lives in a DataItemResult that both constructors create empty. Creating,
 * binding, counting and item lookup are native methods. The three-argument constructor sets
 * nightMode to true whatever isNight is, so nightMode records which constructor ran while isNight
 * carries the requested value.
 */
package mail.numerous.ObleTro;

import com.s.ma;
import com.s.s;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sdk.R;
import com.base.libs.DataItemDetail;
import com.base.libs.DataItemResult;

public class QuestionAdapter extends RecyclerView.Adapter {

    public LayoutInflater mInflater = null;
    /**
     * Defaults to an empty string, but both constructors overwrite it with the caller's value,
     * which can be null.
     */
    public String label = "";
    public boolean isNight = false;
    public Context mContext;
    /**
     * Starts as an empty result, so the adapter has a non-null data set before any data is
     * supplied.
     */
    public DataItemResult dataResult;
    /**
     * True only after the three-argument constructor; the two-argument one leaves it false.
     */
    public boolean nightMode = false;
    public team.damage.ObleTro.SpanTextBuilder m_spannableTitle;

    // Binds the native implementations of this class.
    static {
        s.O0000oO0(831, QuestionAdapter.class);
        ma.O0000oO0_831_110(QuestionAdapter.class);
    }

    /**
     * Takes an Activity rather than a plain Context because the inflater comes from
     * Activity.getLayoutInflater; the same Activity is kept as mContext. isNight and nightMode
     * stay false.
     */
    public QuestionAdapter(Activity cx, String label) {
        mInflater = cx.getLayoutInflater();
        dataResult = new DataItemResult();
        mContext = cx;
        this.label = label;
        m_spannableTitle = new team.damage.ObleTro.SpanTextBuilder();
    }

    public QuestionAdapter(Activity cx, String label, boolean isNight) {
        mInflater = cx.getLayoutInflater();
        dataResult = new DataItemResult();
        mContext = cx;
        this.label = label;
        m_spannableTitle = new team.damage.ObleTro.SpanTextBuilder();
        this.isNight = isNight;
        this.nightMode = true;
    }

    /**
     * Inner, non-static class, so each holder is tied to the adapter that created it; that is what
     * lets QuestionAdapter.this be passed to the click listener.
     */
    public class QuestionHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView time;
        public TextView comment;
        public TextView name;
        public TextView product;
        public TextView question;
        public TextView time2;
        public TextView answerTitle;
        public View divider;
        public ImageView icon;

        // Binds the native implementations of this class.
        static {
            s.O0000oO0(830, QuestionHolder.class);
            ma.O0000oO0_830_20(QuestionHolder.class);
        }

        /**
         * findViewById returns null for an id the layout lacks. Most fields would then just stay
         * null, but a missing question view makes the setOnClickListener call below throw
         * NullPointerException.
         */
        public QuestionHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_news_title);
            time = (TextView) itemView.findViewById(R.id.tv_news_time);
            comment = (TextView) itemView.findViewById(R.id.tv_news_comment);
            name = (TextView) itemView.findViewById(R.id.tv_news_name);
            product = (TextView) itemView.findViewById(R.id.tv_news_product);
            question = (TextView) itemView.findViewById(R.id.tv_news_question);
            time2 = (TextView) itemView.findViewById(R.id.tv_news_time2);
            answerTitle = itemView.findViewById(R.id.tv_news_answer_title);
            icon = itemView.findViewById(R.id.user_icon);
            divider = itemView.findViewById(R.id.divier);
            // Only the question text gets a listener. One listener is made per holder, not per
            // bind, so it keeps the holder rather than a fixed position.
            question.setOnClickListener(new QuestionClickListener(this, QuestionAdapter.this));
        }

        public native void OOo000(View v);

    }

    @Override
    public native RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public native void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos);

    @Override
    public native int getItemCount();

    public native void Oo000o0(boolean nightmode);

    public native void o000oOO0(DataItemResult dataResult);

    public native void oo0Oo0o(DataItemResult dataResult);

    public native DataItemDetail getItem(int position);

    @Override
    public native long getItemId(int position);

    private native void oooOOooO(RecyclerView.ViewHolder holder, int itemPos);
}
