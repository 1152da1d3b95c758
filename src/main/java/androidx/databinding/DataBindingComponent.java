package androidx.databinding;

/**
 * The app's binding component (what the data binding compiler would generate): the layouts use no
 * binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
