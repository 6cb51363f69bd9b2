/*
 * Handles a tap on one cell of the grid editor. The cell view's tag is an Integer flat index. It
 * is split into row and column using the fragment's numberOfColumns, and both values are stored on
 * the fragment before they are used. Outside multi-select mode the handler builds extras
 * describing the cell and any folder it holds, then starts ChooseCellContentActivity. In
 * multi-select mode it only passes the cell to toggleSelection. On the first normal tap a one-time
 * hint toast appears, controlled by a Prefs flag.
 */
package apps.ipsofacto.swiftopen.Settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import apps.ipsofacto.swiftopen.R;
import apps.ipsofacto.swiftopen.utils.FolderData;
import apps.ipsofacto.swiftopen.utils.Prefs;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler for one grid cell. Outside multi-select it opens ChooseCellContentActivity for
 * that cell. In multi-select it hands the cell to the fragment's toggleSelection instead.
 */
public class GridConfigFragment$2
        implements View.OnClickListener
{
    /**
     * Supplies mulSelecting, numberOfColumns and gridId, and receives the clicked position in
     * rowClicked and columnClicked.
     */
    public final  GridConfigFragment fragment;

    /**
     * May be null, which marks a cell without a folder. In that case the extras carry -1 for both
     * tableToLink and folderTime.
     */
    public final  FolderData folderData;
    /**
     * Only put into the extras when folderData is present and its table id is not -1.
     */
    public final  String folderName;
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;

    public GridConfigFragment$2(GridConfigFragment fragment, FolderData folderData, String folderName)
    {
        IncrementalChange change = $change;
        this.fragment = fragment;
        this.folderData = folderData;
        this.folderName = folderName;
        if ((change instanceof IncrementalChange)) {
            Object[] initArgs = (Object[])change._access$dispatch("init$args.([Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$2;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;Lapps/ipsofacto/swiftopen/utils/FolderData;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[] { null, fragment, folderData, folderName, new Object[0]  } );
            Object[] bodyArgs = (Object[])initArgs[0];
            bodyArgs[0] = this;
            change._access$dispatch("init$body.(Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment$2;Lapps/ipsofacto/swiftopen/Settings/GridConfigFragment;Lapps/ipsofacto/swiftopen/utils/FolderData;Ljava/lang/String;[Ljava/lang/Object;)V", bodyArgs);
        } else {}
    }

    @Override
    public void onClick(View view)
    {
        IncrementalChange change = $change;
        if ((change instanceof IncrementalChange)) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
        } else if (!this.fragment.mulSelecting) {
            // The hint flag is cleared right after the toast, so only a tap made while the flag is
            // still set shows it.
            if (Prefs.isShowAppsShortcutsLongclick(this.fragment.getActivity())) {
                Toast.makeText(this.fragment.getActivity(), this.fragment.getString(R.string.longclick), Toast.LENGTH_LONG).show();
                Prefs.setShowAppsShortcutsLongclick(this.fragment.getActivity(), false);
            }
            // The tag holds the cell's row-major index: row = index / numberOfColumns and column =
            // index % numberOfColumns. Example: tag 7 with 3 columns gives row 2, column 1. The
            // tag must be an Integer and numberOfColumns must not be zero.
            this.fragment.rowClicked = ((Integer)view.getTag() / this.fragment.numberOfColumns);
            this.fragment.columnClicked = ((Integer)view.getTag() % this.fragment.numberOfColumns);
            Intent intent = new Intent(this.fragment.getActivity(), ChooseCellContentActivity.class);
            Bundle extras = new Bundle();
            // This handler always sends forBorderDetector as false. The table, row and column
            // extras identify the cell being edited.
            extras.putBoolean("forBorderDetector", false);
            extras.putInt("table", this.fragment.gridId);
            extras.putInt("row", this.fragment.rowClicked);
            extras.putInt("column", this.fragment.columnClicked);
            if (folderData != null) {
                // tableToLink and folderTime are sent for every folder. name, allGrids and icon
                // are sent only for a folder whose table id is not -1.
                extras.putInt("tableToLink", this.folderData.getTableId());
                extras.putInt("folderTime", this.folderData.getTime());
                if (folderData.getTableId() != -1) {
                    extras.putString("name", folderName);
                    extras.putBoolean("allGrids", this.folderData.isAllGrids());
                    extras.putByteArray("icon", this.folderData.getIconByteArray());
                }
            } else {
                Log.d("spifa", "is not folder");
                // A cell without a folder gets -1 in both keys, the same value that getTableId is
                // checked against above.
                extras.putInt("tableToLink", -1);
                extras.putInt("folderTime", -1);
            }
            intent.putExtras(extras);
            // The activity is started through the fragment, and rowClicked and columnClicked stay
            // set on the fragment after this returns.
            this.fragment.startActivity(intent);
        } else {
            // This uses the same index split as the branch above. rowClicked and columnClicked are
            // stored on the fragment before toggleSelection runs.
            this.fragment.rowClicked = ((Integer)view.getTag() / this.fragment.numberOfColumns);
            this.fragment.columnClicked = ((Integer)view.getTag() % this.fragment.numberOfColumns);
            // In multi-select mode no activity is started. toggleSelection receives the tapped
            // view and its coordinates.
            GridConfigFragment.toggleSelection(this.fragment, view, this.fragment.rowClicked, this.fragment.columnClicked);
        }
    }

    // Instant Run: invokes superclass methods selected by the hash of their signature
    public static Object access$super(GridConfigFragment$2 instance, String methodSignature, Object... args)
    {
        // Dispatches on the String hashCode of the signature to the Object helpers below. A
        // signature that is not listed throws InstantReloadException.
        try {
            Object result;
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 1403628309:
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", methodSignature, Integer.valueOf(methodSignature.hashCode()), "apps/ipsofacto/swiftopen/Settings/GridConfigFragment$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The unchecked cast lets any throwable, checked or not, leave a method that declares
        // none.
        throw (T) thrown;
    }

    /**
     * Each super$ helper runs Object's own method and skips any override in this class.
     */
    private String super$toString()
    {
        return super.toString();
    }

    private void super$finalize() throws Throwable
    {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException
    {
        super.wait(timeout);
    }

    private Class super$getClass()
    {
        return super.getClass();
    }

    private int super$hashCode()
    {
        return super.hashCode();
    }

    private boolean super$equals(Object other)
    {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
