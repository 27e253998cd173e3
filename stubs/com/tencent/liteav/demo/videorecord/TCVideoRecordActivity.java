/*
 * Stand-in for the recording screen of Tencent's UGC demo module (com.tencent.liteav.demo, not
 * served by Maven; the camera and encoder are native). A plain screen: "完成录制" writes a
 * recording file and its cover under the app's external files ("TXUGC") and hands them on to the
 * app's publish screen, with the extras it reads (publishtype "videotype", videopath, imgcover,
 * videoduration, retcode, descMsg).
 */
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TCVideoRecordActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("录制视频");
        root.addView(title);
        Button done = new Button(this);
        done.setText("完成录制");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishRecord();
            }
        });
        root.addView(done);
        setContentView(root);
    }

    private void finishRecord() {
        File dir = new File(getExternalFilesDir(null), "TXUGC");
        long now = System.currentTimeMillis();
        File video = new File(dir, "TXVideo_" + now + ".mp4");
        File cover = new File(dir, "TXVideo_" + now + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (OutputStream out = new FileOutputStream(video)) {
                out.write(("recording " + now).getBytes(StandardCharsets.UTF_8));
            }
            Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
            try (OutputStream out = new FileOutputStream(cover)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
        } catch (IOException e) {
            Toast.makeText(this, "录制失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".smallvideo.PublishActivity");
        intent.putExtra("publishtype", "videotype");
        intent.putExtra("videopath", video.getAbsolutePath());
        intent.putExtra("imgcover", cover.getAbsolutePath());
        intent.putExtra("videoduration", 0L);
        intent.putExtra("retcode", "0");
        intent.putExtra("descMsg", "record success");
        startActivity(intent);
        finish();
    }
}
