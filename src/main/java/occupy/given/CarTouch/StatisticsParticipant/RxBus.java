package occupy.given.CarTouch.StatisticsParticipant;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus. An event is a tag (the notice code, e.g. "5005" or "REPLY_CONFIG_FILE")
 * and a payload; a subscriber picks the events of one tag whose payload is of the class it asks
 * for. post and send both publish; toObservable and toEventObservable both subscribe. Events are
 * not kept: a subscriber sees only what is published after it subscribed.
 */
public class RxBus {

    private static volatile RxBus sInstance;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public static RxBus getDefault() {
        return getInstance();
    }

    public void post(String tag, Object payload) {
        if (tag == null || payload == null) {
            return;
        }
        mBus.onNext(new TagEvent(tag, payload));
    }

    public void send(String tag, Object payload) {
        post(tag, payload);
    }

    public <T> Observable<T> toObservable(final String tag, final Class<T> type) {
        return mBus.ofType(TagEvent.class)
                .filter(event -> event.tag.equals(tag) && type.isInstance(event.payload))
                .map(event -> type.cast(event.payload));
    }

    public <T> Observable<T> toEventObservable(String tag, Class<T> type) {
        return toObservable(tag, type);
    }

    /**
     * The events of the tag as a Flowable; events are buffered while the subscriber lags.
     */
    public <T> Flowable<T> toFlowable(String tag, Class<T> type) {
        return toObservable(tag, type).toFlowable(BackpressureStrategy.BUFFER);
    }

    private static final class TagEvent {
        final String tag;
        final Object payload;

        TagEvent(String tag, Object payload) {
            this.tag = tag;
            this.payload = payload;
        }
    }
}
