package unnamed;

import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A RecyclerView adapter over a list of items. A tap on a whole row calls itemClickListener with
 * (null, view, position, id).
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public AdapterView.OnItemClickListener itemClickListener;
    public ArrayList<T> items = new ArrayList<>();

    /**
     * Replaces the items, or adds them after the present ones when append is set.
     */
    public void setItems(ArrayList<T> items, boolean append) {
        if (append) {
            this.items.addAll(items);
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
