// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served).
// The app declares no instance binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
