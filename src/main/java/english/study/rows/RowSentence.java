/*
 * Renders one practice sentence per ExerciseItem, with an optional translation, a record icon in
 * record mode and a green highlight on the selected item. bindView writes the text and stores two
 * audio URLs in view tags: the item's own on tvSentence, and on imvPlayAudio the next item's,
 * found by scanning the shared sentences list; handleClick and ViewHolder.playAudio read them
 * back. A click on the row content plays audio, while a click on the record icon moves the
 * selection and posts a select-sentence event. recordMode and showTranslation are read at bind
 * time, so a change shows on the next bind.
 */
package english.study.rows;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.topdev.voaenglish.R;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

import unnamed.AppEvent;
import unnamed.AudioPlayer;
import unnamed.BaseRow;
import unnamed.ExerciseItem;
import unnamed.RowEventHandler;

public class RowSentence extends BaseRow<ExerciseItem, RowSentence.ViewHolder>  {
    /**
     * The full list in row order; findNextAudioUrl scans it to find the audio that follows an
     * item.
     */
    public ArrayList<ExerciseItem> sentences;
    /**
     * The last item picked through the record icon, kept so the next pick can clear its selected
     * flag first.
     */
    public ExerciseItem selectedSentence;

    public boolean recordMode;
    public boolean showTranslation;

    public RowSentence(Context context, int type, ArrayList<ExerciseItem> sentences) {
        super(context, type);
        this.sentences = sentences;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.row_sentence, parent, false);
    }

    @Override
    public RowSentence.ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ExerciseItem item, ViewHolder holder, int position) {
        // A null text binds a spacer row: a 6sp empty label, no translation, no record icon, no
        // highlight and no audio, so a recycled view keeps nothing from its last bind.
        if (item.text == null) {
            holder.tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
            holder.tvSentence.setText("");
            holder.tvTranslate.setVisibility(View.GONE);
            holder.imvRecord.setVisibility(View.GONE);
            holder.rootContent.setBackgroundColor(Color.TRANSPARENT);
            holder.imvPlayAudio.setTag(null);
            holder.tvSentence.setTag(null);
            return;
        }

        // Set label
        holder.tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.tvSentence.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tvSentence.setText(Html.fromHtml(item.text));

        // Set translate
        if (showTranslation) {
            if (item.translation != null) {
                // Example: a translation of hello is shown as (hello); a null translation leaves a
                // visible but empty line.
                holder.tvTranslate.setText(String.format("(%s)", item.translation));
            }
            else {
                holder.tvTranslate.setText("");
            }

            holder.tvTranslate.setVisibility(View.VISIBLE);
        }
        else
            holder.tvTranslate.setVisibility(View.GONE);

        // Set background color
        holder.rootContent.setBackgroundColor(Color.TRANSPARENT);

        // The background is made transparent above so a recycled row loses an old highlight; only
        // a selected item in record mode turns green.
        if (recordMode) {
            holder.imvRecord.setVisibility(View.VISIBLE);
            if (item.selected)
                 holder.rootContent.setBackgroundColor(Color.parseColor("#98e42f"));
        }
        else {
            holder.imvRecord.setVisibility(View.GONE);
        }

        // item.audioUrl must not be null here, because findNextAudioUrl calls equals on it.
        holder.imvPlayAudio.setTag(findNextAudioUrl(item.audioUrl));
        holder.tvSentence.setTag(item.audioUrl);
    }

    @Override
    public void setupEvents(ViewHolder holder, RowEventHandler eventHandler) {
        // Click ảnh nghe lại
        eventHandler.registerView(holder.rootContent, 1);

        // Click imv Record
        eventHandler.registerView(holder.imvRecord, 2);
    }

    @Override
    public void handleClick(View view, ExerciseItem item, int typeClick) {
        switch (typeClick) {
            case 1:
                // Click imv nghe lại
                ImageView imvPlayAudio = (ImageView) ((ViewGroup) view).getChildAt(1);
                // The second URL is the next sentence's audio, taken from the tag that bindView
                // set.
                AudioPlayer.play(item.audioUrl, (String) imvPlayAudio.getTag(), imvPlayAudio);
                break;
            case 2:
                // Click imvRecord
                if (selectedSentence != null)
                    selectedSentence.selected = false;
                item.selected = true;
                selectedSentence = item;
                // The row is not rebound here; ActivityBaiHoc's subscriber calls
                // notifyDataSetChanged so the new highlight appears.
                EventBus.getDefault().post(new AppEvent(AppEvent.TYPE_SELECT_SENTENCE, item));
                break;
        }
    }

    /**
     * Returns the audioUrl of the item right after the first item whose audioUrl equals fromUrl,
     * or null when that item is last or no item matches. Example: with URLs a, b, c, fromUrl b
     * gives c, and fromUrl c gives null.
     */
    public final String findNextAudioUrl(String fromUrl) {
        boolean found = false;

        for(ExerciseItem item : sentences) {
            if (found) {
                return item.audioUrl;
            }

            if (fromUrl.equals(item.audioUrl)) {
                found = true;
            }
        }

        return null;
    }

    /**
     * Holds the row's views, which RowSentence$ViewHolder_ViewBinding fills when the constructor
     * calls ButterKnife.bind.
     */
    public static class ViewHolder {
        @BindView(R.id.imvPlayAudio)
        public ImageView imvPlayAudio;

        @BindView(R.id.imvRecord)
        public ImageView imvRecord;

        @BindView(R.id.rootContent)
        public LinearLayout rootContent;

        @BindView(R.id.tvSentence)
        public TextView tvSentence;

        @BindView(R.id.tvTranslate)
        public TextView tvTranslate;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Plays from the URLs that bindView stored, the sentence's own on tvSentence and the next
         * one on imvPlayAudio; after a spacer bind both tags are null.
         */
        public void playAudio(long delay, MediaPlayer.OnCompletionListener listener) {
            AudioPlayer.playWithCallback((String)tvSentence.getTag(), (String)imvPlayAudio.getTag(), imvPlayAudio, listener);
        }
    }
}
