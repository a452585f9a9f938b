package english.study.rows;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Has no binding constructor, so tvName is set only by its ViewBinding class.
 */
public class RowMenuCategory$ViewHolder {
    @BindView
    public TextView tvName;
}
