// Stands in for io.realm.RealmResults: a query's matches, re-read for its listeners after each commit.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    private volatile List<E> rows;
    private final Map<RealmChangeListener<RealmResults<E>>, Handler> listeners = new ConcurrentHashMap<>();

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        rows = query.rows();
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        List<E> deleted = rows;
        query.realm.store.remove(deleted);
        rows = new ArrayList<>();
        return !deleted.isEmpty();
    }

    /** Like Realm, the listener is called on the looper of the thread that adds it. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.put(listener, new Handler(Looper.myLooper()));
        query.realm.store.listen(this);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) query.realm.store.unlisten(this);
    }

    void changed() {
        listeners.forEach((listener, handler) -> handler.post(() -> {
            if (listeners.get(listener) != handler) return;
            rows = query.rows();
            listener.onChange(this);
        }));
    }
}
