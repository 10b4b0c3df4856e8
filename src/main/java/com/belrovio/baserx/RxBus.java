/*
 * Keeps a list of PublishSubjects for each tag, one per register call. post pushes content into
 * each subject under the tag on the caller's thread, and unregister drops one subject, then the
 * tag once its list is empty. A caller must subscribe to the observable from register before
 * anything is posted, because a PublishSubject hands a value only to the subscribers present at
 * that moment.
 */
package com.belrovio.baserx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: a post under a tag reaches every observable registered under that tag and
 * not yet unregistered.
 */
public class RxBus {

    private static final RxBus instance = new RxBus();
    private final Map<Object, List<Subject>> subjects = new ConcurrentHashMap<>();

    private RxBus() {
    }

    public static RxBus getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> register(Object tag) {
        List<Subject> list = subjects.get(tag);
        if (list == null) {
            // Copy-on-write, so post can walk the list while unregister removes from it.
            list = new CopyOnWriteArrayList<>();
            subjects.put(tag, list);
        }
        Subject<T, T> subject = PublishSubject.create();
        list.add(subject);
        return subject;
    }

    public void unregister(Object tag, Observable<?> observable) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            list.remove(observable);
            if (list.isEmpty()) {
                subjects.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> list = subjects.get(tag);
        if (list != null) {
            for (Subject subject : list) {
                subject.onNext(content);
            }
        }
    }
}
