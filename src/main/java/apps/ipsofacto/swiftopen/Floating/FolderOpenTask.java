/*
 * Runs when a folder's delay expires. It clears the highlight and timer, switches the grid to the
 * folder's table and sets the listener's position to row and column -1.
 */
package apps.ipsofacto.swiftopen.Floating;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.utils.FolderData;

class FolderOpenTask implements Runnable{

    final DragTouchListener listener;
    final CellView folderCell;
    final Object tag;

    public FolderOpenTask(DragTouchListener listener, CellView folderCell, Object tag) {
        this.listener = listener;
        this.folderCell = folderCell;
        this.tag = tag;
    }

    public void run () {
        // folderCell is null when the delay was 0, because no highlight was applied.
        if (folderCell != null) {
            folderCell.resetBackground();
        }
        listener.folderTimerOn = false;
        listener.mViewsManager.removeAllHighlights();
        // The cast holds because DragTouchListener posts this task only for FolderData tags.
        listener.mViewsManager.changeGrid(((FolderData) tag).getTableId());
        listener.currentRow = -1;
        listener.currentColumn = -1;
        listener.mViewsManager.hideTimer();
    }
}
