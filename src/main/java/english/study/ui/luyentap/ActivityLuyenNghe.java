/*
 * Steps through a parcelled exercise set one question at a time. start puts the set into the
 * launching intent under "DATA". initData reads it back, resets the index to 0 and calls
 * showQuestion. showQuestion clamps currentIndex, sets which navigation buttons show, and replaces
 * the content frame with a fresh VQuestionDienTu for the current item. The prev and next clicks
 * move the index by one and call showQuestion again, and closing the screen stops the shared audio
 * player.
 */
package english.study.ui.luyentap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseSupportActivity;
import com.topdev.voaenglish.R;

import unnamed.AudioPlayer;
import unnamed.ExerciseListener;
import unnamed.ExerciseSet;

public class ActivityLuyenNghe extends LBaseSupportActivity implements ExerciseListener {
    /**
     * Filled only in initData, and read by showQuestion on every navigation.
     */
    public ExerciseSet data;
    public int currentIndex;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.btn_prev)
    public Button btnPrev;
    @BindView(R.id.layoutContent)
    public FrameLayout layoutContent;

    /**
     * The key "DATA" must match the one initData reads back.
     */
    public static void start(Activity activity, ExerciseSet data) {
        Intent intent = new Intent(activity, ActivityLuyenNghe.class);
        intent.putExtra("DATA", data);
        activity.startActivity(intent);
    }

    /**
     * Clamping lets onClick step past either end without checks: with 5 items, an index of -1
     * becomes 0 and an index of 5 becomes 4.
     */
    public final void showQuestion() {
        // keep the index inside the question list
        if(currentIndex < 0){
            currentIndex = 0;
        } else if(currentIndex > data.items.size() - 1){
            currentIndex = data.items.size() - 1;
        }
        // Both buttons are shown first, then the one at an end is hidden, so a button hidden
        // earlier comes back after moving away from that end.
        btnPrev.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        if(currentIndex == 0){
            btnPrev.setVisibility(View.GONE);
        } else if(currentIndex == data.items.size() - 1){
            btnNext.setVisibility(View.GONE);
        }
        // The old question view is removed before the new one is added, so only one question fills
        // the frame. Each move builds a new view, so an answer typed before does not carry over.
        layoutContent.removeAllViews();
        VQuestionDienTu vQuestionDienTu = new VQuestionDienTu(this);
        layoutContent.addView(vQuestionDienTu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // setData also starts the question's audio, so each navigation plays the new item.
        vQuestionDienTu.setData(data.items.get(currentIndex), this);
    }

    @OnClick({R.id.btn_next, R.id.btn_prev})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next: {
                currentIndex++;
                showQuestion();
            }
            break;
            case R.id.btn_prev: {
                currentIndex--;
                showQuestion();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops any audio a question view started, so it does not keep playing after the screen
        // closes.
        AudioPlayer.stop(false);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_luyen_nghe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.data = getIntent().getParcelableExtra("DATA");
        currentIndex = 0;
        showQuestion();
    }
}
