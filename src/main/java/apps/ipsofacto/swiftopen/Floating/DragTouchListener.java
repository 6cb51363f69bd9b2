/*
 * Interprets one drag gesture over the floating launcher. In detector mode it passes touches to
 * the views manager and marks the gesture as started. Once the grid shows, each move maps the raw
 * position to a row and column with findCell, highlights the cell under the finger, arms a delayed
 * FolderOpenTask for folder cells and steps back one grid when the finger reaches the back icon.
 * On release, the last row and column become an index through GridUtils, and the listener acts on
 * it before forcing detector mode. FolderOpenTask shares currentRow, currentColumn and
 * folderTimerOn, and onStopGesture resets this state between gestures.
 */
package apps.ipsofacto.swiftopen.Floating;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.SettingsActivityMain;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.GridUtils;

public class DragTouchListener extends AbstractTouchListener{

	/**
	 * Set once the detector has received a non-release event. In grid mode a release only acts
	 * when this flag is set, and it otherwise returns false.
	 */
	private boolean isEventStarted=false;
	public boolean wasOverBackButton;
	/**
	 * Last cell reported by findCell. -2 means none yet, and FolderOpenTask sets both to -1 after
	 * changing grid.
	 */
	public int currentRow, currentColumn;
    /**
     * True while a FolderOpenTask is pending on mHandler. Clearing it always goes with dropping
     * all handler callbacks and hiding the timer.
     */
    public boolean folderTimerOn;
	/**
	 * Bound to the main looper, so the delayed folder and reset tasks run on the UI thread.
	 */
	public Handler mHandler;

	public DragTouchListener (LauncherViewsManager viewsManager) {
		super (viewsManager.floatingLauncherAndDetector);
		folderTimerOn = false;
		wasOverBackButton =false;
		currentRow = -2;
		currentColumn = -2;
		mViewsManager = viewsManager;
		mHandler = new Handler(Looper.getMainLooper());

	}

