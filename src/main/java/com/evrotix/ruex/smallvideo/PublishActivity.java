/*
 * Screen for composing a post that carries either a recorded video or a set of picked images,
 * chosen by the "publishtype" extra. On creation it shows the views for that mode and starts two
 * server requests: one for the topic list, which becomes tappable chips, and one for an upload
 * signature kept in a field. Pressing the post button checks the text and topic. Images are then
 * compressed and sent as files to the release endpoint after a fixed delay; a video is first
 * uploaded through TXUGCPublish with the signature, and the returned video and cover URLs are then
 * sent the same way. After a successful post the recording is either moved into the gallery
 * directory and registered with MediaStore, or deleted.
 */
package com.evrotix.ruex.smallvideo;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nanchen.compresshelper.CompressHelper;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.R;
import com.evrotix.ruex.bean.TopicBean;
import com.evrotix.ruex.smallvideo.videopublish.TXUGCPublish;
import com.evrotix.ruex.smallvideo.videopublish.TXUGCPublishTypeDef;
import com.evrotix.ruex.ui.activity.BaseActivity;
import com.evrotix.ruex.ui.activity.TopicListActivity;
import com.evrotix.ruex.utils.LoginOutUtils;
import com.songtao.lstutil.utils.ImageLoadUtil;
import com.songtao.lstutil.view.Loadingdialog;
import com.songtao.lstutil.view.NofastClickTextview;
import com.tencent.liteav.demo.common.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own delegate for the nine-photo grid, so add, delete and tap events on thumbnails
 * open the picker or preview screens, whose results come back through onActivityResult.
 */
