/*
 * Opens the photo preview screen once storage permission is granted, with the app's DCIM directory
 * set as the place where previewed images are saved. It also builds timestamped file paths in that
 * same directory.
 */
package com.evrotix.ruex.utils;

import android.app.Activity;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrotix.ruex.GlobConstant;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImagePreviewUtils {

    /**
     * 图片预览方法
     * @param context
     * @param url
     * @param position
     */
    public static void previewImg(final Activity context, final List<String> url, final int position){
        // The preview is given a save directory, so storage access is requested first. If it is
        // denied, nothing opens.
        XXPermissions.with(context).constantRequest()
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean isAll) {
                File file = new File(GlobConstant.DCIM_DIR);
                BGAPhotoPreviewActivity.IntentBuilder builder = new BGAPhotoPreviewActivity.IntentBuilder(context).saveImgDir(file);
                // One URL uses single-photo mode. Several URLs use list mode starting at position,
                // which needs url to be an ArrayList because of the cast. An empty list opens the
                // preview with no photo set.
                if (url.size() == 1){
                    builder.previewPhoto((String) url.get(0));
                }else if (url.size() > 1)
                    builder.previewPhotos((ArrayList<String>) url) // 把图片链接集合传给 BGAPhotoPreviewActivity
                            .currentPosition(position);
                context.startActivity(builder.build());
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {

            }
        });
    }

    //生成拍照和预览后照片的保存路径
    public static String getCustomImageOutputPath(){
        long timestamp = System.currentTimeMillis();
        // Millisecond timestamps give names made of pacf, 8 date digits, an underscore, 9 time
        // digits and .jpg. Two calls in the same millisecond return the same path.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmssSSS");
        String date = format.format(new Date(timestamp));
        return GlobConstant.DCIM_DIR + File.separator + "pacf" + date + ".jpg";
    }
}
