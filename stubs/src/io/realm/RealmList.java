// Stand-in for Realm Java's io.realm.RealmList (in-memory, JVM): a plain list. The store copies
// its elements in and out; a list held by a managed object is the stored one.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    public RealmList() {
    }
}
