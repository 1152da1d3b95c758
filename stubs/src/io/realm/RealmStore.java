// Part of the in-memory JVM stand-in for Realm Java; Realm has no class of this name. One store
// per RealmConfiguration name holds the managed objects of each model class, shared by every
// Realm instance of that name in the JVM. It also holds the reflection helpers that copy object
// graphs into the store and detached copies out of it.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final Set<Object> managed = identitySet();
    private final Set<RealmResults<?>> listening = identitySet();
    /** The Realm instance of this store that the current thread has open (Realm caches per thread). */
    final ThreadLocal<Realm> threadRealm = new ThreadLocal<>();
    /** Bumped by every change of membership and by every commit; RealmResults re-run when it moves. */
    private volatile long version;

    private RealmStore() {
    }

    static synchronized RealmStore of(String name) {
        return STORES.computeIfAbsent(name, n -> new RealmStore());
    }

    /** The store that manages the object, or null when it is unmanaged or deleted. */
    static synchronized RealmStore owner(Object object) {
        for (RealmStore store : STORES.values()) {
            if (store.isManaged(object)) {
                return store;
            }
        }
        return null;
    }

    static void deleteFromRealm(Object object) {
        RealmStore store = owner(object);
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.checkInTransaction();
        store.remove(Collections.singletonList(object));
    }

    long version() {
        return version;
    }

    /** Managed objects and results may only be changed inside this thread's write transaction. */
    void checkInTransaction() {
        Realm realm = threadRealm.get();
        if (realm == null || !realm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized boolean isManaged(Object object) {
        return managed.contains(object);
    }

    /** A snapshot of the stored objects of the class, in insertion order. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> objects(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    /** The stored object of the class whose primary key equals the key, or null. */
    synchronized Object find(Class<?> clazz, Field primaryKey, Object key) {
        for (Object object : table(clazz)) {
            if (Objects.equals(get(primaryKey, object), key)) {
                return object;
            }
        }
        return null;
    }

    synchronized void add(Object object) {
        if (managed.add(object)) {
            table(object.getClass()).add(object);
            version++;
        }
    }

    /** Deletes the objects and, as Realm does, drops the links and list entries that pointed to them. */
    synchronized void remove(Collection<?> objects) {
        Set<Object> gone = identitySet();
        for (Object object : objects) {
            if (managed.remove(object)) {
                gone.add(object);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<Object> table : tables.values()) {
            table.removeIf(gone::contains);
            for (Object object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = get(field, object);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::contains);
                    } else if (value != null && gone.contains(value)) {
                        set(field, object, null);
                    }
                }
            }
        }
        version++;
    }

    synchronized void removeAll() {
        tables.clear();
        managed.clear();
        version++;
    }

    synchronized void listen(RealmResults<?> results, boolean on) {
        if (on) {
            listening.add(results);
        } else {
            listening.remove(results);
        }
    }

    /** Ends a write transaction: results see the new state and their change listeners are called. */
    void commit() {
        List<RealmResults<?>> targets;
        synchronized (this) {
            version++;
            targets = new ArrayList<>(listening);
        }
        for (RealmResults<?> results : targets) {
            results.notifyListeners();
        }
    }

    private List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /**
     * Copies an object graph into the store and returns the managed object. Objects already
     * managed here are kept (their links are still copied in). With update, an object whose
     * primary key is stored updates the stored one in place; without, that is an error.
     */
    Object copyIn(Object object, boolean update, Map<Object, Object> done) {
        Object target = done.get(object);
        if (target != null) {
            return target;
        }
        Class<?> clazz = object.getClass();
        if (isManaged(object)) {
            target = object;
        } else {
            Field primaryKey = primaryKey(clazz);
            Object existing = primaryKey == null ? null : find(clazz, primaryKey, get(primaryKey, object));
            if (existing != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + get(primaryKey, object));
            }
            target = existing != null ? existing : newInstance(clazz);
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                set(field, target, copyIn(value, update, done));
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmModel ? copyIn(item, update, done) : item);
                }
                setList(target, field, items);
            } else {
                set(field, target, copyValue(value));
            }
        }
        add(target);
        return target;
    }

    /** A detached deep copy of a managed object graph (links and lists are copied too). */
    static Object copyOut(Object object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy != null) {
            return copy;
        }
        copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? copyOut(item, done) : item);
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, copy, value);
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** Replaces the contents of the object's list, keeping the list instance when it has one. */
    @SuppressWarnings("unchecked")
    static void setList(Object object, Field field, List<?> items) {
        List<Object> list = (List<Object>) get(field, object);
        if (list == null) {
            list = new RealmList<>();
            set(field, object, list);
        }
        list.clear();
        list.addAll(items);
    }

    /** The persisted fields: not static, transient, synthetic or @Ignore, up to RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> t = c; t != null && t != RealmObject.class && t != Object.class; t = t.getSuperclass()) {
                for (Field field : t.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            return Collections.unmodifiableList(fields);
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The element class of a RealmList field, from its type argument. */
    static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return Object.class;
    }

    /** Resolves a field name or a dotted link path such as "filters.filterId". */
    static List<Field> path(Class<?> clazz, String path) {
        List<Field> chain = new ArrayList<>();
        Class<?> current = clazz;
        for (String name : path.split("\\.", -1)) {
            if (current == null) {
                throw new IllegalArgumentException("Invalid query: '" + path + "' goes through a field that is not a link.");
            }
            Field field = field(current, name);
            chain.add(field);
            Class<?> type = field.getType();
            current = RealmModel.class.isAssignableFrom(type) ? type
                    : RealmList.class.isAssignableFrom(type) ? elementType(field) : null;
        }
        return chain;
    }

    /** The values at the end of a path; a list on the way yields one value per element. */
    static List<Object> values(Object object, List<Field> chain) {
        List<Object> current = Collections.singletonList(object);
        for (int i = 0; i < chain.size(); i++) {
            boolean last = i == chain.size() - 1;
            List<Object> next = new ArrayList<>();
            for (Object item : current) {
                Object value = get(chain.get(i), item);
                if (!last && value instanceof RealmList) {
                    next.addAll((RealmList<?>) value);
                } else if (last || value != null) {
                    next.add(value);
                }
            }
            current = next;
        }
        return current;
    }

    static <T> T newInstance(Class<T> clazz) {
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("The constructor of " + clazz.getName() + " failed", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> Set<T> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }
}
