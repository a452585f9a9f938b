/*
 * Shows one lesson per list row with its title, summary, image and a download control. bindView
 * fills the texts and image and picks spinner or status icon from the downloader's state for the
 * item. setupEvents tags the download frame with id 1, and handleClick starts the download for the
 * tapped lesson. It keeps no state of its own, so each bind depends only on the item and the
 * downloader.
 */
package english.study.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.utils.MyUtils;
import com.topdev.voaenglish.R;

import unnamed.BaseRow;
import unnamed.ExerciseSet;
import unnamed.LessonDownloader;
import unnamed.RowEventHandler;

public class RowListLesson extends BaseRow<ExerciseSet, RowListLesson.ViewHolder> {

    public RowListLesson(Context context, int type) {
        super(context, type);
    }

    @Override
    public View createView(LayoutInflater mInflater, ViewGroup viewGroup) {
        return mInflater.inflate(R.layout.row_list_lesson, viewGroup, false);
    }

    static public class ViewHolder {
        @BindView(R.id.tvTitle)
        public TextView tvTitle;

        @BindView(R.id.tvSummary)
        public TextView tvSummary;

        @BindView(R.id.imvIcon)
        public ImageView imvIcon;

        @BindView(R.id.imvStatusDownload)
        public ImageView imvStatusDownload;

        @BindView(R.id.progressBar)
        public ProgressBar progressBar;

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
        viewHolder.tvTitle.setText(item.getTitle());
        viewHolder.tvSummary.setText(item.summary);

        // An in-progress download takes priority: the spinner replaces the status icon, which is
        // hidden with GONE so it takes no space.
        if (LessonDownloader.isDownloading(item)) {
            viewHolder.imvStatusDownload.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imvStatusDownload.setVisibility(View.VISIBLE);
            viewHolder.progressBar.setVisibility(View.GONE);
            // Not downloading: the icon is the done mark for a finished lesson and the download
            // arrow otherwise.
            if (LessonDownloader.isDownloaded(item)) {
                viewHolder.imvStatusDownload.setImageResource(R.drawable.done);
            } else {
                viewHolder.imvStatusDownload.setImageResource(R.drawable.download);
            }
        }

        // The image is set on every bind, so a recycled row gets the new item's image instead of
        // keeping the previous one.
        MyUtils.loadImage(item.getImage(), viewHolder.imvIcon);
    }

    @Override
    public void setupEvents(ViewHolder viewHolder, RowEventHandler eventHandler) {
        // Only the download frame is wired; a tap elsewhere in the row reaches no case in
        // handleClick.
        eventHandler.registerView(viewHolder.btnDownload, 1);
    }

    @Override
    public void handleClick(View view, ExerciseSet obj, int innerViewId) {
        switch (innerViewId) {
            case 1:
                // Passes the clicked frame together with the lesson to the downloader.
                LessonDownloader.download(obj, view);
                break;
        }
    }
}
