/*
 * Holds the name text view of a menu category row, set by its binding class.
 */
package english.study.rows;

import android.widget.TextView;

import butterknife.BindView;

import com.topdev.voaenglish.R;

public class RowMenuCategory$ViewHolder {
    @BindView(R.id.tvName)
    public TextView tvName;
}
