/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves: only what the app's generated binding classes call.
 */
package androidx.databinding;

/**
 * Holds the binding adapters that are not static; the app has none, so it has no members.
 */
public interface DataBindingComponent {
}
