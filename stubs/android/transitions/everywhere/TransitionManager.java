// Stand-in for TransitionManager of the early transitions-everywhere releases, whose package
// (android.transitions.everywhere) no registry here serves. Only the static member the app
// calls; it hands on to the platform's android.transition.TransitionManager (API 19+).
package android.transitions.everywhere;

import android.view.ViewGroup;

public class TransitionManager {
    private TransitionManager() {
    }

    /** Animates the changes made to sceneRoot's children in this frame with the default transition. */
    public static void beginDelayedTransition(ViewGroup sceneRoot) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
