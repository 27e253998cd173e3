/*
 * Shows a five-tab feed screen: a ViewPager of five child fragments, a row of five text labels
 * that act as tabs, and a publish button that offers video recording or picking several images.
 * initView inflates the layout and binds the views, and initdata relies on those bound views when
 * it builds the child list and attaches the pager. Swiping the pager and tapping a label both end
 * in resetText, which restyles the labels and moves the pager, so the labels and the page stay in
 * step. Picked images come back through onActivityResult under RC_CHOOSE_PHOTO and are passed on
 * to PublishActivity, and onDestroyView releases the bindings made in initView.
 */
package com.evrotix.ruex.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrotix.ruex.GlobConstant;
import com.evrotix.ruex.R;
import com.evrotix.ruex.adapter.FragmentAdapter;
import com.evrotix.ruex.smallvideo.PublishActivity;
import com.evrotix.ruex.ui.fragment.childfragment.DarenFragment;
import com.evrotix.ruex.ui.fragment.childfragment.FoodFragment;
import com.evrotix.ruex.ui.fragment.childfragment.GuanZhuFragment;
import com.evrotix.ruex.ui.fragment.childfragment.HotFragment;
import com.evrotix.ruex.ui.fragment.childfragment.TravelFragment;
import com.songtao.lstutil.view.BottomDialog;
import com.songtao.lstutil.view.Loadingdialog;
import com.tencent.liteav.demo.videoediter.TCVideoEditChooseActivity;
import com.tencent.liteav.demo.videorecord.TCVideoRecordActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SayFragment extends BaseFragment{
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_daren)
    TextView tvDaren;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.tv_traval)
    TextView tvTraval;
    @BindView(R.id.viewpager_say)
    ViewPager viewpager;
    /**
     * Child pages in tab order. Index i here must match the label that resetText(i) highlights and
     * the label that onViewClicked maps to i, so reordering pages means changing all three
     * together.
     */
    private List<com.evrotix.ruex.ui.fragment.childfragment.BaseFragment> list;
    @BindView(R.id.img_fabu)
    ImageView imgFabu;
    /**
     * Request code handed to startActivityForResult in selectPicture and checked in
     * onActivityResult to recognise the picker's result.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    @BindView(R.id.ll_fabutype)
            LinearLayout llfabuType;
    /**
     * Set by ButterKnife.bind in initView. onDestroyView unbinds it and sets it to null, so a
     * later onDestroyView skips the unbind.
     */
    private Unbinder unbinder;
    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_say, null);
        unbinder = ButterKnife.bind(this, view);
        // The pager starts on page 0, so the Hot label starts with the same selected, 18sp style
        // that resetText(0) gives it.
        tvHot.setSelected(true);
        tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        return view;
    }

    @Override
    public void initdata() {
        list = new ArrayList<>();
        list.add(new HotFragment());
        list.add(new GuanZhuFragment());
        list.add(new DarenFragment());
        list.add(new FoodFragment());
        list.add(new TravelFragment());
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows this fragment.
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), list);
        viewpager.setAdapter(adapter);
        // Only page selection matters here. A swipe to page 2 calls resetText(2), which highlights
        // the Daren label and then calls setCurrentItem(2) on the page that is already current,
        // which does not move the pager again.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                resetText(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }
    /**
     * Each label maps to its page index in the same order as list, from tv_hot as 0 to tv_traval
     * as 4. img_fabu opens a bottom sheet, while img_fabu_picture and img_fabu_video open their
     * activities straight away.
     */
    @OnClick({R.id.tv_hot, R.id.tv_guanzhu, R.id.tv_daren, R.id.tv_food, R.id.tv_traval,R.id.img_fabu,R.id.img_fabu_video,R.id.img_fabu_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hot:
                    resetText(0);
                break;
            case R.id.tv_guanzhu:
                    resetText(1);
                break;
            case R.id.tv_daren:
                    resetText(2);
                break;
            case R.id.tv_food:
                    resetText(3);
                break;
            case R.id.tv_traval:
                    resetText(4);
                break;
            case R.id.img_fabu:
                // The sheet's first option leads to recordVideo and its second to selectPicture,
                // through the listener registered next.
                BottomDialog.showBottomDialog(context,"视频","图文","","#21C68A","#21C68A","");
                // The listener is set through a static method on BottomDialog, not on a dialog
                // instance.
                BottomDialog.setOnBottomDilogClick(new BottomDialog.OnBottomDilogClick() {
                    @Override
                    public void setTitle1() {
                        recordVideo();
                    }

                    @Override
                    public void setTitle2() {
                        selectPicture();
                    }

                    @Override
                    public void setTitle3() {
                        ActivityUtils.startActivity(TCVideoEditChooseActivity.class);
                    }
                });
                break;
            case R.id.img_fabu_picture:
                Intent intent = new Intent(context, TCVideoEditChooseActivity.class);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.img_fabu_video:
                ActivityUtils.startActivity(TCVideoRecordActivity.class);
                break;
            default:
                break;
        }
    }
    /**
     * Requests camera, storage, audio and phone-state permissions, then opens the recorder. The
     * recorder is started only when camera and audio are granted.
     */
    private void recordVideo() {
        //请求所需的权限
        XXPermissions.with(context)
                .constantRequest()
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    // granted holds only the permissions that were allowed, so camera and audio
                    // are checked one by one. A denied storage or phone-state permission does not
                    // stop the recorder from opening.
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (granted.contains(Permission.CAMERA) && granted.contains(Permission.RECORD_AUDIO)) {
                            ActivityUtils.startActivity(TCVideoRecordActivity.class);
                        }
                    }
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick is true when the denial is permanent, so the toast asking the user
                        // to turn on the camera and storage permissions appears only then. An
                        // ordinary denial shows nothing.
                        if (quick) {
                            ToastUtils.showLong("请打开APP拍照和存储权限");
                        }
                    }
                });
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        //请求所需的权限
        XXPermissions.with(context)
                .constantRequest()
                .permission(Permission.CAMERA)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Photos taken from inside the picker are saved under pacf/image in
                        // GlobConstant.SDCARD_DIR.
                        File cameraFiles = new File(GlobConstant.SDCARD_DIR, "pacf/image");
                        // Allows up to 9 images with nothing preselected. Unlike recordVideo, no
                        // single permission is checked before the picker opens.
                        Intent intent = new BGAPhotoPickerActivity.IntentBuilder(context)
                                .cameraFileDir(cameraFiles)
                                .maxChooseCount(9)
                                .selectedPhotos(null)
                                .pauseOnScroll(false)
                                .build();
                        // Started from the fragment, so the picker's result is delivered to this
                        // fragment's onActivityResult and not only to the host activity.
                        startActivityForResult(intent, RC_CHOOSE_PHOTO);
                    }
                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick, or a result with any other request code, does nothing here after the
        // super call.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = BGAPhotoPickerActivity.getSelectedPhotos(data);
            LogUtils.i("选择的图片个数:"+selectedPhotos.size());
            Intent intent = new Intent(context,PublishActivity.class);
            // The extras publishtype (value imgtype) and imgpath (the list of selected paths) are
            // what this screen hands to PublishActivity.
            intent.putExtra("publishtype","imgtype");
            intent.putExtra("imgpath",selectedPhotos);
            ActivityUtils.startActivity(intent);

        }
    }

    /**
     * Resets all five labels to unselected 14sp, then styles only the label at position as
     * selected 18sp and moves the pager there. For example, position 3 highlights tvFood and shows
     * FoodFragment. For a position outside 0 to 4, no label is highlighted, but setCurrentItem is
     * still called and the pager clamps the index to its page range.
     */
    private void resetText(int position) {
        tvFood.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvFood.setSelected(false);
        tvTraval.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTraval.setSelected(false);
        tvGuanzhu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvGuanzhu.setSelected(false);
        tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvHot.setSelected(false);
        tvDaren.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDaren.setSelected(false);
        switch (position) {
            case 0:
                tvHot.setSelected(true);
                tvHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 1:
                tvGuanzhu.setSelected(true);
                tvGuanzhu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 2:
                tvDaren.setSelected(true);
                tvDaren.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 3:
                tvFood.setSelected(true);
                tvFood.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 4:
                tvTraval.setSelected(true);
                tvTraval.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            default:
                break;
        }
        viewpager.setCurrentItem(position);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the Loadingdialog helper through its static call as the view is torn down.
        Loadingdialog.dismiss();
        // After unbind the bound view fields must not be used until initView binds them again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
