package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates per app; the runtime refers to it
 * but does not ship it. The app declares no binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
