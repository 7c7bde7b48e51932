// Stand-in for the baseAdapter library (com.zhy:base-rvadapter, Hongyang, in the modified form
// the app uses, which can switch load-more off), class
// com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper, which no reachable registry serves.
// Written from the app's calls: while load-more is on and a view for it is set, one extra row
// follows the wrapped adapter's rows; binding that row asks the listener for the next page.
package com.zhy.adapter.recyclerview.wrapper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.utils.WrapperUtils;

import java.util.List;

public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter innerAdapter;
    private int loadMoreLayoutId;
    private boolean loadMoreEnabled = true;
    private OnLoadMoreListener onLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.innerAdapter = adapter;
    }

    private boolean hasLoadMore() {
        return loadMoreEnabled && loadMoreLayoutId != 0;
    }

    private boolean isShowLoadMore(int position) {
        return hasLoadMore() && position >= innerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return innerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(loadMoreLayoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isShowLoadMore(position)) {
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        innerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isShowLoadMore(position)) {
            onBindViewHolder(holder, position);
            return;
        }
        innerAdapter.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView, new WrapperUtils.SpanSizeCallback() {
            @Override
            public boolean isFullSpan(int position) {
                return isShowLoadMore(position);
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // For the load-more row this stub skips the wrapped adapter's onViewAttachedToWindow; the
        // library calls it for every row and then makes the load-more row full-span.
        if (isShowLoadMore(holder.getLayoutPosition())) {
            WrapperUtils.setFullSpan(holder);
        } else {
            innerAdapter.onViewAttachedToWindow(holder);
        }
    }

    /**
     * Only a layout id can be set here; the library also has setLoadMoreView(View), and either one
     * turns the row on.
     */
    public LoadMoreWrapper setLoadMoreView(int layoutId) {
        this.loadMoreLayoutId = layoutId;
        return this;
    }

    /**
     * Shows (true) or hides (false) the load-more row, and reports that row's insertion or removal
     * after the wrapped adapter's rows: no caller reports it. Rows the caller adds are reported by
     * the caller.
     */
    public LoadMoreWrapper setLoadMoreEnabled(boolean enabled) {
        boolean had = hasLoadMore();
        this.loadMoreEnabled = enabled;
        if (had && !hasLoadMore()) {
            notifyItemRemoved(innerAdapter.getItemCount());
        } else if (!had && hasLoadMore()) {
            notifyItemInserted(innerAdapter.getItemCount());
        }
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
        return this;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
