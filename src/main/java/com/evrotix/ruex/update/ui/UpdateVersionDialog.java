/*
 * Shows a two-button alert for an available update and, on confirm, passes its address to
 * whichever app can view it.
 */
package com.evrotix.ruex.update.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evrotix.ruex.update.UpdateBean;

/**
 * Tells of a newer version of the app: its name and what is new. "立即更新" opens its download
 * address, "以后再说" closes the dialog.
 */
public class UpdateVersionDialog {

    public static void show(Activity activity, UpdateBean updateBean) {
        // No dialog appears for a missing activity or update, or for an activity already
        // finishing, where showing a window can fail.
        if (activity == null || activity.isFinishing() || updateBean == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + updateBean.getVersion_name())
                .setMessage(updateBean.getContent())
                .setNegativeButton("以后再说", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("立即更新", (dialog, which) -> {
                    dialog.dismiss();
                    // With no address, the dialog simply closes.
                    if (TextUtils.isEmpty(updateBean.getUrl())) {
                        return;
                    }
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getUrl())));
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "没有可以下载新版本的应用", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }
}
