package com.valdator.mchatmessenger.ui.adapter.base;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Module Base multi select list adapter.
 *
 * @param <T> the type parameter
 * @param <H> the type parameter
 */
public abstract class BaseMultiSelectListAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {
    /**
     * The M data.
     */
    protected final List<T> mData;

    /**
     * The Is open multi.
     */
    protected final ObservableBoolean isOpenMulti = new ObservableBoolean();

    /**
     * The M item click listener.
     */
    protected OnAdapterItemClickListener<T> mItemClickListener;

    /**
     * The interface On adapter item click listener.
     *
     * @param <T> the type parameter
     */
    public interface OnAdapterItemClickListener<T> {
        /**
         * On item click.
         *
         * @param itemView the item view
         * @param position the position
         * @param data     the data
         */
        void onItemClick(View itemView, int position, T data);
    }

    /**
     * Instantiates a new Base multi select list adapter.
     *
     * @param data        the data
     * @param isOpenMulti the is open multi
     */
    public BaseMultiSelectListAdapter(List<T> data, boolean isOpenMulti) {
        // The list is kept by reference, not copied, so changes made by the caller or through
        // getItems() show up here without any notify call.
        this.mData = data;
        this.isOpenMulti.set(isOpenMulti);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Gets item.
     *
     * @param position the position
     * @return the item
     */
    public T getItem(int position) {
        // Returns null instead of throwing when the list is null or empty or the position is past
        // the end, so callers must handle null.
        if (null == mData || mData.isEmpty()) {
            return null;
        }
        if (position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    /**
     * Remove item.
     *
     * @param position the position
     * @return the t
     */
    public T removeItem(int position) {
        // Returns the removed item, or null when nothing was removed.
        if (null == mData || mData.isEmpty()){
            return null;
        }
        if (position >= mData.size()){
            return null;
        }else {
            notifyItemRemoved(position);
            return mData.remove(position);
        }
    }

    /**
     * Remove item from index list.
     *
     * @param indexList the index list
     * @return the list
     */
    public List<T> removeItemFromIndexList(List<Integer> indexList) {
        List<T> removeData = new ArrayList<>();
        if (null == indexList || indexList.isEmpty()) return removeData;

        // Remove from the highest position down so earlier removals do not shift later indices.
        List<Integer> sortedIndexList = new ArrayList<>(indexList);
        Collections.sort(sortedIndexList, Collections.reverseOrder());
        for (Integer index : sortedIndexList) {
            T t = mData.remove(index.intValue());
            if (t != null) {
                removeData.add(t);
            }
        }
        // One full refresh after the whole batch, instead of a notification per removed index.
        notifyDataSetChanged();
        return removeData;
    }

    /**
     * Gets position from items.
     *
     * @param selectedData the selected data
     * @return the position from items
     */
    public List<Integer> getPositionFromItems(List<T> selectedData) {
        List<Integer> indexList = new ArrayList<>();
        if (null == mData || mData.isEmpty()) return indexList;

        for (T selectedDatum : selectedData) {
            // indexOf matches by equals() and returns only the first match. Selected items not in
            // the list are skipped, so the result can be shorter than selectedData.
            int index = mData.indexOf(selectedDatum);
            if (index != -1) {
                indexList.add(index);
            }
        }
        return indexList;
    }

    /**
     * Refresh multi select ui.
     *
     * @param isOpenMulti the is open multi
     */
    public void refreshMultiSelectUI(boolean isOpenMulti) {
        // Setting the observable updates views bound to it. No adapter notify call is made here.
        this.isOpenMulti.set(isOpenMulti);
    }

    /**
     * Sets on adapter item click listener.
     *
     * @param listener the listener
     */
    public void setOnAdapterItemClickListener(OnAdapterItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    /**
     * Gets items.
     *
     * @return the items
     */
    public List<T> getItems() {
        return mData;
    }
}
