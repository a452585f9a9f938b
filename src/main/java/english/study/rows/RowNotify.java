/*
 * Shows a notification item as a single title line in a row with no tap actions. createView
 * inflates the layout and strips its click and long-click listeners. The class has no setupEvents
 * or handleClick of its own, and bindView only copies the item's title into the text view.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.topdev.voaenglish.R;

import unnamed.BaseRow;
import unnamed.NotifyItem;

public class RowNotify extends BaseRow<NotifyItem, RowNotify.ViewHolder> {

    public RowNotify(Context context, int type) {
        super(context, type);
    }

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup viewGroup) {
        View view = mInflater.inflate(R.layout.row_notify, viewGroup, false);
        // Clears both listeners and turns off long-press on the row view, so taps and long presses
        // start no action from this row.
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        view.setLongClickable(false);
        return view;
    }

    public static class ViewHolder {

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(NotifyItem item, ViewHolder viewHolder, int position) {
        // Only the title is shown, and it is rewritten on every bind, so a recycled row never
        // keeps an old notification's text.
        viewHolder.tvTitle.setText(item.title);
    }
}
