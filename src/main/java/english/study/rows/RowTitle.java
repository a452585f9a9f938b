/*
 * Shows the lesson title with a favorite toggle. The isFavorite flag belongs to the row object,
 * not to each item, and both bindView and handleClick read it. bindView picks the icon from the
 * flag. A click on the root layout flips the flag, swaps the icon in place and posts an event with
 * the new value.
 */
package english.study.rows;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.topdev.voaenglish.R;

import org.simple.eventbus.EventBus;

import unnamed.AppEvent;
import unnamed.BaseRow;
import unnamed.RowEventHandler;

public class RowTitle extends BaseRow<Spanned, RowTitle.ViewHolder>  {
    public boolean isFavorite;

    public RowTitle(Context context, int type, boolean isFavorite) {
        super(context, type);
        this.isFavorite = isFavorite;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_title, parent, false);
    }

    @Override
    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Spanned title, ViewHolder holder, int position) {
        holder.tvTitle.setText(title);
        if (isFavorite) {
            // A true isFavorite shows the unfavorite drawable and false shows favorite;
            // handleClick uses the same mapping.
            holder.imvFavorite.setImageResource(R.drawable.unfavorite);
        }
        else {
            holder.imvFavorite.setImageResource(R.drawable.favorite);
        }
    }

    @Override
    public void setupEvents(ViewHolder holder, RowEventHandler eventHandler) {
        eventHandler.registerView(holder.layoutRootTitle, 1);
    }

    @Override
    public void handleClick(View view, Spanned item, int typeClick) {
        switch (typeClick) {
            case 1:
                isFavorite = !isFavorite;
                // The clicked view is layoutRootTitle, registered in setupEvents, and its child at
                // index 1 must be the favorite icon for the cast to hold.
                ViewGroup parent = (ViewGroup) view;
                ImageView imvFavorite = (ImageView) parent.getChildAt(1);
                if (isFavorite) {
                    imvFavorite.setImageResource(R.drawable.unfavorite);
                }
                else {
                    imvFavorite.setImageResource(R.drawable.favorite);
                }
                // The event carries the flipped value, so subscribers see the state after the
                // click.
                EventBus.getDefault().post(new AppEvent(14, isFavorite));
                break;
        }
    }

    public static class ViewHolder {
        @BindView(R.id.imvFavorite)
        public ImageView imvFavorite;

        @BindView(R.id.layoutRootTitle)
        public LinearLayout layoutRootTitle;

        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
