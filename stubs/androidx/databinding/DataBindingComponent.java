package androidx.databinding;

/**
 * Stand-in for the DataBindingComponent interface that the data binding compiler generates per
 * app (no data binding compiler runs in this build). The app declares no binding adapters, so
 * it has no members.
 */
public interface DataBindingComponent {
}
