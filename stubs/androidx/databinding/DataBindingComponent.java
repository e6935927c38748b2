// Stand-in for androidx.databinding:databinding-runtime (not served): DataBindingComponent.
package androidx.databinding;

/**
 * Carries the instance binding adapters of a build. Every binding adapter of this program is
 * static, so the component has no getters; bindings only pass it through to their includes.
 */
public interface DataBindingComponent {
}
