/*
 * Builds and drives the floating launcher's views: a portrait and a landscape layout, each with an
 * action bar, an app grid and a bottom spacer bar, plus border detector strips kept under signed
 * ids. Setup comes in two steps: initBeforeAttach runs off the UI thread to load settings, screen
 * sizes, detectors and the grid manager and to estimate cell sizes, then createAndAttachGrid posts
 * the view lookup and styling to the UI handler. At runtime the class switches between detector
 * mode, where the grid frame is hidden and only the current orientation's detectors show, and
 * launcher mode, entered through a type 4 detector action. The isPortrait flag picks the layout,
 * action bar and grid that almost every call acts on, and onSettingsUpdate applies outside setting
 * changes by request code.
 */
package apps.ipsofacto.swiftopen.Floating;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.WorkerThread;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.ipsofacto.swiftopen.CustomActionBar;
import apps.ipsofacto.swiftopen.CustomViews.CellView;
import apps.ipsofacto.swiftopen.Database.BorderDetectorsDBAccess;
import apps.ipsofacto.swiftopen.Models.BorderDetectorActions;
import apps.ipsofacto.swiftopen.Models.BorderDetectorData;
import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.SettingsActivityMain;
import apps.ipsofacto.swiftopen.utils.CellData;
import apps.ipsofacto.swiftopen.utils.GridUtils;
import apps.ipsofacto.swiftopen.utils.Prefs;
import apps.ipsofacto.swiftopen.utils.ThemeUtils;

import java.util.ArrayList;

/**
 * This class manages main Launcher views: action bar, grid of apps, border detectors, and handles settings
 * updates sent from outside.
 */
public class LauncherViewsManager{

    /**
     * Owner that supplies resources, the theme, windows looked up by id, the isClosing flag, and
     * showing and closing of windows; every view and setting call here goes through it.
     */
    FloatingLauncherAndDetector floatingLauncherAndDetector;
    /**
     * UI handler given to initBeforeAttach; it is null until then, so createAndAttachGrid and
     * initViews must not run before that method.
     */
    Handler mHandler;

    //Main layouts
    RelativeLayout mainRL;
    /**
     * mainRL is the portrait layout and mainRLlands the landscape one; onOrientationChange keeps
     * only the one matching isPortrait visible.
     */
    RelativeLayout mainRLlands;
    /**
     * Parent frame passed to createAndAttachGrid. Its visibility is the switch between detector
     * mode (invisible) and launcher mode (visible), and verifyCellsSize compares its sides to spot
     * a rotation not yet laid out.
     */
    FrameLayout frame;

    //Action bar
    CustomActionBar actionBar;
    CustomActionBar actionBarL;

    //Grids
    GridLayout gridLayout;//Main grid portrait
    /**
     * The landscape grid takes the rows setting as its column count, so rows and columns swap
     * roles between the two grids.
     */
    GridLayout gridLayoutL;//Main grid landscape

    //Layouts dimensions
    int screenWidthP;
    /**
     * Launcher window sizes per orientation, read from Prefs in initBeforeAttach; used to size the
     * window and to estimate cell sizes.
     */
    int screenWidthL;
    int screenHeightP;
    int screenHeightL;
    /**
     * Pixel sizes of the bottom spacer in portrait and landscape, computed by setEmptySpaceDimens
     * as a share of the long screen side.
     */
    int emptyP;
    int emptyL;
    /**
     * Set once a measured grid has corrected the cell sizes for that orientation; nothing in this
     * class clears them, so verifyCellsSize corrects each orientation at most once.
     */
    boolean cellSizeVerifiedP;
    boolean cellSizeVerifiedL;

    //Managers, settings
    public AppsGridManager mGridManager;
    SettingsFloatingWindow mSettings;
    AbstractTouchListener mTouchListener;
    /**
     * highlightCell leaves at most one entry here, the newest cell at index 0.
     */
    ArrayList<CellView> mHighlightedCells;//Cells with notification
    /**
     * Key is the detector's database id when it is a portrait detector and the negated id when
     * landscape; the same signed key names the detector's window.
     */
    SparseArray<BorderDetector> mDetectors;
    /**
     * Detector chosen at the last ACTION_DOWN; the rest of that gesture's events go to it.
     */
    BorderDetector mCurrentDetector;

    //Animations
    private Interpolator accelerateSlowInterpolator;
    private Interpolator decelerateSlowInterpolator;
    public Animation fadeIn;
    public Animation fadeOut;

    View bottomBar;
    View bottomBarL;
    View showcaseGuide;
    /**
     * Picks which layout, action bar and grid the public calls act on.
     */
    boolean isPortrait;
    /**
     * True in detector mode; initBorderDetectors and becomeDetector set it, becomeLauncher clears
     * it.
     */
    boolean isDetector;
    boolean isGestureCancelled;
    /**
     * Grid opened by a detector action, or -1 in detector mode; changeGrid shows the home icon
     * when it returns to this grid.
     */
    int firstGrid;

    /**
     * Only sets the starting flags; all views, settings and managers stay null until
     * initBeforeAttach and then createAndAttachGrid have run, in that order.
     */
    public LauncherViewsManager(final FloatingLauncherAndDetector floatingLauncherAndDetector){
        this.isDetector=false;
        this.isPortrait=true;
        this.isGestureCancelled=true;
        this.firstGrid=-1;
        this.floatingLauncherAndDetector=floatingLauncherAndDetector;
    }

    /**
     * Returns {width, height, x, y} for the launcher window, with x and y always 0. A display
     * wider than tall clears isPortrait, but a tall one leaves the flag unchanged; for example
     * 1920 by 1080 pixels gives {screenWidthL, screenHeightL, 0, 0}.
     */
    public int[] getLauncherLayoutParams() {
        int x=0;
        int y=0;
        int w;
        int h;

        DisplayMetrics dm = floatingLauncherAndDetector.getResources().getDisplayMetrics();
        if (dm.widthPixels > dm.heightPixels) {
            isPortrait = false;
            w = screenWidthL;
            h = screenHeightL;

        } else {
            w = screenWidthP;
            h = screenHeightP;
        }
        return new int[]{w, h, x, y};
    }

    /**
     * Same {width, height, x, y} order as getLauncherLayoutParams, taken from the detector's
     * background bounds; id must be a signed key present in mDetectors.
     */
    public int[] getDetectorLayoutParams(int id){
        BorderDetector borderDetector = mDetectors.get(id);
        int width=borderDetector.getBackgroundWidth();
        int height=borderDetector.getBackgroundHeight();
        int xPos=borderDetector.getBackgroundXPos();
        int yPos=borderDetector.getBackgroundYPos();
        return new int[]{width,height,xPos,yPos};
    }

    /**
     * Creates border detectors with defined id and attaches them to parent view.
     * @param parent parent view for detector.
     * @param detID id of detector in database.
     */
    public void createAndAttachBD(FrameLayout parent, int detID){
        // Nothing is built here: the detector must already be in mDetectors, put there by
        // initBorderDetectors or request 11, under the signed key detID.
        BorderDetector detector=mDetectors.get(detID);
        detector.attachBorderDetector(parent);
    }

