/*
 * Feeds a ListView from data, drawing each item with one of the rows made by createRows.
 * getItemViewType turns an item's type into the index of its row, so the ListView only hands back
 * a recycled view that the same row built. getView builds a view and its RowEventHandler once per
 * new view and keeps the handler in handlers, keyed by that view. On every call, it then binds the
 * current item into that handler.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A ListView adapter that draws each item with the row whose type is getItemType(item). A row
 * view's tag is its row's holder. Subclasses call init(context) in their constructor.
 */
public abstract class BaseRowListAdapter<T> extends BaseAdapter {
    public Context context;
    public BaseRow<?, ?>[] rows;
    public ArrayList<T> data = new ArrayList<>();
    /**
     * Holds one entry per view created here, so a recycled convertView finds its handler again by
     * identity.
     */
    public HashMap<View, RowEventHandler> handlers = new HashMap<>();

    public void init(Context context) {
        this.context = context;
        this.rows = createRows();
    }

    public Context getContext() {
        return context;
    }

    public abstract int getItemType(T item);

    public abstract BaseRow<?, ?>[] createRows();

    /**
     * Keeps the given list itself, so later changes to that list show after the next notify.
     */
    public void setData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return rows.length;
    }

    /**
     * The index in rows of the row that draws this item.
     */
    @Override
    public int getItemViewType(int position) {
        // Example: with rows of types 2 and 5, an item of type 5 finds the second row and gives 1.
        // This index stays below getViewTypeCount, as long as every item's type has a row.
        return Arrays.asList(rows).indexOf(BaseRow.find(rows, getItemType(getItem(position))));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            BaseRow<?, ?> row = rows[getItemViewType(position)];
            view = row.createView(LayoutInflater.from(context), parent);
            RowEventHandler events = new RowEventHandler(row, view);
            view.setTag(events.holder);
            handlers.put(view, events);
        }
        handlers.get(view).bind(getItem(position), position);
        return view;
    }
}
