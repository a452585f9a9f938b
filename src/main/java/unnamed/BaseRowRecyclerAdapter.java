/*
 * Feeds a RecyclerView from the items of ItemListAdapter, drawing each item with the row whose
 * type matches. Unlike the ListView adapter, the view type here is the item type itself, and
 * onCreateViewHolder looks the row up by it, so every item type needs a row in rows. Each holder
 * carries a RowEventHandler made once with its view, and onBindViewHolder only rebinds it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter that draws each item with the row whose type is getItemType(item).
 * Subclasses call init(context) in their constructor.
 */
public abstract class BaseRowRecyclerAdapter<T> extends ItemListAdapter<T> {
    public Context context;
    public BaseRow<?, ?>[] rows;

    public void init(Context context) {
        this.context = context;
        this.rows = createRows();
    }

    public Context getContext() {
        return context;
    }

    public abstract int getItemType(T item);

    public abstract BaseRow<?, ?>[] createRows();

    @Override
    public int getItemViewType(int position) {
        // Returns the raw type, for example 5, not an index into rows.
        return getItemType(getItem(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRow<?, ?> row = BaseRow.find(rows, viewType);
        View view = row.createView(LayoutInflater.from(context), parent);
        RowHolder holder = new RowHolder(view, new RowEventHandler(row, view));
        view.setOnClickListener(v -> {
            // Reads the position at tap time, since the holder may have moved. NO_POSITION, for a
            // row that was removed or is not yet laid out, skips the callback.
            int position = holder.getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(null, v, position, getItemId(position));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RowHolder) holder).events.bind(getItem(position), position);
    }

    /**
     * Holds a row view's event handler, which keeps the row's own holder.
     */
    public static class RowHolder extends RecyclerView.ViewHolder {
        public RowEventHandler events;

        public RowHolder(View view, RowEventHandler events) {
            super(view);
            this.events = events;
        }
    }
}
