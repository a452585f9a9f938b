/*
 * Builds the control row for a lesson (an ExerciseSet) with a translation toggle, a show/hide
 * video toggle and a download button whose icon tracks download state. bindView sets the labels
 * from the row's two flags and the icon or spinner from the downloader's state. setupEvents tags
 * each button with an inner id, and handleClick switches on that id. It either posts an app event,
 * starts a download or flips hideVideo. The flags live on the row object, not the item, so every
 * item this row binds shares them.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.topdev.voaenglish.R;

import org.simple.eventbus.EventBus;

import unnamed.BaseRow;
import unnamed.AppEvent;
import unnamed.ExerciseSet;
import unnamed.LessonDownloader;
import unnamed.RowEventHandler;

public class RowButton extends BaseRow<ExerciseSet, RowButton.ViewHolder> {

    /**
     * showTranslation is only read in this class, in bindView, so a change to it shows on the
     * button only after the row is bound again.
     */
    public boolean showTranslation, hideVideo;

    public RowButton(Context context, int type) {
        super(context, type);
        // Set once, from the network check that also hides the player; later only the hide toggle
        // and record mode change it.
        hideVideo = !NetworkUtils.isConnected();
    }

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.row_button, viewGroup, false);
    }

    static public class ViewHolder {
        @BindView(R.id.btXemBaiDich)
        public Button btXemBaiDich;

        @BindView(R.id.btHide)
        public Button btHide;

        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

        @BindView(R.id.imvStatusDownload)
        public ImageView imvStatusDownload;

        @BindView(R.id.btnDownload)
        public FrameLayout btnDownload;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ExerciseSet item, ViewHolder viewHolder, int position) {
        if (this.showTranslation) {
            viewHolder.btXemBaiDich.setText(R.string.Dong_Bai_dich);
        } else {
            viewHolder.btXemBaiDich.setText(R.string.XemBaiDich);
        }

        if (hideVideo) {
            viewHolder.btHide.setText(R.string.ShowVideo);
        } else {
            viewHolder.btHide.setText(R.string.Hide_video);
        }

        // Downloading is checked first, so an item that is in progress always shows the spinner
        // even if a downloaded check would also pass.
        if (LessonDownloader.isDownloading(item)) {
            viewHolder.imvStatusDownload.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imvStatusDownload.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            // With no download running, the status icon is the done mark for a finished lesson and
            // the download arrow for any other.
            if (LessonDownloader.isDownloaded(item)) {
                viewHolder.imvStatusDownload.setImageResource(R.drawable.done);
            } else {
                viewHolder.imvStatusDownload.setImageResource(R.drawable.download);
            }
        }
    }

    @Override
    public void setupEvents(ViewHolder viewHolder, RowEventHandler eventHandler) {
        // The ids 1, 2 and 3 given here are the values handleClick switches on; changing one side
        // without the other sends a tap to the wrong action.
        eventHandler.registerView(viewHolder.btXemBaiDich, 1);
        eventHandler.registerView(viewHolder.btnDownload, 2);
        eventHandler.registerView(viewHolder.btHide, 3);
    }

    @Override
    public void handleClick(View view, ExerciseSet obj, int innerViewId) {
        // An inner id with no matching case does nothing.
        switch (innerViewId) {
            case 1:
                // The translation button only posts event code 13 with no payload; it does not
                // flip showTranslation itself.
                EventBus.getDefault().post(new AppEvent(13, null));
                break;
            case 2:
                // The tapped download frame is passed along with the lesson, so the downloader
                // receives the clicked view together with the item.
                LessonDownloader.download(obj, view);
                break;
            case 3:
                // The button is relabelled directly rather than by rebinding. For example,
                // hideVideo false becomes true, the label becomes Show video, and event 17 is
                // posted carrying true.
                hideVideo = !hideVideo;
                if (hideVideo) {
                    ((Button) view).setText(R.string.ShowVideo);
                } else {
                    ((Button) view).setText(R.string.Hide_video);
                }
                // As the last case it needs no break.
                EventBus.getDefault().post(new AppEvent(17, hideVideo));
        }
    }
}
