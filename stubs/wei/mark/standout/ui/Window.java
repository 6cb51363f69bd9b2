// Stand-in for the StandOut floating-window library's window view (wei.mark.standout.ui.Window);
// no registry here serves the library. A Window is the root view StandOutWindow.show adds to the
// WindowManager; its body frame holds the content from createAndAttachView. edit() changes size
// and position: window.edit().setSize(w, h).setPosition(x, y).commit().
package wei.mark.standout.ui;

import android.content.Context;
import android.view.WindowManager;
import android.widget.FrameLayout;

import wei.mark.standout.StandOutWindow.StandOutLayoutParams;

public class Window extends FrameLayout {
    /** The id the window is shown under (may be negative). */
    public final int id;
    private final FrameLayout body;
    private StandOutLayoutParams params;
    private WindowManager manager;

    public Window(Context context, int id) {
        super(context);
        this.id = id;
        body = new FrameLayout(context);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The frame that createAndAttachView fills. */
    public FrameLayout getBody() {
        return body;
    }

    /** Adds this window to the manager with the given params (called by StandOutWindow.show). */
    public void attach(WindowManager windowManager, StandOutLayoutParams layoutParams) {
        params = layoutParams;
        windowManager.addView(this, layoutParams);
        manager = windowManager;
    }

    /** Removes this window from its manager (called by StandOutWindow.close). */
    public void detach() {
        if (manager != null) {
            manager.removeView(this);
            manager = null;
        }
    }

    public Editor edit() {
        return new Editor();
    }

    /** Collects size/position changes; commit() applies them to the shown window. */
    public class Editor {
        public Editor setSize(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Editor setPosition(int x, int y) {
            params.x = x;
            params.y = y;
            return this;
        }

        public void commit() {
            if (manager != null) {
                manager.updateViewLayout(Window.this, params);
            }
        }
    }
}
