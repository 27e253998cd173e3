/*
 * Shows a permission notice as a borderless dialog. Its confirm text closes it, and its privacy
 * link opens the bundled privacy page in WebInfoActivity under a fixed title.
 */
package com.evrotix.ruex.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evrotix.ruex.R;
import com.evrotix.ruex.WebInfoActivity;

import java.util.Objects;

public class PermissionDescriptionDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permission, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireNonNull turns a missing dialog or window into an immediate NullPointerException
        // here, so the fragment must be shown as a dialog.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void bindView(View view) {
        TextView tv_conform = view.findViewById(R.id.tv_conform);
        tv_conform.setOnClickListener(v -> {
            // A plain dismiss commits the removal normally, so it must run before the host's state
            // has been saved.
            dismiss();
        });
        TextView tv_detail_privacy = view.findViewById(R.id.tv_detail_privacy);
        tv_detail_privacy.setOnClickListener(v -> {
            WebInfoActivity.start(getContext(), "file:///android_asset/html/privacy.html", "隐私政策");
        });
    }
}
