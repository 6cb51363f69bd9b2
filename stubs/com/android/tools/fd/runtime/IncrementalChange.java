// Stand-in for Android Studio's Instant Run runtime (com.android.tools.fd.runtime), which no
// registry here serves. Only the member the app's code calls: every class keeps a static
// `$change` of this type that stays null, so each method runs its own body.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    /** Runs the patched version of the method named by its signature key with the given arguments. */
    Object _access$dispatch(String methodKey, Object... args);
}
