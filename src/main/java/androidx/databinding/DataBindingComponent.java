package androidx.databinding;

/**
 * Build glue, normally generated per app by the data binding compiler (getters for instance
 * binding adapters); the runtime AAR only references it. The app has no instance adapters.
 */
public interface DataBindingComponent {
}
