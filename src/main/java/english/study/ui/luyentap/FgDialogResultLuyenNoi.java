/*
 * Shows a speaking-practice score in a dialog-style container. show puts the percent, the
 * recognized speech and the expected sentence into a bundle and launches the container with this
 * fragment class and a title. initViews reads the same keys back into a star rating, a percent
 * label and the two texts, and OK finishes the host activity.
 */
package english.study.ui.luyentap;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseFragment;
import com.topdev.voaenglish.R;

import generalUtils.ui.dialogs.ActivityDialogContainer;

public class FgDialogResultLuyenNoi extends LBaseFragment {
    @BindView(R.id.ratingBar)
    public RatingBar ratingBar;
    @BindView(R.id.tvCorrectStatus)
    public TextView tvCorrectStatus;
    @BindView(R.id.tvCorrectText)
    public TextView tvCorrectText;
    @BindView(R.id.tvUserSpeak)
    public TextView tvUserSpeak;

    public static void show(Activity activity, int percent, String textSpeak, String expectText) {
        Bundle data = new Bundle();
        data.putInt("DATA", percent);
        // The expected sentence goes under "TITLE" and the user's speech under "USER_SPEAK".
        // initViews must read the same keys.
        data.putString("TITLE", expectText);
        data.putString("USER_SPEAK", textSpeak);
        ActivityDialogContainer.launch(activity, activity.getString(R.string.ket_qua), data, FgDialogResultLuyenNoi.class);
    }

    @Override
    public void initViews(Bundle initialState) {
        int percent = getArguments().getInt("DATA");
        String textSpeak = getArguments().getString("USER_SPEAK");
        String expectText = getArguments().getString("TITLE");
        // Maps the percent onto the star count: 60 percent with 5 stars gives 3.0 stars.
        ratingBar.setRating(percent / 100f * ratingBar.getNumStars());
        tvCorrectStatus.setText("Correct " + percent + "%");
        tvCorrectText.setText(expectText);
        tvUserSpeak.setText(textSpeak);
    }

    @OnClick(R.id.btnOk)
    public void onClick() {
        // Finishing the host activity closes the whole dialog container, not only this fragment.
        getActivity().finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_result_luyen_noi;
    }
}
