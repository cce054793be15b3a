// Stands in for Realm's database file: in-memory tables per model class; their objects are the managed ones.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    private static final Map<String, Store> STORES = new HashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<RealmResults<?>> live = Collections.newSetFromMap(new IdentityHashMap<>());
    final ReentrantLock writeLock = new ReentrantLock();

    static synchronized Store of(String name) {
        return STORES.computeIfAbsent(name, n -> new Store());
    }

    @SuppressWarnings("unchecked")
    synchronized Set<Class<? extends RealmModel>> classes() {
        Set<Class<? extends RealmModel>> classes = new LinkedHashSet<>();
        for (Class<?> c : tables.keySet()) classes.add((Class<? extends RealmModel>) c);
        return classes;
    }

    synchronized List<Object> rows(Class<?> clazz) {
        return new ArrayList<>(tables.getOrDefault(clazz, Collections.emptyList()));
    }

    /**
     * Copies o's object graph: with manage, into the tables (objects already managed are linked as
     * they are), else as detached objects. Each object is copied once per call.
     */
    synchronized Object copy(Object o, Map<Object, Object> copies, boolean manage) {
        if (o instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object e : (List<?>) o) list.add(copy(e, copies, manage));
            return list;
        }
        if (!(o instanceof RealmModel) || manage && managed.contains(o)) return o;
        Object copy = copies.get(o);
        if (copy != null) return copy;
        try {
            copy = o.getClass().getDeclaredConstructor().newInstance();
            copies.put(o, copy);
            for (Field f : fields(o.getClass())) f.set(copy, copy(f.get(o), copies, manage));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (manage) {
            tables.computeIfAbsent(o.getClass(), c -> new ArrayList<>()).add(copy);
            managed.add(copy);
        }
        return copy;
    }

    synchronized void remove(Collection<?> objects) {
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        for (List<Object> table : tables.values()) table.removeIf(gone::contains);
        managed.removeIf(gone::contains);
    }

    /** Removes the stored objects sharing o's @PrimaryKey value (none for a managed o or a model without one). */
    synchronized void removeSameKey(Object o) {
        if (managed.contains(o)) return;
        for (Field f : fields(o.getClass()))
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                List<Object> same = new ArrayList<>();
                for (Object row : rows(o.getClass())) if (Objects.equals(value(row, f.getName()), value(o, f.getName()))) same.add(row);
                remove(same);
            }
    }

    synchronized void clear(Class<?> clazz) {
        List<Object> table = tables.get(clazz);
        if (table != null) remove(new ArrayList<>(table));
    }

    synchronized void listen(RealmResults<?> results) {
        live.add(results);
    }

    synchronized void unlisten(RealmResults<?> results) {
        live.remove(results);
    }

    synchronized void forget(Realm realm) {
        live.removeIf(r -> r.query.realm == realm);
    }

    void commit() {
        List<RealmResults<?>> notify;
        synchronized (this) {
            notify = new ArrayList<>(live);
        }
        writeLock.unlock();
        for (RealmResults<?> results : notify) results.changed();
    }

    /** The value at a dotted field path; null when a link on the way is null. */
    static Object value(Object o, String path) {
        for (String name : path.split("\\.")) {
            if (o == null) return null;
            try {
                o = field(o.getClass(), name).get(o);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return o;
    }

    private static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }

    /** A model's persisted fields: its own and its superclasses' up to RealmObject. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
        return fields;
    }
}
