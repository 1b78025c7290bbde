package android.databinding;

/**
 * Written as the binding compiler would generate it: the app declares no binding adapters of its own.
 */
public interface DataBindingComponent {
}
