/*
 * Stand-in for the lstutil utility library (not served): a plain confirm dialog. The listener set
 * last hears the choice.
 */
package com.songtao.lstutil.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtil {
    private static OnDialogConfirm onDialogConfirm;

    public interface OnDialogConfirm {
        void setConfirm();

        void setCancel();
    }

    public static void setOndialgConfirm(OnDialogConfirm listener) {
        onDialogConfirm = listener;
    }

    /** A message with OK and Cancel; cancelable says whether back or an outside tap closes it. */
    public static void showNormaldialog(Context context, String message, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onDialogConfirm != null) {
                        onDialogConfirm.setConfirm();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (onDialogConfirm != null) {
                        onDialogConfirm.setCancel();
                    }
                })
                .show();
    }
}
