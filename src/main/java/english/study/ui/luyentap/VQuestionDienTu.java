/*
 * Shows one fill-in-the-blank question. setData wraps an exercise item in a FillBlankQuestion,
 * draws it and plays its audio. The check button gives the question the trimmed typed answer,
 * redraws and hides the keyboard, and tapping the content plays the audio again. refreshContent
 * sets every visibility from the question's answered state, so it must run after any change to the
 * question.
 */
package english.study.ui.luyentap;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;

import com.topdev.voaenglish.R;

import unnamed.AudioPlayer;
import unnamed.ExerciseItem;
import unnamed.ExerciseListener;
import unnamed.FillBlankQuestion;

public class VQuestionDienTu extends RelativeLayout {
    @BindView(R.id.imvStatus)
    public ImageView imvStatus;
    @BindView(R.id.tvTranslate)
    public TextView tvTranslate;
    @BindView(R.id.tvSentence)
    public TextView tvSentence;
    /**
     * Set only by setData. Both click handlers and refreshContent read it.
     */
    public FillBlankQuestion question;
    @BindView(R.id.imvPlayAudio)
    public ImageView imvPlayAudio;
    @BindView(R.id.rootContent)
    public LinearLayout rootContent;
    @BindView(R.id.edtAnswer)
    public EditText edtAnswer;
    @BindView(R.id.btnKiemtra)
    public Button btnKiemtra;
    @BindView(R.id.layoutAnswer)
    public LinearLayout layoutAnswer;
    @BindView(R.id.tvDapAn)
    public TextView tvDapAn;

    public VQuestionDienTu(Context context) {
        super(context);
        init(context);
    }

    /**
     * ButterKnife.bind must follow inflation, since it looks up views in this layout. All three
     * constructors call this.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_question_dien_tu, this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnKiemtra)
    public void btnKiemtraClick(){
        // Trimmed so spaces before or after the typed answer do not affect the check.
        question.checkAnswer(edtAnswer.getText().toString().trim());
        refreshContent();
        KeyboardUtils.hideSoftInput(edtAnswer);
    }

    @OnClick(R.id.rootContent)
    public void rootContentClick(){
        // setData uses this same call to play the audio automatically.
        AudioPlayer.play(question.audioPath, null, imvPlayAudio);
    }

    public VQuestionDienTu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setData(ExerciseItem item, ExerciseListener listener) {
        question = FillBlankQuestion.from(item);
        refreshContent();
        // Plays the audio as soon as the question is shown, through the same path as a tap.
        rootContentClick();
    }

    public final void refreshContent() {
        // Once answered, the check button is hidden. The answer text is always set, but when
        // correct its view is hidden. A view given a new question shows the check button again.
        if(question.isAnswered()){
            tvTranslate.setVisibility(VISIBLE);
            tvTranslate.setText(question.translation);
            layoutAnswer.setVisibility(VISIBLE);
            if(question.correct){
                imvStatus.setImageResource(R.drawable.corect);
                tvDapAn.setVisibility(GONE);
            } else {
                imvStatus.setImageResource(R.drawable.wrong);
                tvDapAn.setVisibility(VISIBLE);
            }
            tvDapAn.setText(question.answer);
            // Hiding the check button stops a second check on a question that is already answered.
            btnKiemtra.setVisibility(GONE);
        } else {
            tvTranslate.setVisibility(GONE);
            layoutAnswer.setVisibility(GONE);
            btnKiemtra.setVisibility(VISIBLE);
        }
        // The sentence is drawn from HTML in both the answered and the unanswered state.
        tvSentence.setText(Html.fromHtml(question.getSentenceHtml()));
    }

    public VQuestionDienTu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
