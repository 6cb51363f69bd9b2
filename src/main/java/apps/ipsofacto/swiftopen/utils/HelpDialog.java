package apps.ipsofacto.swiftopen.utils;

import android.content.Context;

import apps.ipsofacto.swiftopen.R;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The help of one settings row: a dialog with the given text, shown as soon as it is created.
 */
public class HelpDialog {

    public HelpDialog(Context mContext, int helpText) {
        new MaterialDialog.Builder(mContext)
                .title(R.string.help_dialog_title)
                .content(helpText)
                .positiveText(R.string.positive_button_generic)
                .show();
    }
}
