package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One kind of list row: it draws the items of the type it was built with. T is the item, VH the
 * holder of the row's views.
 */
public abstract class BaseRow<T, VH> {
    public Context context;
    public int type;

    public BaseRow(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract VH createHolder(View view);

    public abstract void bindView(T item, VH holder, int position);

    /**
     * Registers the inner views whose clicks come to handleClick.
     */
    public void setupEvents(VH holder, RowEventHandler eventHandler) {
    }

    public void handleClick(View view, T item, int innerViewId) {
    }

    /**
     * The row of rows that draws this type, or null.
     */
    static BaseRow<?, ?> find(BaseRow<?, ?>[] rows, int type) {
        for (BaseRow<?, ?> row : rows) {
            if (row.type == type) return row;
        }
        return null;
    }
}
