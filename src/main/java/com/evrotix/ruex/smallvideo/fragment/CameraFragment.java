/*
 * Fragment whose only bound view is rlCamera. getLayoutId inflates the layout without a parent and
 * binds fields into it, loadData writes a log line, and initView and initImmersionBar leave the
 * screen as the layout defines it.
 */
package com.evrotix.ruex.smallvideo.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.evrotix.ruex.R;
import com.evrotix.ruex.ui.fragment.childfragment.BaseFragment;

public class CameraFragment extends BaseFragment {

    @BindView(R.id.rl_camera)
    RelativeLayout rlCamera;

    @Override
    protected View getLayoutId() {
        View view = View.inflate(context, R.layout.fragment_camera,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initView() {
        
    }

    @Override
    protected void loadData() {
        LogUtils.e("相机页面");
    }

    @Override
    public void initImmersionBar() {

    }

}
