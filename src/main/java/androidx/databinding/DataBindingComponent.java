package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes for each app and the runtime
 * (DataBindingUtil, ViewDataBinding) refers to by this name. The tree declares no instance binding
 * adapters (all of them are static), so no generated binding asks it for an adapter holder and it
 * has no members.
 */
public interface DataBindingComponent {
}
