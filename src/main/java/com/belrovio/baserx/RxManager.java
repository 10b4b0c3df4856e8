package com.belrovio.baserx;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * One screen's RxBus listeners, all dropped together by clear() when the screen
 * goes away.
 */
public class RxManager {

    private final RxBus rxBus = RxBus.getInstance();
    private final List<Object[]> registered = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Runs action1 on the main thread for each RxBus post under eventName. A post of a type action1 does
     * not take (one for another listener under the same name) passes it by, and it stays subscribed.
     */
    public <T> void on(String eventName, final Action1<T> action1) {
        Observable<T> observable = rxBus.register(eventName);
        registered.add(new Object[]{eventName, observable});
        subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<T>() {
                    @Override
                    public void call(T t) {
                        try {
                            action1.call(t);
                        } catch (ClassCastException e) {
                            // a post of another type, for another listener: passed by
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    public void clear() {
        subscriptions.unsubscribe();
        for (Object[] entry : registered) {
            rxBus.unregister(entry[0], (Observable<?>) entry[1]);
        }
        registered.clear();
    }
}
