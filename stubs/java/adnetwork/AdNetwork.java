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
     * Shows the unit's interstitial, and runs onClosed once the user closes it. False when there
     * is no unit, so nothing loads.
     */
    public static boolean showInterstitial(Activity activity, String unitId, Runnable onClosed) {
        if (unitId == null || unitId.isEmpty()) return false;
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(createAdView(activity, unitId))
                .setPositiveButton("Close", null)
                .show();
        dialog.setOnDismissListener(d -> onClosed.run());
        return true;
    }
}
