// Stands in for io.realm.RealmChangeListener: told after a committed transaction.
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
