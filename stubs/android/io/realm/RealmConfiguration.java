// Stands in for io.realm.RealmConfiguration: names the store a Realm opens and its model classes.
package io.realm;

import java.util.Set;

public class RealmConfiguration {
    // Realm's default file name; configurations naming the same file share one store.
    final String name = "default.realm";

    /** The classes that have a table: without an annotation processor, those stored so far. */
    public Set<Class<? extends RealmModel>> getRealmObjectClasses() {
        return Store.of(name).classes();
    }

    public static class Builder {
        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
