/*
 * Presents a bottom sheet with a cancel action and two share icons, and passes each icon tap to a
 * listener that the host sets through the setters. The sheet does no sharing itself; it inflates
 * the layout, wires the three clicks in bindViews and hands each share tap to its callback.
 */
package com.evrotix.ruex.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evrotix.ruex.R;

public class ShareBottomDialog extends BottomSheetDialogFragment {
    /**
     * Callback for the friend icon, called from a click handler and therefore on the main thread.
     */
    public interface OnFriendShareClickListener{
        void shareToFriend();
    }
    private OnFriendShareClickListener friendShareClickListener;
    public interface OnMomentShareClickListener{
        void shareToMoment();
    }
    private OnMomentShareClickListener momentShareClickListener;
    /**
     * Inflates without attaching to container because the fragment framework adds the returned
     * view itself; binding here means the listeners exist as soon as the view does.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_layout, container, false);
        bindViews(view);
        return view;
    }
    /**
     * Both listeners must be set before the sheet is shown. A share click whose listener is unset,
     * as after the sheet is recreated, does nothing.
     */
    private void bindViews(View dialogView) {
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        ImageView iv_wechat_friend = dialogView.findViewById(R.id.iv_wechat_friend);
        ImageView iv_wechat_moments = dialogView.findViewById(R.id.iv_wechat_moments);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses even after the host's state has been saved, where a plain dismiss
                // would throw; the cost is that this dismissal is not part of the saved state.
                dismissAllowingStateLoss();
            }
        });
        iv_wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (friendShareClickListener != null) {
                    friendShareClickListener.shareToFriend();
                }
            }
        });
        iv_wechat_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (momentShareClickListener != null) {
                    momentShareClickListener.shareToMoment();
                }
            }
        });
    }
    /**
     * Kept only in a plain field, so the callback is not part of the fragment's saved state.
     */
    public void setFriendShareClickListener(OnFriendShareClickListener friendShareClickListener) {
        this.friendShareClickListener = friendShareClickListener;
    }
    public void setMomentShareClickListener(OnMomentShareClickListener momentShareClickListener) {
        this.momentShareClickListener = momentShareClickListener;
    }
}
