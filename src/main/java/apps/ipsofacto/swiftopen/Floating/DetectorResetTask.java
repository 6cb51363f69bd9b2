/*
 * Runnable posted 1200 ms after the showcase launch that hides the guide and returns the views
 * manager to detector mode.
 */
package apps.ipsofacto.swiftopen.Floating;

class DetectorResetTask implements Runnable {

    final DragTouchListener listener;

    public DetectorResetTask(DragTouchListener listener) {
        this.listener = listener;
    }

    public void run() {
        listener.mViewsManager.hideGuide();
        listener.mViewsManager.becomeDetector();
    }
}
