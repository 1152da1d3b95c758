// Stand-in for Realm Java's io.realm.RealmQuery (in-memory, JVM). Conditions test field values by
// reflection; a field name may be a dotted link path ("filters.filterId"), which matches when any
// linked object matches. Consecutive conditions are AND-ed, or() separates OR-ed terms, and
// beginGroup()/endGroup() nest, so AND binds tighter than OR as in Realm.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    /** Open groups, innermost first. A group is a list of OR-ed terms; a term lists AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return condition(fieldName, String.class, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, Number.class, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, Boolean.class, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return condition(fieldName, String.class, v -> !same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return condition(fieldName, Number.class, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (value == null) {
            throw new IllegalArgumentException("Non-null 'value' required.");
        }
        return condition(fieldName, String.class, v -> v != null && fold((String) v, casing).contains(fold(value, casing)));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return condition(fieldName, String.class, v -> {
            for (String value : values) {
                if (same(v, value, Case.SENSITIVE)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return condition(fieldName, String.class, v -> v != null && ((String) v).startsWith(value));
    }

    /** Negates the condition that follows. */
    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    /** Non-empty strings and lists; null is not "not empty". */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return condition(fieldName, null, v -> v instanceof String ? !((String) v).isEmpty()
                : v instanceof List && !((List<?>) v).isEmpty());
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return condition(fieldName, Number.class, v -> v != null && compareNumbers((Number) v, value) > 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return condition(fieldName, Number.class, v -> v != null && compareNumbers((Number) v, value) <= 0);
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) {
            throw new IllegalStateException("endGroup() without a matching beginGroup().");
        }
        return add(matcher(groups.pop()));
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        order = comparator(clazz, fieldNames, sortOrders);
        return this;
    }

    /** Live results: they re-run this query (as it is now) whenever the store has changed. */
    public RealmResults<E> findAll() {
        if (groups.size() > 1) {
            throw new IllegalStateException("Missing endGroup() for a beginGroup().");
        }
        Predicate<Object> filter = matcher(groups.peek());
        Comparator<Object> sorting = order;
        return new RealmResults<>(realm, clazz, () -> {
            List<E> rows = new ArrayList<>();
            for (E object : source.get()) {
                if (filter.test(object)) {
                    rows.add(object);
                }
            }
            if (sorting != null) {
                rows.sort(sorting);
            }
            return rows;
        });
    }

    /** Runs at once; as in Realm, the listeners then hear of the loaded results on this looper. */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        new android.os.Handler(android.os.Looper.myLooper()).post(results::notifyListeners);
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    /**
     * Adds a condition on the values at the end of the path. When kind is given, the field's type
     * must be of that kind, as Realm checks the type of the argument against the field.
     */
    private RealmQuery<E> condition(String path, Class<?> kind, Predicate<Object> test) {
        List<Field> chain = RealmStore.path(clazz, path);
        Class<?> type = chain.get(chain.size() - 1).getType();
        if (kind != null && !kind.isAssignableFrom(boxedKind(type))) {
            throw new IllegalArgumentException("Field '" + path + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected " + kind.getSimpleName() + ".");
        }
        return add(object -> RealmStore.values(object, chain).stream().anyMatch(test));
    }

    /** Primitive types as their reference kind: Boolean, Character, or Number for the numbers. */
    private static Class<?> boxedKind(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return type == boolean.class ? Boolean.class : type == char.class ? Character.class : Number.class;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    /** True when all conditions of at least one term hold (an empty term always holds). */
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> terms = new ArrayList<>();
        for (List<Predicate<Object>> term : group) {
            terms.add(new ArrayList<>(term));
        }
        return object -> terms.stream().anyMatch(term -> term.stream().allMatch(p -> p.test(object)));
    }

    /** Orders by the fields in turn; nulls come first when ascending, last when descending. */
    static Comparator<Object> comparator(Class<?> clazz, String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> result = null;
        for (int i = 0; i < fieldNames.length; i++) {
            List<Field> chain = RealmStore.path(clazz, fieldNames[i]);
            Comparator<Object> next = (a, b) -> compareValues(first(a, chain), first(b, chain));
            if (sortOrders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            result = result == null ? next : result.thenComparing(next);
        }
        return result;
    }

    private static Object first(Object object, List<Field> chain) {
        List<Object> values = RealmStore.values(object, chain);
        return values.isEmpty() ? null : values.get(0);
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b) == 0;
        }
        if (casing == Case.INSENSITIVE && a instanceof String && b instanceof String) {
            return ((String) a).equalsIgnoreCase((String) b);
        }
        return a.equals(b);
    }

    private static String fold(String text, Case casing) {
        return casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    private static int compareNumbers(Number a, Number b) {
        boolean integral = !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float);
        return integral ? Long.compare(a.longValue(), b.longValue()) : Double.compare(a.doubleValue(), b.doubleValue());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String && b instanceof String) {
            return compareStrings((String) a, (String) b);
        }
        if (a instanceof Number && b instanceof Number) {
            return compareNumbers((Number) a, (Number) b);
        }
        return ((Comparable) a).compareTo(b);
    }

    /**
     * Approximates Realm's string sort order: letters compare alphabetically, with the upper case
     * of a letter just before its lower case ("Alice" < "alice" < "Bob"); other characters come
     * before letters, by code.
     */
    private static int compareStrings(String a, String b) {
        int length = Math.min(a.length(), b.length());
        for (int i = 0; i < length; i++) {
            int difference = weight(a.charAt(i)) - weight(b.charAt(i));
            if (difference != 0) {
                return difference;
            }
        }
        return a.length() - b.length();
    }

    private static int weight(char c) {
        return Character.isLetter(c) ? 0x10000 + 2 * Character.toLowerCase(c) + (Character.isUpperCase(c) ? 0 : 1) : c;
    }
}
