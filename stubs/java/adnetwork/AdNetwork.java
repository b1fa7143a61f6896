package adnetwork;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad network's SDK. The ad service can't be reached here, so this plain class
 * shows each ad as a solid box that reads "Ad" and its unit id, and an interstitial as a dialog
 * of that box that the user closes. AdsHelper is its only caller.
 */
public final class AdNetwork {

    public interface InterstitialListener {
        void onLoaded();

        void onFailed();

        void onClosed();
    }

    private AdNetwork() {
    }

    public static void initialize(Context context) {
        Log.d("AdNetwork", "initialized for " + context.getPackageName());
    }

    public static View createAdView(Context context, String unitId) {
        TextView adView = new TextView(context);
        adView.setText("Ad\n" + unitId);
        adView.setGravity(Gravity.CENTER);
        adView.setTextColor(Color.WHITE);
        adView.setBackgroundColor(0xFF1565C0);
        adView.setPadding(32, 32, 32, 32);
        return adView;
    }

    /**
     * Reports onFailed when there is no unit; else onLoaded, shows the ad, and reports onClosed
     * once the user closes it.
     */
    public static void showInterstitial(Activity activity, String unitId, InterstitialListener listener) {
        if (unitId == null || unitId.isEmpty()) {
            listener.onFailed();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(createAdView(activity, unitId))
                .setPositiveButton("Close", null)
                .create();
        dialog.setOnDismissListener(d -> listener.onClosed());
        listener.onLoaded();
        dialog.show();
    }
}
