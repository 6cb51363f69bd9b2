/*
 * Runnable that dismisses the progress dialog held by the given listener whenever it runs.
 */
package apps.ipsofacto.swiftopen.Settings;

class ProgressDismissTask implements Runnable {

    private final ProgressDialogListener listener;

    public void run() {
        listener.progressDialog.dismiss();
    }

    ProgressDismissTask(ProgressDialogListener listener) {
        super();
        this.listener = listener;
    }

}