	public boolean onTouch (View view, MotionEvent event) {
		// A gesture the system took away ends without an action, back in detector mode.
		if (event.getAction() == MotionEvent.ACTION_CANCEL) {
			mViewsManager.forceBecomeDetector();
			return true;
		}
		// A release while still in detector mode means the grid never took over, so the gesture is
		// marked cancelled instead of acted on.
		if (mViewsManager.isDetector) {
			if (event.getAction() !=
					MotionEvent.ACTION_UP) {
				mViewsManager.isGestureCancelled = false;
				mViewsManager.onTouchDetector(view, event);
				isEventStarted = true;
			} else {
				mViewsManager.isGestureCancelled = true;
				mViewsManager.forceBecomeDetector();
			}
		} else {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (isEventStarted) {
					isEventStarted = false;
					mViewsManager.isGestureCancelled = true;
					// When the showcase flag is set, the release opens settings instead of acting
					// on a cell, and DetectorResetTask restores detector mode 1200 ms later
					// instead of at once.
					if (mViewsManager.floatingLauncherAndDetector.notifyShowcase) {
						Intent intent = new Intent(mContext, SettingsActivityMain.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mContext.startActivity(intent);
						mViewsManager.floatingLauncherAndDetector.notifyShowcase =
								false;
						mHandler.postDelayed(new
								DetectorResetTask(this), 1200);
						return true;
					}
					float xTouchPosition = event.getRawX();
					float yTouchPosition = event.getRawY();
					mViewsManager.touchOverIcon(false);
					// Turns the last row and column into an item index that depends on
					// orientation. Only -1 and indexes of 0 or more lead to an action.
					int i = GridUtils.getAppsIndexFromItsOrientation
					(currentRow, currentColumn,
							mViewsManager.isPortrait,
							mViewsManager.mSettings.getNumberOfRows(),
							mViewsManager.mSettings.getNumberOfColumns());
					// every index below -3 is handled like -3
					if (i < -3) {
						i = -3;
					}
					switch (i) {
						case -3:
						case -2:
							break;

						// settings button
						case -1:
							// The icon only counts when the release point is inside its bounds,
							// not merely inside its row or column.
							if (mViewsManager.overIcon((int) xTouchPosition, (int) yTouchPosition)) {
								Intent intent = new Intent(mContext, SettingsActivityMain.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TOP
										| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED).addCategory
										(Intent.CATEGORY_LAUNCHER);
								startActivitySafely(intent);
							}
						break;

						default :
							// Indexes of 0 or more are grid items, and performAction works from
							// the cell's tag.
							Object tag = mViewsManager.getCurrentCell(i).getTag();
							performAction(tag);
							break;
					}
					// Every release that reaches the switch ends the gesture back in detector mode.
					mViewsManager.forceBecomeDetector();
				} else {
					// A release with no started gesture is left unconsumed.
					return false;
				}
			} else {
				// Moves that arrive before the grid is measured cannot be mapped to cells, so they
				// are consumed and ignored.
				if (!mViewsManager.isGridMeasured()) return true;
				int prevColumn = currentColumn;
				int prevRow = currentRow;

				int[] result = mViewsManager.findCell((int) event.getRawX(), (int) event.getRawY());

				currentRow = result[0];
				currentColumn = result[1];

				// Within the same cell, only the back-icon strip (row -1 in portrait, column -1 in
				// landscape) is checked again, because the finger can enter or leave the icon
				// there. wasOverBackButton lets goBackOneGrid fire once per entry.
				if (prevColumn == currentColumn && prevRow == currentRow) {
					if (((mViewsManager.isPortrait && currentRow == -1) ||
							(!mViewsManager.isPortrait && currentColumn == -1))
							&& !wasOverBackButton) {
						// The finger is over the backButton
						if (mViewsManager.overIcon(
								(int) event.getRawX(), (int) event.getRawY())) {
							wasOverBackButton = true;
							mViewsManager.goBackOneGrid();
							mViewsManager.touchOverIcon(true);
						}

					} else if (((mViewsManager.isPortrait && currentRow == -1)
							|| (!mViewsManager.isPortrait && currentColumn == -1))
							&& !mViewsManager.overIcon((int) event.getRawX(), (int) event.getRawY())) {
						// The finger was over the icon, now it isn't
						wasOverBackButton = false;
						mViewsManager.touchOverIcon(false);
					}
				} else {
					int i = GridUtils.getAppsIndexFromItsOrientation
							(currentRow, currentColumn, mViewsManager.isPortrait,
									mViewsManager.mSettings.getNumberOfRows(),
									mViewsManager.mSettings.getNumberOfColumns());

					if (i >= 0) {
						if (wasOverBackButton) {
							wasOverBackButton = false;
							mViewsManager.touchOverIcon(false);
						}

						CellView nextApp = mViewsManager.getCurrentCell(i);
						Object tag = nextApp.getTag();
						// Moving to another cell cancels a pending folder open.
						// removeCallbacksAndMessages(null) drops every task on mHandler.
						if (folderTimerOn) {
							mHandler.removeCallbacksAndMessages(null);
							mViewsManager.hideTimer();
							folderTimerOn = false;
						}
						if (tag instanceof FolderData) {

							CellView folderCell = null;

							// With time 0 the folder opens on the next handler turn with no
							// highlight or timer, and folderCell stays null. With time 800 the
							// cell is highlighted, an 800 ms timer shows, and the folder opens
							// after 800 ms.
							int time = ((FolderData) tag).getTime();
							folderTimerOn = true;

							if (time>0) {
								mViewsManager.highlightCell(nextApp);
								folderCell = nextApp;
							}
							mHandler.postDelayed(new FolderOpenTask(this, folderCell, tag), time);
							if (time>0)
								mViewsManager.showTimer(time);

						} else {
							mViewsManager.highlightCell(nextApp);
						}

					} else {
						// Any negative index clears the highlight; only the back icon is checked
						// here.
						mViewsManager.highlightCell(null);
						if ((mViewsManager.overIcon((int) event.getRawX(),(int) event.getRawY()))
								&& !wasOverBackButton) {
							mViewsManager.goBackOneGrid();
							wasOverBackButton = true;
							mViewsManager.touchOverIcon(true);
						} else {
							wasOverBackButton = false;
							mViewsManager.touchOverIcon(false);
						}
						if (folderTimerOn) {
							mHandler.removeCallbacksAndMessages(null);
							mViewsManager.hideTimer();
							folderTimerOn = false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Must run between gestures, because onTouch compares each move against the previous row and
	 * column.
	 */
	public void onStopGesture() {
		isEventStarted = false;
		wasOverBackButton = false;
		// No cell yet for the next gesture, and no folder left to open.
		currentRow = -2;
		currentColumn = -2;
		if (folderTimerOn) {
			mHandler.removeCallbacksAndMessages(null);
			mViewsManager.hideTimer();
			folderTimerOn = false;
		}
	}

}
