/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): hears a tap on a row.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
