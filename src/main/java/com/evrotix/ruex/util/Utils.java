/*
 * Small stateless helpers for unit conversion, price text, location and package checks,
 * picture-selector input and bitmap bytes.
 */
package com.evrotix.ruex.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.evrotix.ruex.utils.LocationUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** A price without trailing zeros: "12.50" reads "12.5", "12.00" reads "12". */
    public static String replaceZero(String price) {
        if (price == null || price.isEmpty()) {
            return price;
        }
        try {
            // toPlainString stops whole numbers from turning into exponent form: 100 strips to
            // 1E+2 but still prints as 100.
            return new BigDecimal(price).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            // Text that is not a number comes back unchanged.
            return price;
        }
    }

    public static boolean isGPSEnable(Context context) {
        return LocationUtil.isLocationEnabled(context);
    }

    /** Whether an app with this package name is installed. */
    public static boolean isAvailable(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The picture urls as the picture selector's preview takes them. */
    public static List<LocalMedia> getLocalMedia(List<String> urls) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            // Only the path is set; every other media field keeps its default.
            media.setPath(url);
            medias.add(media);
        }
        return medias;
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling after compressing works because the bytes are already in the stream.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