    /**
     * Creates app's grid and attaches it to parent layout
     * @param parent parent layout.
     */
    public void createAndAttachGrid(final FrameLayout parent){
        // Stored before the post, so becomeDetector can reach the frame even before the posted
        // setup has run.
        frame=parent;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //Window is closing
                if(floatingLauncherAndDetector.isClosing.get()){
                    // The owner began closing between the post and this run, so setup is skipped
                    // and the view fields stay null.
                    return;
                }
                // Starts hidden because detector mode is the initial state set by
                // initBorderDetectors.
                frame.setVisibility(View.INVISIBLE);
                mainRL = parent.findViewById(R.id.main_rl);
                mainRLlands = parent.findViewById(R.id.main_rl_lands);
                actionBar = mainRL.findViewById(R.id.action_bar);
                actionBarL = mainRLlands.findViewById(R.id.action_bar_lands);

                //Get grids
                gridLayout = mainRL.findViewById(R.id.grid);
                gridLayoutL = mainRLlands.findViewById(R.id.grid_lands);

                //Set number of columns and rows
                gridLayout.setColumnCount(mSettings.getNumberOfColumns());
                // Matches setCellsSize, where landscape width is divided by rows and landscape
                // height by columns.
                gridLayoutL.setColumnCount(mSettings.getNumberOfRows());

                // Visibility is swapped here only when starting in landscape.
                if(!isPortrait){
                    mainRLlands.setVisibility(View.VISIBLE);
                    mainRL.setVisibility(View.INVISIBLE);
                }

                //Bottom bars
                bottomBar = mainRL.findViewById(R.id.bottom_bar);
                bottomBarL = mainRLlands.findViewById(R.id.bottom_bar_lands);

                // Runs before initViews and the tablet setup. In tablet mode it runs again with
                // true after setViewsInTabletMode, because that method replaces both backgrounds
                // with window drawables and the custom color has to go on those new drawables.
                setBackgroundColor(mSettings.isTabletMode());
                initViews();

                //Set tablet mode parameters
                if(mSettings.isTabletMode()){
                    setViewsInTabletMode(true);
                    setViewsInTabletMode(false);
                    setBackgroundColor(true);
                }
                // Last, because setAlpha acts on the background drawables in place right now, so
                // it has to follow every step that replaces them.
                setTransparencies();
            }
        });
    }

    /**
     * Called before grid creation. Android views cannot be initialized in non UI threads, so in this method
     * expensive computations happen, and before grid attachment, createAndAttachGrid should be called.
     * @param handler UI handler.
     */
    @WorkerThread
    public void initBeforeAttach(final Handler handler) {
        //////Initialise components//////
        this.mHandler = handler;

        // Settings come first because everything below reads them. The touch listener must exist
        // before initBorderDetectors, since each detector is given it, and the grid manager must
        // exist before setCellsSize, which writes cell sizes into it.
        mSettings=new SettingsFloatingWindow(floatingLauncherAndDetector);
        mSettings.initSettings();

        //Cells that are highlighted (with notifications)
        mHighlightedCells = new ArrayList<>();

        //Create touch listener
        mTouchListener=new DragTouchListener(this);

        //Layouts sizes
        this.screenHeightP = Prefs.getScreenHeightP(floatingLauncherAndDetector);
        this.screenHeightL = Prefs.getScreenHeightL(floatingLauncherAndDetector);
        this.screenWidthP = Prefs.getScreenWidthP(floatingLauncherAndDetector);
        this.screenWidthL = Prefs.getScreenWidthL(floatingLauncherAndDetector);

        // Also puts the class in detector mode, firstGrid -1.
        initBorderDetectors();

        //Instantiate Grid manager
        mGridManager=new AppsGridManager(floatingLauncherAndDetector, this.mSettings, this);

        // These cell sizes are estimates from the stored screen sizes; verifyCellsSize later
        // replaces them with values from the measured grid.
        setCellsSize();
        mGridManager.initGrid(isPortrait);

        //Interpolators and animations
        initInterpolatorsAndAnimations();
    }

    /**
     * Verifies if grid's cells size is already set. This is a workaround to problem with measuring grids cells.
     * Grids and border detectors can be created only in UI thread, and before that, setCellsSize method computes
     * dimensions of cells of grid's cells. If that computation is wrong, this method sets dimensions of cells based
     * on grid real size.
     * This method is called from becomeDetector.
     */
    private void verifyCellsSize(){
        // Just after a rotation the window still has the other orientation's layout: not measured yet.
        if ((frame.getHeight() > frame.getWidth()) != isPortrait)
            return;
        // Portrait cell height is the parent height, less the action bar height plus emptyP (bar
        // height alone in tablet mode, or zero when the bar is removed), divided by rows; cell
        // width is grid width over columns. Example: parent 1800 px, bar 168 px, emptyP 192, 5
        // rows gives (1800-360)/5 = 288 px. An unmeasured grid returns before the flag is set, so
        // becomeDetector tries again next time.
        if (isPortrait && !this.cellSizeVerifiedP) {
            //Grid has no dimensions -> not measured
            if(this.gridLayout.getWidth()==0
                    || this.gridLayout.getHeight()==0){
                return;
            }
            View parent = (View) this.gridLayout.getParent();
            int actionBarHeight;
            if(this.mSettings.isTabletMode()){
                if(mSettings.getRemoveActionbar())
                    actionBarHeight=0;
                else
                    actionBarHeight=this.actionBar.getHeight();
            }else{
                actionBarHeight=this.actionBar.getHeight()+emptyP;
            }
            int screenHeight=parent.getHeight();
            int cellHeight = (screenHeight-actionBarHeight)/mSettings.getNumberOfRows();
            this.mGridManager.setCellHeightP(cellHeight);
            int cellWidth = this.gridLayout.getWidth() / this.mSettings.getNumberOfColumns();
            this.mGridManager.setCellWidthP(cellWidth);
            this.cellSizeVerifiedP=true;
        }else if(!isPortrait && !this.cellSizeVerifiedL){
            //Grid has no dimensions -> not measured
            if(this.gridLayoutL.getWidth()==0
                    || this.gridLayoutL.getHeight()==0){
                return;
            }
            // Landscape mirrors portrait with the axes swapped: height is grid height over
            // columns, and width is the parent width, less the action bar width plus emptyL (or
            // the tablet rules as in portrait), over rows, since in landscape the bar and the
            // spacer take width.
            int cellHeight = this.gridLayoutL.getHeight() / this.mSettings.getNumberOfColumns();
            mGridManager.setCellHeightL(cellHeight);
            View parent = (View) this.gridLayoutL.getParent();
            int actionBarWidth;
            if(this.mSettings.isTabletMode()){
                if(mSettings.getRemoveActionbar())
                    actionBarWidth=0;
                else
                    actionBarWidth=this.actionBarL.getWidth();
            }else{
                actionBarWidth=this.actionBarL.getWidth()+emptyL;
            }
            int screenWidth=parent.getWidth();
            int cellWidth=(screenWidth-actionBarWidth)/mSettings.getNumberOfRows();
            mGridManager.setCellWidthL(cellWidth);
            this.cellSizeVerifiedL=true;
        }

    }

    /**
     * The spacer setting is scaled by the long screen side over 300, multiplying first so integer
     * division loses less. For example setting 30 on a 1080 by 1920 display gives 30*1920/300 =
     * 192 px. Both values use the long side, so the result does not depend on the current
     * orientation.
     */
    private void setEmptySpaceDimens(DisplayMetrics dm) {
        if (dm.heightPixels > dm.widthPixels) {
            emptyP = mSettings.getEmptyP() * dm.heightPixels / 300;
            emptyL = mSettings.getEmptyL() * dm.heightPixels / 300;
        }else
        {
            emptyL = mSettings.getEmptyL() * dm.widthPixels / 300;
            emptyP = mSettings.getEmptyP() * dm.widthPixels / 300;
        }
    }

    /**
     * Writes estimated cell sizes for both orientations into mGridManager, so it must run after
     * the manager is created. 56 dp is taken as the action bar size and converted with the
     * density, for example 168 px at density 3.
     */
    @WorkerThread
    private void setCellsSize(){
        DisplayMetrics dm = floatingLauncherAndDetector.getResources().getDisplayMetrics();

        int wL;
        int wP;
        int hL;
        int hP;

        setEmptySpaceDimens(dm);

        // Tablet mode: portrait cell width is the window width over columns, and cell height is
        // the window height, less 56 dp unless the bar is removed, over rows. The landscape sizes
        // come from GridUtils conversions of these portrait cell sizes with the screen sizes.
        if(mSettings.isTabletMode()){
            //Set size of grid
            wP = this.mSettings.getWidthTablet()/this.mSettings.getNumberOfColumns();
            //remove top bar
            if(mSettings.getRemoveActionbar()){
                hP = this.mSettings.getHeightTablet()/this.mSettings.getNumberOfRows();
            }else{
                hP = (this.mSettings.getHeightTablet()-(int)(56*dm.density))/this.mSettings.getNumberOfRows();
            }

            // With the bar kept, wL is the converted hP less the raw 56 dp, plus 56 dp passed
            // through the same conversion.
            if(mSettings.getRemoveActionbar()){
                wL = GridUtils.convertTabletToWidthL(hP, this.screenWidthL, this.screenHeightP);
            }else{
                //56dp is size of top bar
                wL = GridUtils.convertTabletToWidthL(hP, this.screenWidthL, this.screenHeightP)-  Math.round(56*dm.density);
                wL+= GridUtils.convertTabletToWidthL(Math.round(56*dm.density), this.screenWidthL, this.screenHeightP);
            }
            hL = GridUtils.convertTabletToHeightL(wP, this.screenWidthP, this.screenHeightL);

        }else {
            // Full screen: portrait height per row is screen height less the 56 dp bar and the
            // spacer. Example: 1800 px, 168 px bar, emptyP 192, 5 rows gives 288 px, and width
            // 1080 over 4 columns gives 270 px. Landscape takes the bar and spacer from the width,
            // dividing width by rows and height by columns.
            hP = (screenHeightP-(int)(56*dm.density)-emptyP)/this.mSettings.getNumberOfRows();
            wP = screenWidthP/this.mSettings.getNumberOfColumns();

            hL = screenHeightL/this.mSettings.getNumberOfColumns();
            wL = (screenWidthL-(int)(56*dm.density)-emptyL)/this.mSettings.getNumberOfRows();
        }
        Log.d("grfa", "sizes: "+hP+ " wp:"+wP);
        mGridManager.setCellHeightP(hP);
        mGridManager.setCellWidthP(wP);
        mGridManager.setCellHeightL(hL);
        mGridManager.setCellWidthL(wL);
    }

    /**
     * Replaces mDetectors with a new map built from the enabled detectors in the database; old
     * windows are not closed here, so request 13 closes them first. The sign of each key records
     * its orientation, and becomeDetector, rotateDetectors and requests 15 and 16 test that sign
     * to pick the current orientation's detectors.
     */
    private void initBorderDetectors() {
        this.mDetectors=new SparseArray<>();
        BorderDetectorsDBAccess borderDetectorsDB = new BorderDetectorsDBAccess(this.floatingLauncherAndDetector);
        SparseArray<BorderDetectorData> borderData=borderDetectorsDB.getEnabledBorderDetectors(this.floatingLauncherAndDetector);
        for (int i = 0; i < borderData.size(); i++) {
            Log.d("asfa", "init bd, i:" + i + " det action:"+borderData.get(borderData.keyAt(i)).getActions());
            BorderDetectorData data=borderData.get(borderData.keyAt(i));
            //portrait id is positive and landscape negative
            int id=(data.isPortrait())?data.getId():-data.getId();
            mDetectors.put(id, new BorderDetector(this.floatingLauncherAndDetector, data, this.mTouchListener, this));
        }
        //Initially detectors are shown
        this.firstGrid=-1;
        this.isDetector=true;
    }


    /**
     * In this method action bar colors, bottom bars elevation and empty space size are set according to settings.
     */
    @WorkerThread
    final void initViews() {
        // Posted to the handler so the view work runs on its thread even when the caller is off
        // it. Transparency above 225 of 255 moves both bottom bars 2 dp lower in z on Lollipop and
        // later, otherwise z is 0; setTransparencies repeats the same rule.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                actionBar.mySetBackgroundColor(mSettings.getActionBarColor());
                actionBarL.mySetBackgroundColor(mSettings.getActionBarColor());
                //Lower bottom bars when launcher is almost opaque
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    if (mSettings.getTransparency() > 225) {
                        bottomBar.setTranslationZ(-2 * floatingLauncherAndDetector.getResources().getDisplayMetrics().density);
                        bottomBarL.setTranslationZ(-2 * floatingLauncherAndDetector.getResources().getDisplayMetrics().density);
                    } else {
                        bottomBar.setTranslationZ(0);
                        bottomBarL.setTranslationZ(0);
                    }
                }
                // Sizes only the current orientation's spacer; see setEmptySpaceSize.
                setEmptySpaceSize();
            }
        });



    }

    /**
     * Full screen layouts get a plain color: the custom one when the background setting has
     * changed, else the theme's colorDefBackground attribute. In tablet mode a GradientDrawable
     * background keeps its window shape and only has its fill changed with setColor; any other
     * background is replaced by a plain color.
     */
    final void setBackgroundColor(boolean tabletMode) {
        if (!tabletMode) {
            //Its full screen -> full screen can have only color set
            if (mSettings.isBackgroundChanged()) {
                mainRL.setBackgroundColor(mSettings.getBackgroundColor());
                mainRLlands.setBackgroundColor(mSettings.getBackgroundColor());
            } else {//Use default theme dependent color
                final TypedValue value = new TypedValue();
                this.floatingLauncherAndDetector.theme.getTheme().resolveAttribute(R.attr.colorDefBackground, value, true);
                mainRL.setBackgroundColor(value.data);
                mainRLlands.setBackgroundColor(value.data);
            }
        } else {//Tablet mode
            if (mSettings.isBackgroundChanged()) {
                //Set background color of launcher
                Drawable mainRLdrawable=mainRL.getBackground();
                Log.d("cofa","setBackCol, isBChange:"+mSettings.isBackgroundChanged());
                if(mainRLdrawable instanceof GradientDrawable){
                    GradientDrawable gradientDrawable=((GradientDrawable)mainRLdrawable);
                    gradientDrawable.setColor(mSettings.getBackgroundColor());
                }else {
                    mainRL.setBackgroundColor(mSettings.getBackgroundColor());
                }
                Drawable mainRLdrawableL=mainRLlands.getBackground();
                Log.d("cofa","setBackCol, isBChange:"+mSettings.isBackgroundChanged());
                if(mainRLdrawableL instanceof GradientDrawable){
                    GradientDrawable gradientDrawable=((GradientDrawable)mainRLdrawableL);
                    gradientDrawable.setColor(mSettings.getBackgroundColor());
                }else {
                    mainRLlands.setBackgroundColor(mSettings.getBackgroundColor());
                }
            } else {
                final TypedValue value = new TypedValue();
                this.floatingLauncherAndDetector.theme.getTheme().resolveAttribute(R.attr.colorDefBackground, value, true);
                mainRL.setBackgroundColor(value.data);
                mainRLlands.setBackgroundColor(value.data);
            }
        }
    }

    /**
     * Transparency is a 0 to 255 alpha: layout and bottom bar drawables take it as is, and the
     * action bars take it as a fraction, for example 204 becomes 0.8f. The z rule for the bottom
     * bars repeats the one in initViews, so a later transparency change also moves the bars.
     */
    final void setTransparencies() {
        mainRL.getBackground().setAlpha(this.mSettings.getTransparency());
        mainRLlands.getBackground().setAlpha(this.mSettings.getTransparency());
        actionBar.setBackgroundAlpha(this.mSettings.getTransparency()/255f);
        actionBarL.setBackgroundAlpha(this.mSettings.getTransparency()/255f);

        bottomBar.getBackground().setAlpha(this.mSettings.getTransparency());
        bottomBarL.getBackground().setAlpha(this.mSettings.getTransparency());
        //Lower bottom bars when launcher is almost opaque
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            if (this.mSettings.getTransparency() > 225) {
                bottomBar.setTranslationZ(-2 * floatingLauncherAndDetector.getResources().getDisplayMetrics().density);
                bottomBarL.setTranslationZ(-2 * floatingLauncherAndDetector.getResources().getDisplayMetrics().density);
            } else {
                bottomBar.setTranslationZ(0);
                bottomBarL.setTranslationZ(0);
            }
        }
    }



    /**
     * Undoes setViewsInTabletMode for both orientations: layouts fill the frame with zero margins,
     * both action bars show again and the shading behind the window is cleared. Backgrounds are
     * left to setBackgroundColor, which the tablet_mode request calls next.
     */
    private void setViewsNoTabletMode(){
        //Set main layout to fill parent
        FrameLayout.LayoutParams rl_layout = (FrameLayout.LayoutParams) mainRL.getLayoutParams();
        rl_layout.setMargins(0, 0, 0, 0);
        rl_layout.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rl_layout.height = FrameLayout.LayoutParams.MATCH_PARENT;
        mainRL.setLayoutParams(rl_layout);

        FrameLayout.LayoutParams rl_layout_l = (FrameLayout.LayoutParams) mainRLlands.getLayoutParams();
        rl_layout_l.setMargins(0, 0, 0, 0);
        rl_layout_l.width = FrameLayout.LayoutParams.MATCH_PARENT;
        rl_layout_l.height = FrameLayout.LayoutParams.MATCH_PARENT;
        mainRLlands.setLayoutParams(rl_layout_l);
        actionBar.setVisibility(View.VISIBLE);
        actionBarL.setVisibility(View.VISIBLE);
        ((View) mainRL.getParent()).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Sizes and places one orientation's layout as a floating window. Portrait uses the stored
     * tablet width, height and portrait offsets; landscape gets its size from GridUtils using the
     * portrait tablet height and width with the screen sizes, and uses the landscape offsets. Each
     * call swaps in the theme's window drawable (theme 0 takes the light one), so
     * setBackgroundColor and setTransparencies must run after it. A window narrower than 130 dp,
     * 390 px at densityDpi 480, hides the bar's title.
     */
    final void setViewsInTabletMode(boolean portrait){

        DisplayMetrics dm = floatingLauncherAndDetector.getResources().getDisplayMetrics();
        if (portrait) {
            FrameLayout.LayoutParams rl_layout = (FrameLayout.LayoutParams) mainRL.getLayoutParams();
            rl_layout.setMargins(this.mSettings.getxPosP(), this.mSettings.getyPosP(), 0, 0);
            rl_layout.width = this.mSettings.getWidthTablet();
            rl_layout.height = this.mSettings.getHeightTablet();

            Log.d("cofa","set views tablet mode");
            if(ThemeUtils.getTheme()==0)
                mainRL.setBackgroundDrawable(this.floatingLauncherAndDetector.getResources().getDrawable(R.drawable.light_window_background));
            else
                mainRL.setBackgroundDrawable(this.floatingLauncherAndDetector.getResources().getDrawable(R.drawable.dark_window_background));

            actionBar.mySetBackgroundDrawable(R.drawable.tablet_mode_action_bar_portrait);
            mainRL.setLayoutParams(rl_layout);

            // Only hides the bar; making it visible again is done by the actionbar request or
            // setViewsNoTabletMode.
            if(mSettings.isTabletMode() && mSettings.getRemoveActionbar()){
                actionBar.setVisibility(View.GONE);
            }
            if(this.mSettings.getWidthTablet()<(130*dm.densityDpi/160)){
                actionBar.hideTitle();
            }
            //Shade the area around the window
            ((View) mainRL.getParent()).setBackgroundColor(this.floatingLauncherAndDetector.getResources().getColor(R.color.shading));

        } else {
            FrameLayout.LayoutParams rl_layout = (FrameLayout.LayoutParams) mainRLlands.getLayoutParams();
            rl_layout.setMargins(this.mSettings.getxPosL(), this.mSettings.getyPosL(), 0, 0);
            rl_layout.width = GridUtils.convertTabletToWidthL(this.mSettings.getHeightTablet(), this.screenWidthL, this.screenHeightP);
            rl_layout.height = GridUtils.convertTabletToHeightL(this.mSettings.getWidthTablet(), this.screenWidthP, this.screenHeightL);
            if(ThemeUtils.getTheme()==0)
                mainRLlands.setBackgroundDrawable(this.floatingLauncherAndDetector.getResources().getDrawable(R.drawable.light_window_background));
            else
                mainRLlands.setBackgroundDrawable(this.floatingLauncherAndDetector.getResources().getDrawable(R.drawable.dark_window_background));
            actionBarL.mySetBackgroundDrawable(R.drawable.tablet_mode_action_bar_landscape);
            mainRLlands.setLayoutParams(rl_layout);

            if(mSettings.isTabletMode() && mSettings.getRemoveActionbar()){
                actionBarL.setVisibility(View.GONE);
            }
            if(this.mSettings.getWidthTablet()<(130*dm.densityDpi/160)){
                actionBarL.hideTitle();
            }
            //Shade the area around the window
            ((View) mainRLlands.getParent()).setBackgroundColor(this.floatingLauncherAndDetector.getResources().getColor(R.color.shading));

        }
    }

    /**
     * Sizes only the current orientation's spacer: in portrait its height, emptyP plus 2 px, in
     * landscape its width, emptyL plus 2 px, and 0 in tablet mode. For example emptyP 192 gives a
     * bar 194 px tall.
     */
    final void setEmptySpaceSize(){
        if(isPortrait) {
            RelativeLayout.LayoutParams rl_layout =(RelativeLayout.LayoutParams) bottomBar.getLayoutParams();
            if(mSettings.isTabletMode()) {
                rl_layout.height = 0;
            }
            else {
                rl_layout.height = emptyP+2;
                rl_layout.width= RelativeLayout.LayoutParams.MATCH_PARENT;
            }
        }else {
            RelativeLayout.LayoutParams rl_layout =(RelativeLayout.LayoutParams) bottomBarL.getLayoutParams();
            if(mSettings.isTabletMode()) {
                rl_layout.width= 0;
            }
            else {
                rl_layout.width= emptyL+2;
                rl_layout.height= RelativeLayout.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @WorkerThread
    private void initInterpolatorsAndAnimations(){
    }

    /**
     * Stops current gesture and switches back to detector mode.
     */
    public void forceBecomeDetector(){
        // The gesture is ended through the touch listener before the switch back.
        onTouchStopped();
        becomeDetector();
    }

    /**
     * Returns to detector mode: hides the frame, corrects cell sizes if this orientation has not
     * been checked yet, empties both grids, then shows detectors whose key sign matches the
     * orientation. A detector with no window yet gets one through show(key); one that has a window
     * is just made visible. Highlights are cleared last.
     */
    public void becomeDetector(){
        this.firstGrid=-1;
        this.isDetector=true;
        frame.setVisibility(View.INVISIBLE);
        // The grids stay null until the posted part of createAndAttachGrid runs, so sizing and
        // clearing are skipped before then.
        if(gridLayout!=null && gridLayoutL!=null) {
            if((isPortrait && !this.cellSizeVerifiedP)
                    || (!isPortrait && !this.cellSizeVerifiedL))
                this.verifyCellsSize();
            gridLayout.removeAllViews();
            gridLayoutL.removeAllViews();
        }
        for (int i=0; i<this.mDetectors.size(); i++) {
            int key=this.mDetectors.keyAt(i);
            if((isPortrait && key>0)
                    || (!isPortrait && key<0)) {
                if (floatingLauncherAndDetector.getWindow(key) == null) {
                    this.floatingLauncherAndDetector.show(key);
                } else mDetectors.get(key).showDetector();
            }
        }
        removeAllHighlights();
    }

    /**
     * Called after a rotation: detectors of the new orientation, positive keys for portrait and
     * negative for landscape, are shown and the rest hidden. Windows are neither created nor
     * closed here.
     */
    public void rotateDetectors(){
        Log.d("drafa","rotate detectors");
        for (int i=0; i<this.mDetectors.size(); i++) {
            int key = this.mDetectors.keyAt(i);
            if (isPortrait) {//Its now portrait
                if (key > 0) {
                    //shouldBeVisible
                    Log.d("drafa","show " + key);
                    this.mDetectors.get(key).showDetector();
                } else {
                    Log.d("drafa","hide " + key);
                    this.mDetectors.get(key).hideDetector();
                }
            } else {
                if (key < 0) {
                    //shouldBeVisible
                    Log.d("drafa","show " + key);
                    this.mDetectors.get(key).showDetector();
                } else {
                    Log.d("drafa","hide " + key);
                    this.mDetectors.get(key).hideDetector();
                }
            }
        }
    }

    /**
     * isPortrait is set first because the later calls read it. Window 0 is the launcher window; it
     * is resized to the stored screen size of the new orientation.
     */
    public void onOrientationChange(boolean portrait){
        Log.d("nblfa","before orientChange  is mainRl null?"+(mainRL==null));
        this.isPortrait=portrait;
        int width,height;
        if(isPortrait){
            mainRL.setVisibility(View.VISIBLE);
            mainRLlands.setVisibility(View.INVISIBLE);
            width=screenWidthP;
            height=screenHeightP;
        }else {
            mainRL.setVisibility(View.INVISIBLE);
            mainRLlands.setVisibility(View.VISIBLE);
            width = screenWidthL;
            height = screenHeightL;
        }
        Log.d("nblfa","after orient change is mainRl null?"+(mainRL==null));

        //Resize the window
        this.floatingLauncherAndDetector.getWindow(0).edit().setSize(width,height).commit();
    }

    /**
     * Enters launcher mode on grid id. firstGrid records it so changeGrid can show the home icon
     * on returning to it; the frame becomes visible and the grid manager fills the current
     * orientation's grid. The showcase guide is added when the owner's notifyShowcase flag is set.
     */
    private void becomeLauncher(int id){
        this.firstGrid=id;
        this.isDetector=false;
        if(isPortrait)
            actionBar.setHome(true);
        else
            actionBarL.setHome(true);
        frame.setVisibility(View.VISIBLE);
        mGridManager.showGrid((isPortrait) ? gridLayout : gridLayoutL, id, isPortrait);
        if(floatingLauncherAndDetector.notifyShowcase){
            showGuide();
        }
    }

    /**
     * Builds a full-size overlay with a shaded background and a horizontally centered tutorial
     * text with 24 dp margins, 72 px at density 3, and adds it on top of the current orientation's
     * layout. Each call creates a new overlay and overwrites showcaseGuide.
     */
    public void showGuide(){
        DisplayMetrics dm = floatingLauncherAndDetector.getResources().getDisplayMetrics();

        showcaseGuide = new RelativeLayout(floatingLauncherAndDetector);
        showcaseGuide.setBackground(floatingLauncherAndDetector.getResources().getDrawable(R.drawable.shading));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        TextView tutorialTV = new TextView(floatingLauncherAndDetector);
        tutorialTV.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tutorialTV.setTextColor(floatingLauncherAndDetector.getResources().getColor(R.color.showcaseTV));

        tutorialTV.setText(floatingLauncherAndDetector.getString(R.string.tutorial_guide));
        RelativeLayout.LayoutParams tutorialTVparams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tutorialTVparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tutorialTVparams.setMargins((int)(24*dm.density),(int)(24*dm.density),(int)(24*dm.density),(int)(24*dm.density));
        tutorialTV.setLayoutParams(tutorialTVparams);

        showcaseGuide.setLayoutParams(layoutParams);
        ((RelativeLayout) showcaseGuide).addView(tutorialTV);
        if(isPortrait)
            mainRL.addView(showcaseGuide);
        else mainRLlands.addView(showcaseGuide);
    }

    /**
     * Removes the overlay from whichever layout holds it and drops the reference; an overlay with
     * no parent stays referenced.
     */
    public void hideGuide(){
        ViewGroup parent =(ViewGroup)showcaseGuide.getParent();
        if(parent != null) {
            parent.removeView(showcaseGuide);
            showcaseGuide=null;
        }
    }

    /**
     * Change currently displayed app's grid with defined id
     *
     * @param id id of grid to show.
     */
    public void changeGrid(int id){
        // Asking for the grid already shown does nothing, and -1 means go back one level.
        // Otherwise the home icon is set only when the target is the grid opened from the
        // detector, the manager swaps grids, and highlights are cleared because they belong to the
        // old grid's cells.
        Log.d("bafa","change grid:"+id);
        if(id==mGridManager.currentGrid)
            return;
        if(id == -1) goBackOneGrid();
        else {

            if (id == firstGrid)
                ((isPortrait) ? actionBar : actionBarL).setHome(true);
            else
                ((isPortrait) ? actionBar : actionBarL).setHome(false);

            mGridManager.changeGrid((isPortrait) ? gridLayout : gridLayoutL, id, isPortrait);

            //All highlighted cells are removed
            removeAllHighlights();
        }
    }

    /**
     * Uses the current orientation's grid; unlike changeGrid it does not clear highlights.
     */
    public void goBackOneGrid(){
        mGridManager.goBackOneGrid((isPortrait) ? gridLayout : gridLayoutL, isPortrait);
    }

    /**
     * The detector is looked up from the view's Integer tag only at ACTION_DOWN and kept in
     * mCurrentDetector, so the later events of that gesture go to it without another lookup.
     */
    public void onTouchDetector(View v, MotionEvent event){
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            mCurrentDetector = this.mDetectors.get(((Integer) v.getTag()));
        }
        mCurrentDetector.onTouch(event);
    }

    public void onTouchStopped(){
        mTouchListener.onStopGesture();
    }

    public void performBorderDetectorAction(CellData action){
        //Type 4 opens a grid
        if(action.getType() == 4){
            // The grid id is parsed from the launch intent string; a string that is not a number
            // throws NumberFormatException. Other action types go to the touch listener with the
            // tag of the matching cell.
            firstGrid=Integer.parseInt(action.getLaunchIntent());
            if(this.floatingLauncherAndDetector.isClosing.get()){
                Log.d("ert","cancel perform become launcher");
                return;
            }
            becomeLauncher(firstGrid);
        }else this.mTouchListener.performAction(mGridManager.getCellViewTag(action));
    }

    /**
     * Releases touch listener resources.
     */
    public void onDestroy(){
        mTouchListener.onDestroy();
    }

    /**
     * Sets the title on the current orientation's action bar; setFolderName does the same.
     */
    public void setTitle(String title){
        ((isPortrait)?actionBar:actionBarL).setTitle(title);
    }

    public void setMainGridIcon(){
        ((isPortrait)? actionBar : actionBarL).setHome(true);
    }

    /**
     * Tests raw screen coordinates against the current orientation's action bar icon.
     */
    public boolean overIcon(int rawX, int rawY){
        return (isPortrait)? actionBar.overIcon(rawX,rawY): actionBarL.overIcon(rawX, rawY);
    }

    public CellView getCurrentCell(int which){
        return mGridManager.getCurrentCell(which);
    }

    /**
     * Keeps one highlight: a non-null cell is moved to index 0 and animated out, and every other
     * entry is removed and animated in; null animates all entries in and empties the list.
     * Example: with [A], highlightCell(B) gives [B, A], then the loop takes A out, leaving [B];
     * calling it again with B leaves [B] and replays B's animation.
     */
    public void highlightCell(CellView cell){
        if(cell==null) {
            while (mHighlightedCells.size()>0){
                CellView cellView=mHighlightedCells.remove(0);
                cellView.highlightAnimIn();
            }
        }else{
            mHighlightedCells.remove(cell);
            cell.highlightAnimOut();
            mHighlightedCells.add(0, cell);
        }
        while (mHighlightedCells.size()>1){
            CellView cellView=mHighlightedCells.remove(1);
            cellView.highlightAnimIn();
        }
    }

    /**
     * Unlike highlightCell(null), which animates each cell, this resets backgrounds at once and
     * empties the list.
     */
    public void removeAllHighlights(){
        while(mHighlightedCells.size()>0){
            CellView cellView=mHighlightedCells.remove(0);
            cellView.resetBackground();
        }
    }

    /**
     * True only when the manager reports the current orientation's grid as measured.
     */
    public boolean isGridMeasured(){
        return (( isPortrait && mGridManager.isPortraitMeasured() )
                || ( !isPortrait && mGridManager.isLandscapeMeasured()));
    }

    /**
     * Finds cell that is on defined position in the current grid.
     * @param x x of position left top.
     * @param y y of position left top.
     * @return cell found by the grid manager.
     */
    public int[] findCell(int x, int y){
        // Delegates to the grid manager with the current orientation.
        return mGridManager.findCell(x, y, isPortrait);
    }

    public void touchOverIcon(boolean status){
        ((isPortrait)? actionBar : actionBarL).highlightIconBackground(status);
    }

    public void showTimer(int time){
        ((isPortrait)? actionBar : actionBarL).animateProgressBar(time);
    }

    public void hideTimer(){
        ((isPortrait)? actionBar : actionBarL).hideTimer();
    }

    public void setFolderName(String name){
        ((isPortrait)? actionBar : actionBarL).setTitle(name);
    }

    /**
     * If some settings are changed, like grid size, theme then grids should be re created.
     */
    private void recreateGridsManager(){
        // Builds a new AppsGridManager so changed settings take effect, writes fresh cell size
        // estimates into it and inits its grid for the current orientation; the old manager is
        // dropped.
        mGridManager=new AppsGridManager(floatingLauncherAndDetector, this.mSettings, this);

        setCellsSize();
        mGridManager.initGrid(isPortrait);
    }

    /**
     * Applies a settings change sent from outside.
     * @param reqCode type of request.
     * @param data bundle data object required to communicate change.
     */
    public void onSettingsUpdate(int reqCode, Bundle data) {
        // Request codes: 0 cell data, 1 a preference named by key, 4 opens settings, 6 tablet
        // window geometry, 7 to 12 detector edits, additions and removals, 13 reloads detectors,
        // 14 and 18 rebuild the grid manager, 15 and 16 hide and show the current detectors, 17
        // swaps cells. Detector requests carry the database id; each tries the positive key first
        // and then the negated one, so a portrait match wins. Other codes are ignored.
        Log.d("seup","onsettings update, reqCode:"+reqCode);
        switch (reqCode) {
            case 0: {//Cell data changed
                Log.d("actfa2","update cell!");
                CellData cellData=new CellData();
                cellData.setTable(data.getInt("table", 0));
                cellData.setRow(data.getInt("row", 0));
                cellData.setColumn(data.getInt("column", 0));
                cellData.setType(data.getInt("type", 0));
                cellData.setName(data.getString("name"));
                cellData.setLaunchIntent(data.getString("intent"));
                cellData.setAction(data.getString("action"));
                cellData.setIconByteArray(data.getByteArray("icon"));

                // Table -1 marks a detector action, not a grid cell: row then holds the detector's
                // database id and column the index of the action to replace.
                if(cellData.getTable()!=-1){
                    mGridManager.updateCellView(cellData);
                }else{
                    Log.d("actfa2","update cell! its action. Row:"+cellData.getRow());
                    for (int i=0; i<this.mDetectors.size(); i++) {
                        int key=this.mDetectors.keyAt(i);
                        Log.d("actfa2","mDetector id:"+key);
                    }
                    //If it will be found that this cell is part of any detector, then its actions have to be changed
                    //Portrait detector is updated
                    BorderDetector detector=this.mDetectors.get(cellData.getRow());
                    if(detector==null){
                        //Landscape detector updated
                        detector=this.mDetectors.get(-cellData.getRow());
                    }
                    if(detector==null)
                        break;
                    // The detector's action list is changed in place; the detector itself is not
                    // rebuilt.
                    detector.getActions().getmActions().set(cellData.getColumn(),cellData);
                }

                break;
            }
            case 1: {//General preference changed
                String key=data.getString("key");
                // A bundle without a key is ignored.
                if(key==null)
                    break;
                if(key.equals("numberOfRows")){
                    // The value arrives as a string; Integer.parseInt throws NumberFormatException
                    // if it is not a number.
                    mSettings.setNumberOfRows(Integer.parseInt(data.getString("stringVal")));
                    recreateGridsManager();
                }else if(key.equals("numberOfColumns")){
                    mSettings.setNumberOfColumns(Integer.parseInt(data.getString("stringVal")));
                    recreateGridsManager();
                }else if(key.equals("colsAndRows")){
                    // Reloads both counts through mSettings rather than reading values from the
                    // bundle.
                    mSettings.updateNumberOfRows();
                    mSettings.updateNumberOfColumns();
                    recreateGridsManager();
                }else if(key.equals("tablet_mode")){
                    // Rebuilds the grids with new cell sizes, reshapes both layouts, then
                    // reapplies background, action bar colors, spacer and alpha, in that order,
                    // because reshaping replaces the backgrounds.
                    mSettings.setTabletMode(data.getBoolean("boolVal"));
                    recreateGridsManager();
                    if(mSettings.isTabletMode()){
                        setViewsInTabletMode(true);
                        setViewsInTabletMode(false);
                    }else{
                        setViewsNoTabletMode();
                    }
                    setBackgroundColor(mSettings.isTabletMode());
                    initViews();
                    setTransparencies();
                }else if(key.equals("actionbar_tablet_mode_checkbox_preference")){
                    // Removing the bar changes the cell heights, so the manager is rebuilt; the
                    // bars are hidden only when tablet mode is also on.
                    mSettings.setRemoveActionbar(data.getBoolean("boolVal"));
                    recreateGridsManager();
                    if(mSettings.isTabletMode() && mSettings.getRemoveActionbar()){
                        actionBar.setVisibility(View.GONE);
                        actionBarL.setVisibility(View.GONE);
                    }else{
                        actionBar.setVisibility(View.VISIBLE);
                        actionBarL.setVisibility(View.VISIBLE);
                    }
                }else if(key.equals("dark_theme")){
                    // ThemeUtils.getTheme() 0 selects the light base theme, any other value the
                    // dark one. In full screen the theme color set below is set again by
                    // setBackgroundColor, which also honours a custom color.
                    floatingLauncherAndDetector.theme.setTheme((ThemeUtils.getTheme()==0)?R.style.Theme_Base_AppCompat_Light:R.style.Theme_Base_AppCompat);
                    mGridManager.notifyThemeChange();
                    if(mSettings.isTabletMode()) {
                        setViewsInTabletMode(true);
                        setViewsInTabletMode(false);
                    }else {
                        final TypedValue value = new TypedValue();
                        this.floatingLauncherAndDetector.theme.getTheme().resolveAttribute(R.attr.colorDefBackground, value, true);
                        mainRL.setBackgroundColor(value.data);
                        mainRLlands.setBackgroundColor(value.data);
                    }
                    setBackgroundColor(mSettings.isTabletMode());
                    setTransparencies();
                }else if(key.equals("no_labels")){
                    mSettings.setNoLabels(data.getBoolean("boolVal"));
                    mGridManager.setNoLabels();
                } else if(key.equals("launcher_transparency")){
                    // Only the alpha depends on this value, so nothing is rebuilt.
                    mSettings.setTransparency(data.getInt("intVal"));
                    setTransparencies();
                }else if(key.equals("animation")){
                    this.mSettings.setAnimation(data.getString("stringVal"));
                } else if(key.equals("iconPack")){
                    // An icon pack change only needs the grids rebuilt.
                    recreateGridsManager();
                } else if(key.equals("bd_color")){
                    //Nothing to update here
                }else if(key.equals("cell_highlight_color")){
                    this.mSettings.updateIsCustomHighlightColor();
                    this.mSettings.updateHighlightColor();
                    this.mGridManager.changeHighlightColor(mSettings.getHighlightColor());
                }else if(key.equals("launcher_background")){
                    Log.d("cofa","launcher background");
                    this.mSettings.updateBackgroundChanged();
                    setBackgroundColor(mSettings.isTabletMode());
                    setTransparencies();
                } else if(key.equals("top_bar_background")){
                    this.mSettings.updateActionBarColor();
                    this.actionBar.mySetBackgroundColor(this.mSettings.getActionBarColor());
                    this.actionBarL.mySetBackgroundColor(this.mSettings.getActionBarColor());
                } else if (key.equals("emptyP")) {
                    // recreateGridsManager runs first because setCellsSize recomputes emptyP and
                    // emptyL, which setEmptySpaceSize then reads.
                    this.mSettings.setEmptyP(data.getInt("intVal"));
                    this.recreateGridsManager();
                    this.setEmptySpaceSize();
                }
                else if(key.equals("hide_notification_icon")){
                    this.floatingLauncherAndDetector.updateNotification(0);
                }else if (key.equals("emptyL")) {
                    this.mSettings.setEmptyL(data.getInt("intVal"));
                    this.recreateGridsManager();
                    this.setEmptySpaceSize();
                }else if(key.equals("borderDetectorDragTh")){
                    Log.d("drfa","drag th changed");
                    this.mSettings.updateMoveThreshold();
                }
                break;
            }
            case 4: {//Open settings
                // FLAG_ACTIVITY_NEW_TASK is required when an activity is started from a context
                // that is not an activity.
                Intent intent=new Intent(floatingLauncherAndDetector, SettingsActivityMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                floatingLauncherAndDetector.startActivity(intent);
                break;
            }
            case 6: {//Tablet mode size and position changed
                // Stores the new tablet geometry and writes new cell sizes into the existing
                // manager without rebuilding it; layouts are reshaped only in tablet mode.
                mSettings.setWidthTablet(data.getInt("widthTablet"));
                mSettings.setHeightTablet(data.getInt("heightTablet"));
                mSettings.setxPosP(data.getInt("xPosPTablet"));
                mSettings.setyPosP(data.getInt("yPosPTablet"));
                mSettings.setxPosL(data.getInt("xPosLTablet"));
                mSettings.setyPosL(data.getInt("yPosLTablet"));
                setCellsSize();
                if(mSettings.isTabletMode()) {
                    setViewsInTabletMode(true);
                    setViewsInTabletMode(false);
                }
                break;
            }
            case 7: {//Border detector width, appearance and haptic feedback changed
                // id may become negative when only the landscape key matches, and the window
                // lookups below use that signed key. The window is resized and moved to the
                // detector's new background bounds.
                int id=data.getInt("id");
                int width=data.getInt("width");
                int appearance=data.getInt("appearance");
                int haptic=data.getInt("haptic");
                BorderDetector detector=mDetectors.get(id);
                if(detector==null){
                    id=-id;
                    detector=mDetectors.get(id);
                }
                if(detector==null)
                    break;
                detector.setWidth(width);
                detector.setAppearance(appearance);
                detector.setHapticFeedback(haptic);
                detector.setBackgroundColors();
                //Resize the window of the detector if it has one (of either orientation)
                if(floatingLauncherAndDetector.getWindow(id)!=null){
                    int[] detectorParams=this.getDetectorLayoutParams(id);
                    floatingLauncherAndDetector.getWindow(detector.getID()).edit().setSize(detectorParams[0], detectorParams[1]).commit();
                    floatingLauncherAndDetector.getWindow(detector.getID()).edit().setPosition(detectorParams[2], detectorParams[3]).commit();
                }
                break;
            }
            case 8: {//Border detector position changed
                // After the window is resized and moved, setLineInPlace is called last so the line
                // matches the new bounds.
                int id=data.getInt("id");
                int side=data.getInt("side");
                int length=data.getInt("length");
                int pos=data.getInt("position");
                Log.d("kpsa","update bd pos, id:"+id);
                BorderDetector detector=mDetectors.get(id);
                if(detector==null){
                    detector=mDetectors.get(-id);
                    id=-id;
                    if(detector==null)
                        break;
                }
                detector.setPosition(pos);
                detector.setSide(side);
                detector.setLength(length);
                // As in case 7, the window is resized and moved if the detector has one.
                int[] detectorParams=this.getDetectorLayoutParams(id);
                if(floatingLauncherAndDetector.getWindow(id)!=null) {
                    floatingLauncherAndDetector.getWindow(detector.getID()).edit().setSize(detectorParams[0], detectorParams[1]).commit();
                    floatingLauncherAndDetector.getWindow(detector.getID()).edit().setPosition(detectorParams[2], detectorParams[3]).commit();
                }
                detector.setLineInPlace();
                break;
            }
            case 9:{//Border detector actions changed
                // The actions string is parsed into a new BorderDetectorActions object under the
                // signed id.
                int id=data.getInt("id");
                String actions=data.getString("actions");
                BorderDetector detector=mDetectors.get(id);
                if(detector == null){
                    id=-id;
                    detector=mDetectors.get(id);
                }
                if(detector==null)
                    break;
                BorderDetectorActions action=new BorderDetectorActions(id,actions,floatingLauncherAndDetector);
                detector.setActions(action);
                break;
            }
            case 10:{//Border detector color changed
                // Missing keys are handled like the other detector requests; the color goes to
                // onColorChange.
                int id=data.getInt("id");
                int color=data.getInt("color");
                BorderDetector detector=mDetectors.get(id);
                if(detector==null){
                    id=-id;
                    detector=mDetectors.get(id);
                }
                if(detector==null)
                    break;
                detector.onColorChange(color);
                break;
            }
            case 11:{//Border detector added
                Log.d("abd","add bd laViMa, update settings");
                // The new detector is read by database id, stored under its signed key, and its
                // window opened only when its orientation matches the current one; a detector of
                // the other orientation gets its window later through becomeDetector.
                int id=data.getInt("id");
                BorderDetectorsDBAccess borderDetectorsDB = new BorderDetectorsDBAccess(this.floatingLauncherAndDetector);
                BorderDetectorData addedData=borderDetectorsDB.getBorderDetector(id, this.floatingLauncherAndDetector);
                this.mDetectors.put(
                        (addedData.isPortrait())?addedData.getId():-addedData.getId(),
                        new BorderDetector(this.floatingLauncherAndDetector, addedData, mTouchListener, this));
                if(isPortrait && addedData.isPortrait()) {
                    this.floatingLauncherAndDetector.show(id);
                }else if(!isPortrait && !addedData.isPortrait()){
                    this.floatingLauncherAndDetector.show(-id);
                }
                break;
            }
            case 12:{//Border detector removed
                Log.d("nblfa","before remove border det is mainRl null?"+(mainRL==null));
                int id =data.getInt("id");
                String keys="Detector id:"+id;
                for(int i=0; i<this.mDetectors.size(); i++){
                    int key=this.mDetectors.keyAt(i);
                    keys+=". Det i:"+ i +"="+key;
                }
                Log.d("nblfa", keys);

                // The positive key is tried first, then the negated one. The window is closed
                // whenever it exists: a detector of the other orientation keeps its hidden window
                // after a rotation.
                if(this.mDetectors.get(id)!=null) {
                    this.mDetectors.remove(id);
                    if(floatingLauncherAndDetector.getWindow(id)!=null) {
                        this.floatingLauncherAndDetector.close(id);
                    }
                }else if(this.mDetectors.get(-id)!=null){
                    this.mDetectors.remove(-id);
                    if(floatingLauncherAndDetector.getWindow(-id)!=null) {
                        this.floatingLauncherAndDetector.close(-id);
                    }
                }
                Log.d("nblfa","after remove border det is mainRl null?"+(mainRL==null));
                break;
            }
            case 13: {//Reload border detectors
                // This rebuilds mDetectors from the database and resets to detector mode
                // (isDetector true, firstGrid -1). The grid manager is rebuilt next. The old
                // detectors' windows are closed and the new ones shown.
                for (int i=0; i<this.mDetectors.size(); i++)
                    floatingLauncherAndDetector.close(this.mDetectors.keyAt(i));
                this.initBorderDetectors();
                this.recreateGridsManager();
                becomeDetector();
                break;
            }
            case 14: {
                this.recreateGridsManager();
                break;
            }
            // Only the current orientation's detectors are hidden; the others keep their state.
            case 15:{//Temporarily hide detectors
                Log.d("tmfa"," hide detectors!");
                for (int i=0; i<this.mDetectors.size(); i++) {
                    int key=this.mDetectors.keyAt(i);
                    if((isPortrait && key>0)
                            || (!isPortrait && key<0)) {
                        Log.d("tmfa"," temp hide det, key:"+key);
                        mDetectors.get(key).temporarilyHideDetector();
                    }
                }
                break;
            }
            case 16:{//Show temporarily hidden detectors
                Log.d("tmfa"," show detectors!");
                for (int i=0; i<this.mDetectors.size(); i++) {
                    int key=this.mDetectors.keyAt(i);
                    if((isPortrait && key>0)
                            || (!isPortrait && key<0)) {
                        Log.d("tmfa", " show detector!");
                        mDetectors.get(key).temporarilyShowDetector();
                    }
                }
                break;
            }
            case 17:{//Swap two cells
                // Missing values default to 0, so an incomplete bundle swaps cells of grid 0.
                int grid=data.getInt("grid",0);
                int row1=data.getInt("row1",0);
                int col1=data.getInt("col1",0);
                int row2=data.getInt("row2",0);
                int col2=data.getInt("col2",0);
                mGridManager.swapCellViews(grid, row1, col1, row2, col2);
                break;
            }
            case 18:{
                recreateGridsManager();
                break;
            }
        }
    }
}
