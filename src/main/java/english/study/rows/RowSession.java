/*
 * Shows a session heading row: a title, plus a separator view that is hidden only at position 0.
 * The row view has its click listeners removed when it is created. bindView sets the separator's
 * visibility on each bind, so recycled views keep no stale state.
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
import unnamed.SessionItem;

public class RowSession extends BaseRow<SessionItem, RowSession.ViewHolder>  {
    public RowSession(Context context, int type) {
        super(context, type);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        // Create view
        View lessonView = inflater.inflate(R.layout.row_session, parent, false);

        // Disable click
        lessonView.setOnClickListener(null);
        // setOnLongClickListener turns long-clicking on even for a null listener, so the flag is
        // switched off after it.
        lessonView.setOnLongClickListener(null);
        lessonView.setLongClickable(false);

        return lessonView;
    }

    @Override
    public RowSession.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(SessionItem object, ViewHolder holder, int position) {
        holder.tvTitle.setText(object.title);

        // Both branches set visibility because a recycled view may come from either position.
        if (position == 0)
            holder.vSeparate.setVisibility(View.GONE);
        else
            holder.vSeparate.setVisibility(View.VISIBLE);
    }


    public static class ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.vSeparate)
        public View vSeparate;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
