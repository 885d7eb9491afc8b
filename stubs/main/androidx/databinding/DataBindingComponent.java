// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served).
package androidx.databinding;

/** Supplies binding adapters to the bindings; this app's bindings use none. */
public interface DataBindingComponent {
}
