package english.study.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * There is no constructor, so these fields are filled only by the ViewBinding class.
 */
public class RowMenuItem$ViewHolder {
    @BindView
    public ImageView imvIcon;

    @BindView
    public TextView tvName;

    @BindView
    public View vSeparate;
}
