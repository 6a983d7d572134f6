package ActionObject.DisciplineMinister.WineTap.ResortGod;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import team.damage.attend.LogUtil;

/**
 * Stand-in for the quote server subscription: the quote feed (a server the app can't reach here)
 * is not contacted. It keeps the set of symbol codes the current screen subscribed to; a new
 * subscription replaces the previous one, as a screen asks for the symbols it shows.
 */
public class QuoteSubscriber {

    private static final QuoteSubscriber sInstance = new QuoteSubscriber();

    private final Set<Integer> mCodes = new LinkedHashSet<>();

    public static QuoteSubscriber getInstance() {
        return sInstance;
    }

    public synchronized void subscribe(Collection<Integer> codes) {
        mCodes.clear();
        if (codes != null) {
            mCodes.addAll(codes);
        }
        LogUtil.i("QuoteSubscriber", "subscribe " + mCodes);
    }
}
