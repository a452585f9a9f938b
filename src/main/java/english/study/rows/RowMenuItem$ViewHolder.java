/*
 * Holds the icon, name and separator views of a menu item row, filled by its binding class.
 */
package english.study.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.topdev.voaenglish.R;

public class RowMenuItem$ViewHolder {
    @BindView(R.id.imvIcon)
    public ImageView imvIcon;

    @BindView(R.id.tvName)
    public TextView tvName;

    /**
     * Typed as a plain View, so any widget under this id binds without a class check.
     */
    @BindView(R.id.vSeparate)
    public View vSeparate;
}
