// Stand-in for zuo.biao.library.ui.AlertDialog (ZBLibrary), written from this app's call sites.
package zuo.biao.library.ui;

import android.content.Context;
import android.content.DialogInterface;

/** Message dialog with 确定 (and optionally 取消) that reports the pressed button with requestCode. */
public class AlertDialog extends android.app.AlertDialog {

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(int requestCode, boolean isPositive);
    }

    public AlertDialog(Context context, String title, String message, boolean showNegativeButton,
                       final int requestCode, final OnDialogButtonClickListener listener) {
        super(context);
        setTitle(title);
        setMessage(message);
        DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onDialogButtonClick(requestCode, which == BUTTON_POSITIVE);
                }
            }
        };
        setButton(BUTTON_POSITIVE, "确定", onClick);
        if (showNegativeButton) {
            setButton(BUTTON_NEGATIVE, "取消", onClick);
        }
    }
}
