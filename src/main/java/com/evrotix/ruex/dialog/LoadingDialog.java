/*
 * Shows one blocking loading popup through a single static Dialog. The show methods build it on
 * first use, and dismiss discards it, so the next show builds a new one with the caller's context.
 * The popup ignores back presses and outside taps, so it stays up until dismiss is called.
 */
package com.evrotix.ruex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evrotix.ruex.R;

/**
 * 网络请求弹窗
 */
public class LoadingDialog {
    /**
     * Shared by every caller; null means no popup has been built yet or the last one was
     * discarded.
     */
    public static Dialog dialog;

    public static void show(Context mContext) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View view = View.inflate(mContext, R.layout.dialog_loading, null);
            dialog.setContentView(view);
        }
        // The context is cast to Activity, so any other kind of Context throws ClassCastException;
        // the finishing check keeps a window from being shown for a closing activity.
        if (!((Activity) mContext).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * The message is written only while a new dialog is being built; if a popup already exists,
     * its earlier text stays and this message is ignored.
     */
    public static void show(Context mContext, String message) {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.Dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            View view = View.inflate(mContext, R.layout.dialog_loading, null);
            TextView tv_message = view.findViewById(R.id.tv_request_status);
            tv_message.setText(message);
            dialog.setContentView(view);
        }
        if (!((Activity) mContext).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        // Also discards a dialog that was built but never shown, for example when show ran while
        // the activity was finishing, so the next show starts fresh.
        if (dialog != null && !dialog.isShowing()) {
            dialog = null;
        }
    }
}
