package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler would generate: no layout of the
 * app declares binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
