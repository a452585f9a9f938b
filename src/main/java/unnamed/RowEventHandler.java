package unnamed;

import android.view.View;

/**
 * Ties one row view to its row: keeps the view's holder and the item bound to it now (views are
 * reused), and sends clicks on registered inner views to the row's handleClick with that item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RowEventHandler {
    public BaseRow row;
    public Object holder;
    public Object item;

    public RowEventHandler(BaseRow row, View view) {
        this.row = row;
        this.holder = row.createHolder(view);
        row.setupEvents(holder, this);
    }

    public void registerView(View view, int innerViewId) {
        view.setOnClickListener(v -> row.handleClick(v, item, innerViewId));
    }

    /**
     * Draws item into the view.
     */
    public void bind(Object item, int position) {
        this.item = item;
        row.bindView(item, holder, position);
    }
}
