// Stands in for the data-binding compiler's generated glue: the compiler writes this interface for
// each app, with one getter per class holding instance @BindingAdapter methods. This app has none,
// so it is empty. Not shipped in any served artifact.
package androidx.databinding;

public interface DataBindingComponent {
}
