package androidx.databinding;

/**
 * Written by hand (there is no data-binding compiler in this build): every binding adapter of the
 * app is static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
