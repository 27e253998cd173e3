/*
 * Stand-in for the video choosing screen of Tencent's UGC demo module (com.tencent.liteav.demo,
 * not served by Maven; the editor is native). A plain list of the .mp4 files in the device's DCIM
 * and Movies folders; a tap copies the chosen file (the "edited" video, which the publish screen
 * may delete) and writes a cover for it under the app's external files ("TXUGC"), and hands both
 * on to the app's publish screen, with the extras it reads (publishtype "videotype", videopath,
 * imgcover, videoduration, retcode, descMsg).
 */
package com.tencent.liteav.demo.videoediter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TCVideoEditChooseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("选择视频");
        root.addView(title);
        int count = 0;
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
            if (files == null) {
                continue;
            }
            for (final File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    TextView row = new TextView(this);
                    row.setText(file.getName());
                    row.setPadding(0, 24, 0, 24);
                    row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            choose(file);
                        }
                    });
                    root.addView(row);
                    count++;
                }
            }
        }
        if (count == 0) {
            TextView empty = new TextView(this);
            empty.setText("没有视频");
            root.addView(empty);
        }
        setContentView(root);
    }

    private void choose(File video) {
        File dir = new File(getExternalFilesDir(null), "TXUGC");
        long now = System.currentTimeMillis();
        File edited = new File(dir, "TXVideo_" + now + ".mp4");
        File cover = new File(dir, "TXVideo_" + now + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (InputStream in = new FileInputStream(video); OutputStream out = new FileOutputStream(edited)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
            try (OutputStream out = new FileOutputStream(cover)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException e) {
            Toast.makeText(this, "视频处理失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".smallvideo.PublishActivity");
        intent.putExtra("publishtype", "videotype");
        intent.putExtra("videopath", edited.getAbsolutePath());
        intent.putExtra("imgcover", cover.getAbsolutePath());
        intent.putExtra("videoduration", 0L);
        intent.putExtra("retcode", "0");
        intent.putExtra("descMsg", "edit choose success");
        startActivity(intent);
        finish();
    }
}