public class PublishActivity extends BaseActivity implements BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_club_content)
    EditText etClubContent;
    @BindView(R.id.auto_flowlayout)
    AutoFlowLayout autoFlowlayout;
    @BindView(R.id.bga_fabusimgs)
    BGASortableNinePhotoLayout bgaFabusimgs;
    @BindView(R.id.img_videocover)
    ImageView imgVideocover;
    @BindView(R.id.rl_videocover)
    RelativeLayout rlVideocover;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_fabu)
    NofastClickTextview tvFabu;
    @BindView(R.id.tv_currentcity)
    TextView tvCurrentcity;
    @BindView(R.id.tv_current_topic)
    TextView tvCurrentTopic;

    @BindView(R.id.tv_canyuhuati)
    TextView tvCanyuhuati;
    /**
     * Holds "videotype" or "imgtype" from the launching intent; it decides which views onCreate
     * shows and which upload path the post button takes.
     */
    private String fabutype;
    /**
     * These request codes, together with GETTABNAME (103), are the values onActivityResult uses to
     * tell the picker, preview and topic-list results apart.
     */
    private static final int RC_CHOOSE_PHOTO = 100;
    private static final int RC_PHOTO_PREVIEW = 102;

    /**
     * Rebuilt with compressed copies on each image post, in grid order, and read by publish only
     * for type 2.
     */
    private List<File> files;//图片文件集合
    /**
     * In video mode videopath and imgcoverpath come from the intent; downloadRecord rewrites
     * videopath after moving the file.
     */
    private String videopath, imgcoverpath,topicname;
    private String topicid;
    /**
     * videourl and coverurl are filled from the upload result and signature by getsign; retCode
     * and descMsg are only forwarded to the preview screen.
     */
    private String videourl, coverurl, descMsg, signature,retCode;
    private TXUGCPublish mVideoPublish;
    private TXUGCPublish mTXugcPublish;
    private String mCosSignature;
    /**
     * Defaults to 0 when the extra is absent; it is passed to the preview and written as the
     * MediaStore DURATION.
     */
    private long videoduration;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_publish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before any annotated view field is touched below, or those fields are
        // still null.
        ButterKnife.bind(this);
        tvTopTitle.setText("发布动态");
        bgaFabusimgs.setDelegate(this);
        tvFabu.setVisibility(View.VISIBLE);
        mTXugcPublish = new TXUGCPublish(this);
        Intent intent = getIntent();
        fabutype = intent.getStringExtra("publishtype");
        // The intent must carry "publishtype"; a value other than these two leaves the layout
        // defaults, and the post button then stops after its text and topic checks.
        if (fabutype.equals("videotype")) {//视频
            bgaFabusimgs.setVisibility(View.GONE);
            rlVideocover.setVisibility(View.VISIBLE);
            checkbox.setVisibility(View.VISIBLE);
            videopath = intent.getStringExtra("videopath");
            imgcoverpath = intent.getStringExtra("imgcover");
            retCode = intent.getStringExtra("retcode");
            descMsg = intent.getStringExtra("descMsg");
            videoduration = intent.getLongExtra("videoduration", 0);
            LogUtils.i("视频路径:" + videopath);
            ImageLoadUtil.loadImage(this, imgcoverpath, imgVideocover);
        } else if (fabutype.equals("imgtype")) {//图片
            bgaFabusimgs.setVisibility(View.VISIBLE);
            rlVideocover.setVisibility(View.GONE);
            checkbox.setVisibility(View.GONE);
            ArrayList<String> imgpath = intent.getStringArrayListExtra("imgpath");
            // The grid is only filled when the list is non-empty, so a missing extra leaves it
            // empty with just the add cell.
            if (imgpath != null && imgpath.size() > 0) {
                bgaFabusimgs.setData(imgpath);
            }
        }

        // Both requests run at once and finish in either order; a signature that has not arrived
        // yet is handled in publishToTectent.
        getTopicList();//获取话题list
        getsign();//获取签名
    }

    /**
     * Opens the preview screen through an implicit action, passing type 4 and the recording's
     * result code, message, path and duration; the cover extra is added only when a cover path is
     * known.
     */
    private void startPreviewActivity() {
        Intent intent = new Intent();
        intent.setAction("com.evrotix.ruex.smallvideo.TCVideoPreviewActivity");
        intent.putExtra("type", 4);
        intent.putExtra("result", retCode);
        intent.putExtra("descmsg", descMsg);
        intent.putExtra("path", videopath);
        if (imgcoverpath != null) {
            intent.putExtra("coverpath", imgcoverpath);
        }
        intent.putExtra("duration", videoduration);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    //获取网络上话题列表
    private void getTopicList() {
        // When offline no chips are built, so no topic can be chosen from this screen and the post
        // button refuses with its topic message.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        // The dialog is closed at the top of both callbacks, so a parse failure later in onSuccess
        // still leaves it dismissed.
        Loadingdialog.show(PublishActivity.this);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post("https://api.service.example/api/theme")
                .params("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Loadingdialog.dismiss();
                LogUtils.i("话题列表:" + response.body());
                try {
                    JSONObject obj = new JSONObject(response.body());
                    if (obj.has("code")) {
                        String code = obj.getString("code");
                        switch (code) {
                            case "1":
                                final TopicBean topicbean = GsonUtils.fromJson(response.body(), TopicBean.class);
                                final List<TopicBean.DataBeanX.DataBean> topics = topicbean.getData().getData();
                                LogUtils.i("data1:" + topics.size());
                                // Appends a synthetic "+更多" entry, whose index is topics.size() -
                                // 1 after the add; the adapter uses that index to colour it and to
                                // route its tap. Example: 5 server topics give 6 chips, and
                                // position 5 is the extra one.
                                topics.add(new TopicBean.DataBeanX.DataBean("+更多"));
                                autoFlowlayout.setAdapter(new FlowAdapter(topics) {
                                    @Override
                                    public View getView(final int position) {
                                        final TopicBean.DataBeanX.DataBean dataBean = topics.get(position);
                                        View view = View.inflate(PublishActivity.this, R.layout.item_autolayout, null);
                                        TextView tvTopic = view.findViewById(R.id.tv_item_topic);

                                        // The same last-index test appears here for colour and
                                        // below for the tap, so both stay tied to the appended
                                        // entry.
                                        if (position == topics.size() - 1) {
                                            tvTopic.setTextColor(getResources().getColor(R.color.theme));
                                        } else {
                                            tvTopic.setTextColor(getResources().getColor(R.color.gray_7));
                                        }
                                        tvTopic.setText(dataBean.getName());
                                        tvTopic.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The last chip opens TopicListActivity with
                                                // GETTABNAME after storing "isfrompublish" in shared
                                                // preferences; any other chip selects its own topic
                                                // in place.
                                                if (position == topics.size() - 1) {
                                                    //跳转到话题列表界面
                                                    SPUtils.getInstance().put("isfrompublish", true);
                                                    Intent intent = new Intent(PublishActivity.this, TopicListActivity.class);
                                                    startActivityForResult(intent, GETTABNAME);
                                                } else {
                                                    topicname = dataBean.getName();
                                                    // The numeric id is turned into a string because
                                                    // topicid is checked with TextUtils.isEmpty and sent
                                                    // as theme_id.
                                                    topicid = "" + dataBean.getId();
                                                    tvCurrentTopic.setText(topicname);
                                                    tvCanyuhuati.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                        return view;
                                    }
                                });
                                break;
                            // Code "401" sends the user through the re-login flow instead of
                            // showing a message.
                            case "401":
                                LoginOutUtils.reLogin(PublishActivity.this);
                                break;
                            default:
                                if (obj.has("msg")) {
                                    ToastUtils.showLong(obj.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request closes the dialog and logs the HTTP code without telling the
                // user.
                Loadingdialog.dismiss();
                LogUtils.e("接口出错:" + response.code());
            }
        });

    }

    //设置edittext内容
    private void setEdittextContent(String topic) {
        // Puts the topic at the start of the text box while keeping the user's own words. A text
        // that starts and ends with "#" counts as topic only and is dropped; otherwise, if it
        // contains "#", only the part after the last "#" is kept. Example: "#a#hello" splits into
        // "", "a", "hello", so the box becomes the topic followed by "hello".
        String etcontent = etClubContent.getText().toString().trim();
        if (etcontent.startsWith("#") && etcontent.endsWith("#")) {
            etcontent = "";
        } else {
            if (etcontent.contains("#")) {
                String[] split = etcontent.split("#");
                etcontent = split[split.length - 1];
            }
        }
        etClubContent.setText(topic);
        etClubContent.getEditableText().append(etcontent);
    }

    @OnClick({R.id.img_top_back, R.id.img_videocover, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                // Back discards the recorded video and cover files before closing the screen.
                deleteVideo();
                break;
            case R.id.img_videocover:
                //视频预览
                startPreviewActivity();
                break;
            case R.id.tv_fabu:
                // The text is trimmed, so input made only of whitespace is rejected as empty.
                final String content = etClubContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong("请输入发布内容");
                    return;
                }
                // topicid is set only by tapping a chip or by a topic-list result, so a post
                // cannot go out without one of those.
                if (TextUtils.isEmpty(topicid)) {
                    ToastUtils.showShort("请选择话题");
                    return;
                }
                if (fabutype.equals("imgtype")) {//图片
                    if (bgaFabusimgs.getData().size() < 1) {
                        ToastUtils.showLong("请选择图片");
                        return;
                    }
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(getString(R.string.neterror));
                        return;
                    }
                    //压缩选中的图片
                    files = new ArrayList<>();
                    ArrayList<String> imgdata = bgaFabusimgs.getData();
                    for (int i = 0; i < imgdata.size(); i++) {
                        File newfile = CompressHelper.getDefault(this).compressToFile(new File(imgdata.get(i)));
                        files.add(newfile);
                    }

                    Loadingdialog.show(PublishActivity.this, "发布中...");
                    // publish runs 2000 ms after the dialog appears and reads the files list built
                    // just above.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            publish(2, content);
                        }
                    }, 2000);
                } else if (fabutype.equals("videotype")) {//视频
                    if (TextUtils.isEmpty(videopath)) {
                        ToastUtils.showLong("请选择视频");
                        return;
                    }
                    // A video is not posted directly: it is uploaded first, and publish(1) runs
                    // from the upload callback.
                    publishToTectent(content);
                }
                break;

        }
    }

    /**
     * Uploads the local video and cover with the stored signature, then posts through publish(1)
     * once both returned URLs are non-empty.
     */
    private void publishToTectent(final String contents) {
        // With no signature yet, the user is told to retry and a new request is fired, so a later
        // press can go through.
        if (TextUtils.isEmpty(signature)) {
            ToastUtils.showShort("签名获取中，请稍后重试");
            getsign();
            return;
        }
        Loadingdialog.show(PublishActivity.this, "发布中...");
        // The listener is set again on each call, so only the latest post's callbacks react to the
        // result.
        mTXugcPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener() {
            @Override
            public void onPublishProgress(long uploadBytes, long totalBytes) {
                LogUtils.i("onPublishProgress [" + uploadBytes + "/" + totalBytes + "]");
            }

            @Override
            public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
                // retCode 0 means the upload worked; if either URL comes back empty the dialog is
                // closed but nothing is posted.
                if (result.retCode == 0) {
                    Loadingdialog.dismiss();
                    videourl = result.videoURL;
                    coverurl = result.coverURL;
                    if (!TextUtils.isEmpty(videourl) && !TextUtils.isEmpty(coverurl)) {
                        publish(1, contents);
                    }
                } else {
                    Loadingdialog.dismiss();
                    // Network failures are recognised by the exception class names that appear in
                    // the result message text.
                    if (result.descMsg.contains("java.net.UnknownHostException") || result.descMsg.contains("java.net.ConnectException")) {
                        Toast.makeText(PublishActivity.this, "网络连接断开，视频上传失败" + result.descMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PublishActivity.this, "发布失败，errCode = " + result.retCode + ", msg = " + result.descMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        // Reads the signature field set by getsign(). That request starts in onCreate; while the
        // field is still empty, this method requests it again and returns early.
        param.signature = signature;                               // 点播工程的签名
        param.videoPath = videopath;  // 本地录制的视频存储下来的文件
        param.coverPath = imgcoverpath;
        mTXugcPublish.publishVideo(param);
    }

    /**
     * Requests the upload signature. Only code "1" with a non-empty "msg" sets the field; "401"
     * leaves it unchanged with no message, and other codes show "msg" as a toast.
     */
    public void getsign() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(getString(R.string.neterror));
            return;
        }
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post("https://api.service.example/api/signature")
                .params("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("获取签名:" + response.body());
                try {
                    JSONObject obj = new JSONObject(response.body());
                    if (obj.has("code")) {
                        String code = obj.getString("code");
                        switch (code) {
                            case "1":
                                if (obj.has("msg")) {
                                    String msg = obj.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        signature = msg;
                                    }

                                }
                                break;
                            case "401":
                                break;
                            default:
                                if (obj.has("msg")) {
                                    ToastUtils.showLong(obj.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The loading dialog is global, so this also closes one shown by getTopicList if
                // that request is still in flight.
                Loadingdialog.dismiss();
            }
        });
    }


    //发布动态(视频动态在上传回调里调用)
    private void publish(int type, String contents) {
        // The button stays disabled while the request is outstanding; the success, parse-failure
        // and error paths each re-enable it.
        tvFabu.setEnabled(false);
        LogUtils.i("type:" + type + ",contents:" + contents + ",topicid:" + topicid);
        String token = SPUtils.getInstance().getString("token");
        PostRequest request = OkGo.post("https://api.service.example/api/talks/release").params("token", token)
                .params("type", type)
                .params("contents", contents)
                .params("theme_id", topicid);
        if (type == 2) {//图片
            // Example: three images become multipart parts paths[0], paths[1] and paths[2], in
            // grid order.
            for (int i = 0; i < files.size(); i++) {
                request.params("paths[" + i + "]", files.get(i));
            }
        }
        if (type == 1) {//视频
            request.params("paths[0]", coverurl);//视频封面
            request.params("paths[1]", videourl);//视频路径
        }

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                tvFabu.setEnabled(true);
                Loadingdialog.dismiss();
                LogUtils.i("发布:" + response.body());
                try {
                    JSONObject obj = new JSONObject(response.body());
                    if (obj.has("code")) {
                        String code = obj.getString("code");
                        switch (code) {
                            case "1":
                                if (obj.has("msg")) {
                                    ToastUtils.showLong(obj.getString("msg"));
                                }
                                // A checked box keeps the recording by moving it into the gallery;
                                // otherwise deleteVideo removes the video and cover and also calls
                                // finish.
                                if (checkbox.isChecked()) {//需要保存到本地
                                    downloadRecord();
                                } else {
                                    //直接删除录制视频和封面cover
                                    deleteVideo();
                                }

                                // The 500 ms delay lets the success toast and the gallery work
                                // start before the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 500);

                                break;
                            // Code "2" shows nothing; the button and dialog were already reset at
                            // the top of this callback.
                            case "2":
                                break;
                            default:
                                if (obj.has("msg")) {
                                    ToastUtils.showLong(obj.getString("msg"));
                                }
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Loadingdialog.dismiss();
                    tvFabu.setEnabled(true);
                    ToastUtils.showLong("上传失败:" + response.code());
                    LogUtils.e("上传失败:" + response.code());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Loadingdialog.dismiss();
                tvFabu.setEnabled(true);
                ToastUtils.showLong("上传失败:" + response.code());
                LogUtils.e("上传失败:" + response.code());
            }
        });
    }

    //删除录制的视频和图片
    private void deleteVideo() {
        // Removes the recorded cover and video paths from storage, then closes the screen; the
        // back button and a post without saving both call it.
        FileUtils.deleteFile(imgcoverpath);
        FileUtils.deleteFile(videopath);
        finish();
    }

    //保存到本地相册目录
    private void downloadRecord() {
        // Moves the recording into the gallery directory under the same file name and registers it
        // with MediaStore. If the source file is gone, it does nothing and shows no message.
        File videofile = new File(videopath);
        if (videofile.exists()) {
            try {
                File finaloutputFile = new File(GlobConstant.DCIM_DIR + File.separator + videofile.getName());
                // renameTo returns false, for example when the target directory does not exist,
                // and then nothing is registered.
                if (!videofile.renameTo(finaloutputFile)) {
                    ToastUtils.showShort("视频保存失败");
                    return;
                }
                // videopath is updated so the toast shows the new location and the MediaStore DATA
                // value matches the path queried in insertVideoThumb.
                videopath = finaloutputFile.getAbsolutePath();

                ContentValues values = initCommonContentValues(finaloutputFile);
                // DATE_TAKEN is stored in milliseconds, while the common values store DATE_ADDED
                // and DATE_MODIFIED in seconds, following the MediaStore column units.
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                values.put(MediaStore.Video.Media.DURATION, videoduration);
                this.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // The thumbnail is inserted after the video row, because it needs that row's _ID,
                // which insertVideoThumb finds by path.
                insertVideoThumb(finaloutputFile.getPath(), imgcoverpath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached once the source file exists and the move has not failed, including when
            // registration threw and the error was only printed.
            ToastUtils.showShort("视频已保存到:" + videopath);
        }
    }

    /**
     * Builds the MediaStore columns shared by media rows: name as title and display name, absolute
     * path, byte size, and add and modify times in seconds (milliseconds divided by 1000).
     */
    private static ContentValues initCommonContentValues(File file) {
        ContentValues values = new ContentValues();
        final long current = System.currentTimeMillis() / 1000;
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, current);
        values.put(MediaStore.MediaColumns.DATE_ADDED, current);
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return values;
    }

    /**
     * Links the cover image to the gallery row of the video. It finds the row whose DATA equals
     * videoPath and uses only the first match; with no row, no thumbnail is inserted.
     */
    private void insertVideoThumb(String videoPath, String coverPath) {
        ContentResolver resolver = getContentResolver();
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media._ID},
                String.format("%s = ?", MediaStore.MediaColumns.DATA), new String[]{videoPath}, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String videoId = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                ContentValues thumbValues = new ContentValues();
                thumbValues.put(MediaStore.MediaColumns.DATA, coverPath);
                thumbValues.put(MediaStore.Video.Thumbnails.VIDEO_ID, videoId);
                thumbValues.put(MediaStore.Video.Thumbnails.KIND, MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only decoding reads the image size without allocating pixels, so
                // decodeFile returns null here and only options carries results.
                options.inJustDecodeBounds = true;
                Bitmap thumbBitmap = BitmapFactory.decodeFile(coverPath, options);
                // Width and height are written only when the file could be read as an image;
                // otherwise the thumbnail row goes in without them.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    thumbValues.put(MediaStore.Video.Thumbnails.WIDTH, options.outWidth);
                    thumbValues.put(MediaStore.Video.Thumbnails.HEIGHT, options.outHeight);
                }
                if (thumbBitmap != null) {
                    if (!thumbBitmap.isRecycled()) {
                        thumbBitmap.recycle();
                    }
                }
                resolver.insert(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, thumbValues);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
    }


    /**
     * Request code for TopicListActivity, kept distinct from 100 and 102 so onActivityResult can
     * route it.
     */
    private static final int GETTABNAME = 103;


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // Photos taken with the camera from the picker are saved under this directory on the SD
        // card root.
        File takePhotoDir = new File(GlobConstant.SDCARD_DIR, "pacf"+ File.separator +"image");
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(takePhotoDir)
                .maxChooseCount(bgaFabusimgs.getMaxItemCount()-bgaFabusimgs.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build(), RC_CHOOSE_PHOTO);
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only the grid entry; files is rebuilt from the grid on the next post.
        sortableNinePhotoLayout.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // The preview shows every current photo, all marked selected, and its result replaces the
        // grid contents in onActivityResult.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(sortableNinePhotoLayout.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, of any request, change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                // Picker results are appended to the existing thumbnails, while preview results
                // replace the whole set.
                bgaFabusimgs.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            } else if (requestCode == RC_PHOTO_PREVIEW) {
                bgaFabusimgs.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
            }

            //填充选择的话题
            if (requestCode == GETTABNAME) {
                // The topic list returns the id as a string extra, which matches how chip taps
                // store topicid.
                if (data!=null){
                    topicname = data.getStringExtra("topicname");
                    topicid = data.getStringExtra("topicid");
                    LogUtils.i("选择的话题是:"+topicname+","+topicid);
                    tvCurrentTopic.setText(topicname);
                    tvCanyuhuati.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing, so it does not outlive the screen when a
        // request is pending.
        Loadingdialog.dismiss();

    }

}
