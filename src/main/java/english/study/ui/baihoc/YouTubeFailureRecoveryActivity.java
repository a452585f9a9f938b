package english.study.ui.baihoc;

import android.content.Intent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.topdev.voaenglish.R;

import com.blankj.utilcode.util.ToastUtils;

/**
 * An abstract Activity that handles the failure to initialize the YouTube.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Links the recovery dialog to onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    // Implement OnInitializedListener
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // Recoverable errors get a dialog the user can act on; others only show a message with the
        // error text.
        if (errorReason.isUserRecoverableError()) {
            // If the error is recoverable, show the recovery dialog
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // Otherwise, show the error message
            String errorMessage = String.format(getString(R.string.error_player), errorReason.toString());
            ToastUtils.showShort(errorMessage);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Retries initialization after the dialog, whatever resultCode it returned.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization after the recovery dialog
            getPlayerProvider().initialize(getString(R.string.youtube_key), this);
        }
    }

    // Return the Provider used to initialize the player
    public abstract YouTubePlayer.Provider getPlayerProvider();
}
