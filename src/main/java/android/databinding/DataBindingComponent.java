package android.databinding;

/**
 * The data binding compiler generates this interface; the 1.3.1 runtime only passes it around, so
 * it needs no members.
 */
public interface DataBindingComponent {
}
