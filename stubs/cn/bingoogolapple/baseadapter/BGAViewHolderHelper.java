/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): finds (and caches) the
 * views of one row, sets texts, and routes taps on marked children to the adapter's
 * BGAOnItemChildClickListener.
 */
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener {
    private final BGARecyclerViewAdapter<?> adapter;
    private final BGARecyclerViewAdapter.BGARecyclerViewHolder holder;
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    BGAViewHolderHelper(BGARecyclerViewAdapter<?> adapter, BGARecyclerViewAdapter.BGARecyclerViewHolder holder,
                        View convertView) {
        this.adapter = adapter;
        this.holder = holder;
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public BGAViewHolderHelper setText(int viewId, String text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public void setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        BGAOnItemChildClickListener listener = adapter.getOnItemChildClickListener();
        int position = holder.getAdapterPosition();
        if (listener != null && position != -1) {
            listener.onItemChildClick(adapter.getRecyclerView(), v, position);
        }
    }
}
