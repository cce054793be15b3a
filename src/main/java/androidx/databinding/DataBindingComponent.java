// Generated form: the app declares no instance binding adapters, so the component is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
