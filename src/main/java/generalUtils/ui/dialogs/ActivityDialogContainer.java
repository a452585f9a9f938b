package generalUtils.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.utils.base.LBaseSupportActivity;
import com.topdev.voaenglish.R;

import androidx.fragment.app.FragmentTransaction;

/**
 * chua mot fragment bat ki
 */
public class ActivityDialogContainer extends LBaseSupportActivity {
    @BindView(R.id.btnClose)
    public TextView btnClose;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_container;
    }


    @OnClick
    public void onClick(View view) {
        onBackPressed();
    }

    /**
     * Ham mo mot fragment va show len van activity
     *
     * @param activity activity dang mo fragment
     * @param title    tieu de cua activity
     * @param bundle   data dua sang cho fragment (goi la DATA khi getIntent)
     * @param clazz    class cua fragment (goi la CLAZZ khi getIntent)
     */
    public static void launch(Activity activity, String title, Bundle bundle, Class<?> clazz) {
        // Request code 0 still goes through startActivityForResult, so the caller can get a
        // result.
        launchForResult(activity, title, bundle, clazz, 0);
    }

    /**
     * Ham mo mot fragment va show len van activity
     *
     * @param activity   activity dang mo fragment
     * @param title      tieu de cua activity
     * @param bundle     data dua sang cho fragment (goi la DATA khi getIntent)
     * @param clazz      class cua fragment (goi la CLAZZ khi getIntent)
     * @param requestId id cua request
     */
    public static void launchForResult(Activity activity, String title, Bundle bundle, Class<?> clazz, int requestId) {
        Intent intent = new Intent(activity, ActivityDialogContainer.class);
        // A Class is Serializable, so it can travel as an extra.
        intent.putExtra("CLAZZ", clazz);
        intent.putExtra("TITLE", title);
        // DATA is left out for a null bundle, and initData then skips handing it to the fragment.
        if (bundle != null) intent.putExtra("DATA", bundle);
        activity.startActivityForResult(intent, requestId);
    }

    /**
     * Khoi tao activity, show tieu de
     * dua Fragment duoc khoi tao tu CLAZZ vao layoutContent
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing TITLE gives a null, which shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("TITLE"));
        try {
            // CLAZZ must name a Fragment with a public no-argument constructor. Other failures
            // leave the content empty and are only printed. A class that is not a Fragment throws
            // ClassCastException, which is not caught here.
            Fragment fragment = (Fragment) ((Class) getIntent().getExtras().get("CLAZZ")).newInstance();
            Bundle bundle = getIntent().getBundleExtra("DATA");
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.layoutContent, fragment);
            fragmentTransaction.commit();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Touching outside does not close this screen. Only btnClose or back closes it.
        setFinishOnTouchOutside(false);
    }
}
