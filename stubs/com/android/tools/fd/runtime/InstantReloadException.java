// Stand-in for Android Studio's Instant Run runtime (com.android.tools.fd.runtime), which no
// registry here serves. Unchecked, since the app throws it where no throws clause stands.
package com.android.tools.fd.runtime;

public class InstantReloadException extends RuntimeException {
    public InstantReloadException(String message) {
        super(message);
    }
}
