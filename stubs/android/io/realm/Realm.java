// Stands in for io.realm.Realm: an in-memory object store (no native library) for the calls the app makes.
package io.realm;

import android.content.Context;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    final Store store;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        store = Store.of(configuration.name);
    }

    public static void init(Context context) {
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    /** Returns the managed copy; a managed object is returned as it is. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        return (E) store.copy(object, new IdentityHashMap<>(), true);
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    /** Replaces the stored object with the same primary key, else inserts; a managed object is left as it is. */
    public void insertOrUpdate(RealmModel object) {
        store.removeSameKey(object);
        copyToRealm(object);
    }

    /** A detached deep copy, readable after close. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        return (E) store.copy(object, new IdentityHashMap<>(), false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> copies = new IdentityHashMap<>();
        List<E> list = new ArrayList<>();
        for (E object : objects) list.add((E) store.copy(object, copies, false));
        return list;
    }

    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.commit();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            store.writeLock.unlock();
            throw e;
        }
        commitTransaction();
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.clear(clazz);
    }

    public void deleteAll() {
        for (Class<? extends RealmModel> clazz : configuration.getRealmObjectClasses()) delete(clazz);
    }

    /** Stops the change listeners of this Realm's results. */
    public void close() {
        store.forget(this);
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
