/*
 * Spaces list items by giving every item the same inset on all four sides.
 */
package com.evrotix.ruex.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (in pixels) around each item of a list.
 */
public class SpacesItemDecorationUtil extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecorationUtil(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each side gets the full space, so two neighbours end up twice the space apart while the
        // list edges get it once. For example, 8px gives 16px between items.
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
