package androidx.databinding;

/**
 * The component that DataBindingUtil hands to bindings; this app's bindings use static adapters
 * only, so it has no members.
 */
public interface DataBindingComponent {
}
