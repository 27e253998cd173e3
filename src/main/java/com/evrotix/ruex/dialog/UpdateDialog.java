/*
 * Shows an update prompt as a dialog fragment with no title bar and a see-through window, and
 * dismisses it when the close icon is tapped.
 */
package com.evrotix.ruex.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evrotix.ruex.R;

public class UpdateDialog extends DialogFragment {
    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_update, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getDialog() is used without a null check, so this fragment must be shown as a dialog
        // rather than embedded in a layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A zero ARGB colour is fully transparent, so only the layout's own drawing shows and no
        // default window frame surrounds it.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    private void bindView(View view) {
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
    }
}
