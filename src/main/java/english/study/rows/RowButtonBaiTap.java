/*
 * Builds a row of two practice buttons for a lesson. The lesson is wrapped in RowButtonBaiTapItem.
 * bindView labels the speaking button from the row-level speakingExpanded flag. setupEvents tags
 * the two buttons with ids 1 and 2, which handleClick uses either to open the listening screen for
 * the item's lesson or to post an app event. The flag is shared by every item the row binds and is
 * only read here, so its label changes only on a later bind.
 */
package english.study.rows;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.topdev.voaenglish.R;

import english.study.ui.luyentap.ActivityLuyenNghe;

import org.simple.eventbus.EventBus;

import unnamed.BaseRow;
import unnamed.AppEvent;
import unnamed.ExerciseSet;
import unnamed.RowEventHandler;

public class RowButtonBaiTap extends BaseRow<RowButtonBaiTap.RowButtonBaiTapItem, RowButtonBaiTap.ViewHolder> {

    /**
     * Wraps the lesson so this row's item type stays separate from the plain ExerciseSet used by
     * other rows.
     */
    static public class RowButtonBaiTapItem {
        public ExerciseSet lesson;

        public RowButtonBaiTapItem(ExerciseSet lesson) {
            this.lesson = lesson;
        }
    }

    /**
     * Read only in bindView; this class never changes it, including on a tap of the speaking
     * button.
     */
    public boolean speakingExpanded;

    public RowButtonBaiTap(Context context, int type) {
        super(context, type);
    }

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.row_button_baitap, viewGroup, false);
    }

    static public class ViewHolder {
        @BindView(R.id.btLuyenNghe)
        public Button btLuyenNghe;

        @BindView(R.id.btLuyenNoi)
        public Button btLuyenNoi;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(RowButtonBaiTapItem item, ViewHolder viewHolder, int position) {
        if (this.speakingExpanded) {
            // While speaking practice is expanded the button offers to close it, otherwise to open
            // it.
            viewHolder.btLuyenNoi.setText(R.string.BoLuyenNoi);
        } else {
            viewHolder.btLuyenNoi.setText(R.string.LuyenNoi);
        }
    }

    @Override
    public void setupEvents(ViewHolder viewHolder, RowEventHandler eventHandler) {
        // These ids must match the cases in handleClick below.
        eventHandler.registerView(viewHolder.btLuyenNghe, 1);
        eventHandler.registerView(viewHolder.btLuyenNoi, 2);
    }

    @Override
    public void handleClick(View view, RowButtonBaiTapItem item, int innerViewId) {
        switch (innerViewId) {
            case 1:
                // The cast requires the row to be built with an Activity context; any other
                // Context throws ClassCastException here.
                ActivityLuyenNghe.start((Activity) context, item.lesson);
                break;
            case 2:
                // Posts event code 20 with no payload and leaves speakingExpanded unchanged.
                EventBus.getDefault().post(new AppEvent(20, null));
                break;
        }
    }
}
