/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): hears a long press on a
 * row; true means it was handled.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
