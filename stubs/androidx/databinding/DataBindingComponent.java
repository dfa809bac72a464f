// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates per app (it is in no runtime AAR). The app declares no binding adapters needing
// instances, so the interface is empty, as the generated one is.
package androidx.databinding;

public interface DataBindingComponent {
}
