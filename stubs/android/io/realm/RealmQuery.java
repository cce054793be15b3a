// Stands in for io.realm.RealmQuery: equalTo conditions over field paths of a table or a RealmList.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final Realm realm;
    private final Class<E> clazz;
    private final List<E> list;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = list;
    }

    /** fieldName may be a dotted path through linked objects, e.g. "date.gregorian.day". */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        conditions.add(o -> {
            Object actual = Store.value(o, fieldName);
            if (actual instanceof Number && value instanceof Number) {
                Number a = (Number) actual, v = (Number) value;
                return a instanceof Float || a instanceof Double || v instanceof Float || v instanceof Double
                        ? a.doubleValue() == v.doubleValue() : a.longValue() == v.longValue();
            }
            if (actual != null && value != null && actual.getClass() != value.getClass())
                throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch");
            return Objects.equals(actual, value);
        });
        return this;
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        List<E> rows = list != null ? new ArrayList<>(list) : (List<E>) realm.store.rows(clazz);
        for (Predicate<Object> condition : conditions) rows.removeIf(condition.negate());
        return rows;
    }
}
