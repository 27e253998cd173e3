/*
 * Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): a RecyclerView adapter
 * over a list of models. Each row is the given item layout; subclasses fill it in fillData.
 * Row taps, long presses and taps on marked children reach the listeners set on the adapter.
 */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.BGARecyclerViewHolder> {
    protected Context mContext;
    private final RecyclerView mRecyclerView;
    private final int mItemLayoutId;
    private List<M> mData = new ArrayList<>();
    private BGAOnRVItemClickListener mOnRVItemClickListener;
    private BGAOnRVItemLongClickListener mOnRVItemLongClickListener;
    private BGAOnItemChildClickListener mOnItemChildClickListener;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @NonNull
    @Override
    public BGARecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        return new BGARecyclerViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BGARecyclerViewHolder holder, int position) {
        fillData(holder.helper, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<M> getData() {
        return mData;
    }

    /** Shows the given list itself, so later changes to it show after a notify (null shows nothing). */
    public void setData(List<M> data) {
        // Unlike the library's setData, which as far as known clears its current list in place
        // when given null or an empty list, this stub swaps in a new empty list for null and
        // adopts an empty list as given. A list earlier taken from getData therefore keeps its
        // items here.
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public void addLastItem(M model) {
        mData.add(model);
        notifyItemInserted(mData.size() - 1);
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mOnRVItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    BGAOnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** The row holder: owns the row's BGAViewHolderHelper and passes row taps to the adapter. */
    public static class BGARecyclerViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        private final BGARecyclerViewAdapter<?> adapter;
        final BGAViewHolderHelper helper;

        BGARecyclerViewHolder(BGARecyclerViewAdapter<?> adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            helper = new BGAViewHolderHelper(adapter, this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (adapter.mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.mOnRVItemClickListener.onRVItemClick(adapter.mRecyclerView, v, position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int position = getAdapterPosition();
            if (adapter.mOnRVItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                return adapter.mOnRVItemLongClickListener.onRVItemLongClick(adapter.mRecyclerView, v, position);
            }
            return false;
        }
    }
}
