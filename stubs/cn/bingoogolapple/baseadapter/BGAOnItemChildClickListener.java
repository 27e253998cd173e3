/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): hears a tap on a child
 * view of a row that the adapter marked with BGAViewHolderHelper.setItemChildClickListener.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
