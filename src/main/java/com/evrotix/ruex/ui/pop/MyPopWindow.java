/*
 * A PopupWindow whose content is a vertical list of text rows inside a scroll view, built in code
 * rather than from a layout. The constructor makes it full width, as tall as its rows, focusable
 * and responsive to outside touches. setItems rebuilds the rows and ties each to its index. A tap
 * goes to whichever listener is set at that moment. Callers fill the rows and may set the
 * listener, then call showPopupWindow.
 */
package com.evrotix.ruex.ui.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrotix.ruex.R;
import com.evrotix.ruex.util.Utils;

import java.util.List;

/**
 * A drop-down list under an anchor view: one row per item, a tap reports the row's position to
 * the listener set with setSelectItem. The caller dismisses it.
 */
public class MyPopWindow extends PopupWindow {

    private final Context context;
    private final LinearLayout llItems;
    private OnSelectItemListener selectItemListener;

    public MyPopWindow(Context context) {
        super(context);
        this.context = context;
        llItems = new LinearLayout(context);
        llItems.setOrientation(LinearLayout.VERTICAL);
        llItems.setBackgroundColor(Color.WHITE);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(llItems);
        // The ScrollView lets the rows scroll when they are taller than the space below the
        // anchor.
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Replaces the rows with one row per item. */
    public void setItems(List<String> items) {
        llItems.removeAllViews();
        // 12dp in pixels. Rows get twice that at the sides and once at top and bottom, so 24dp
        // left and right and 12dp above and below.
        int padding = Utils.dip2px(context, 12);
        for (int i = 0; i < items.size(); i++) {
            // Copied to a final local so each click lambda captures its own row index.
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(ContextCompat.getColor(context, R.color.colorFont3));
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(v -> {
                // The listener is read at tap time, so setSelectItem may be called before or after
                // setItems. With no listener set, a tap does nothing.
                if (selectItemListener != null) {
                    selectItemListener.onSelectItem(position);
                }
            });
            llItems.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** The colour around the rows. */
    public void setBackgroundColor(int color) {
        // Sets the window's background, not the rows', which stay white from llItems.
        setBackgroundDrawable(new ColorDrawable(color));
    }

    public void setSelectItem(OnSelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /** Shows the list right under the anchor. */
    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    public interface OnSelectItemListener {
        void onSelectItem(int position);
    }
}
