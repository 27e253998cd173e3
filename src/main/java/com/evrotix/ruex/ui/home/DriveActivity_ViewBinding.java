/*
 * Connects DriveActivity's fields and clicks to the views under a root. The constructor looks up
 * each view by id, stores the title and image in the activity, and points both clickable views at
 * onViewClicked. unbind undoes all of this exactly once. The two view fields exist only so that
 * unbind can remove the listeners set on them.
 */
package com.evrotix.ruex.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrotix.ruex.R;

public class DriveActivity_ViewBinding implements Unbinder {
    private DriveActivity target;

    private View view7f080137;
    private View view7f0800ac;

    @UiThread
    public DriveActivity_ViewBinding(DriveActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriveActivity_ViewBinding(final DriveActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is of another type, and names the field in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDrive = Utils.findRequiredViewAsType(source, R.id.iv_drive, "field 'ivDrive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f080137 = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a quick double tap cannot finish the screen or open the dialer twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click, "method 'onViewClicked'");
        view7f0800ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DriveActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivDrive = null;

        // Removing the listeners drops each view's reference to an anonymous listener that
        // captures the activity.
        view7f080137.setOnClickListener(null);
        view7f080137 = null;
        view7f0800ac.setOnClickListener(null);
        view7f0800ac = null;
    }
}
