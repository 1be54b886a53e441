// Stand-in for the data binding runtime (com.android.databinding:library 3.x, not served here):
// the component that the generated bindings pass around. No binding adapters are used.
package android.databinding;

public interface DataBindingComponent {
}
