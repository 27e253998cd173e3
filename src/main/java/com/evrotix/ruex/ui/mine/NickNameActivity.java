/*
 * Lets the user edit the nickname kept in local preferences. initView fills the field from the
 * stored value and puts the cursor after it. Saving trims the input, refuses an empty result with
 * a toast, and otherwise writes the value back and closes the screen. Views and clicks are
 * attached through ButterKnife annotations, so field and method names must stay in step with the
 * binding class.
 */
package com.evrotix.ruex.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.evrotix.ruex.R;
import com.evrotix.ruex.base.BaseActivity;
import com.evrotix.ruex.util.PreferenceHelper;

/**
 * 修改昵称
 * The nickname is kept under "nickname", where login stores it and PersonInfoActivity reads it.
 */
public class NickNameActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorWhite)
                .fitsSystemWindows(true)
                .init();
        tvTitle.setText("修改昵称");
        String nickname = PreferenceHelper.getValue(this, "nickname");
        etNickname.setText(nickname);
        // A selection equal to the text length puts the cursor after the last character: "Tom"
        // places it at 3.
        etNickname.setSelection(nickname.length());
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming first means input made only of spaces counts as empty and is refused.
                String nickname = etNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the local preference is written here; no request is made.
                PreferenceHelper.putValue(this, "nickname", nickname);
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
