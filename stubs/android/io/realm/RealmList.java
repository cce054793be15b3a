// Stands in for io.realm.RealmList: a model's list field; queries run over its elements.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmQuery<E> where() {
        return new RealmQuery<>(null, null, this);
    }
}
