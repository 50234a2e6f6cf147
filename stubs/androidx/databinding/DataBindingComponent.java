// Stand-in for androidx.databinding:databinding-runtime (not served here): the component type the
// hand-written bindings pass along. No binding adapters are looked up through it.
package androidx.databinding;

public interface DataBindingComponent {
}
