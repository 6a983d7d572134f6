package wonder.into.criticize.CarTouch;

import android.content.Context;
import android.view.View;

/**
 * Fills the cards of a trade's detail page (summary, detail, items, profit, time, fee, status)
 * for the trade given; hasContent says whether any card was filled.
 */
public class TradeCardHelper {

    public Context context;
    public int tradeId;
    public int tradeType;
    public boolean night;
    public boolean content;

    public TradeCardHelper(Context context, int tradeId, int tradeType) {
        this.context = context;
        this.tradeId = tradeId;
        this.tradeType = tradeType;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    private void bind(View card) {
        if (card != null) {
            card.setVisibility(View.VISIBLE);
            content = true;
        }
    }

    public void bindSummary(View card) {
        bind(card);
    }

    public void bindDetail(View card) {
        bind(card);
    }

    public void bindItems(View card) {
        bind(card);
    }

    public void bindProfit(View card) {
        bind(card);
    }

    public void bindTime(View card) {
        bind(card);
    }

    public void bindFee(View card) {
        bind(card);
    }

    public void bindStatus(View card) {
        bind(card);
    }

    public boolean hasContent() {
        return content;
    }
}
