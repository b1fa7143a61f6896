/*
 * Runs a full-screen splash that starts three requests at once (app status, ad units and network
 * state) and waits for all of them before moving on. Each success callback sets its own flag, and
 * whichever finishes last works out the elapsed time and starts the next screen, so the splash
 * stays up at least three seconds. The status reply chooses that screen: MaintenanceActivity with
 * status details for 0 or -1, otherwise BirthdayActivity. Any failing request shows an error
 * dialog that finishes the activity. OneSignal push and a notification channel are set up along
 * the way.
 */
package com.galravik.ptv_sport_ghd_cricket;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galravik.ptv_sport_ghd_cricket.apis.ActiveNetworkAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.ActiveNetworkAPICallback;
import com.galravik.ptv_sport_ghd_cricket.apis.AdsUnitsAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.AdsUnitsCallback;
import com.galravik.ptv_sport_ghd_cricket.apis.AppStatusAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.AppStatusAPICallback;
import com.galravik.ptv_sport_ghd_cricket.models.AppModel;
import com.galravik.ptv_sport_ghd_cricket.ui.ErrorDialog;
import com.onesignal.OneSignal;

public class SplashActivity extends AppCompatActivity {

    /**
     * MaintenanceActivity reads these extra keys back.
     */
    public static final String STATUS = "STATUS";
    public static final String STATUS_TEXT = "STATUS_TEXT";
    public static final String STATUS_IMG_LINK = "STATUS_IMG_LINK";
    public static final String STATUS_BTN_LINK = "STATUS_BTN_LINK";

    private static final String CHANNEL_ID = "com.galravik.ptv_sport_ghd_cricket";

    /**
     * This is the minimum time on screen in milliseconds, counted from firstMillis.
     */
    final long millisThreshold = 3000;

    /**
     * Only the status callback sets this. The other two callbacks start it only once
     * getStatusFinished is true, so it is always assigned by then.
     */
    private Intent intent;

    /**
     * There is one flag per request; each callback sets its own flag and checks the other two.
     */
    boolean getStatusFinished = false;
    boolean adsUnitsFinished = false;
    boolean activeNetFinished = false;
    /**
     * This wall-clock start time is taken right after the package check and is the base for the
     * elapsed-time calculation.
     */
    long firstMillis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status and navigation bars. IMMERSIVE_STICKY lets a swipe reveal them briefly
        // before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_splash);

        // Refuse to run under a different package name
        if (!getPackageName().equals("com.liv" + "egeosupertv.p" + "tv_sport_g" + "hd_cricket"))
            throw new RuntimeException();
        firstMillis = System.currentTimeMillis();

        // The first argument is the logcat level (verbose), and the second is the level for in-app
        // visual alerts (none).
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.onesignal_app_id));
        createNotificationChannel();

        AppStatusAPI appStatusAPI = new AppStatusAPI(this);
        appStatusAPI.getStatus(new AppStatusAPICallback() {
            @Override
            public void onStatusReceived(AppModel appModel) {
                short status = appModel.getAppStatus();
                // Both 0 and -1 lead to the maintenance screen; they differ only in whether that
                // screen shows its link button.
                if (status == -1 || status == 0) {
                    intent = new Intent(getBaseContext(), MaintenanceActivity.class);
                    // getAppStatus returns a short, so the extra is stored as a short, which
                    // matches getShortExtra on the receiving side.
                    intent.putExtra(STATUS, appModel.getAppStatus());
                    intent.putExtra(STATUS_TEXT, appModel.getStatusText());
                    intent.putExtra(STATUS_IMG_LINK, appModel.getStatusImgLink());
                    intent.putExtra(STATUS_BTN_LINK, appModel.getStatusButtonLink());
                } else {
                    intent = new Intent(getBaseContext(), BirthdayActivity.class);
                }

                getStatusFinished = true;

                if (activeNetFinished && adsUnitsFinished) {
                    long spentMillis = System.currentTimeMillis() - firstMillis;

                    Log.d("AdsUtils", "Loading time : " + spentMillis + "ms");

                    // For example, if all three requests finish at 1200 ms, the start is posted
                    // 1800 ms later; at 3500 ms it starts at once. Exactly 3000 ms takes the
                    // delayed branch with a 0 ms delay.
                    if (spentMillis > millisThreshold) {
                        startActivity(intent);
                        finish();
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            startActivity(intent);
                            finish();
                        }, millisThreshold - spentMillis);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // finish is passed as the dialog's callback, so the splash closes only when the
                // error dialog invokes it.
                ErrorDialog.showErrorDialog(SplashActivity.this, e, SplashActivity.this::finish);
            }
        });

        AdsUnitsAPI adsUnitsAPI = new AdsUnitsAPI(getBaseContext());
        adsUnitsAPI.getAdsUnits(new AdsUnitsCallback() {
            @Override
            public void onAdsUnitsReceived() {
                adsUnitsFinished = true;

                // This is the same completion check as in the status callback, with this request's
                // flag swapped in.
                if (activeNetFinished && getStatusFinished) {
                    long spentMillis = System.currentTimeMillis() - firstMillis;
                    Log.d("AdsUtils", "Loading time : " + spentMillis + "ms");
                    if (spentMillis > millisThreshold) {
                        startActivity(intent);
                        finish();
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            startActivity(intent);
                            finish();
                        }, millisThreshold - spentMillis);
                    }
                }

            }

            @Override
            public void onError(Exception e) {
                ErrorDialog.showErrorDialog(SplashActivity.this, e, SplashActivity.this::finish);
            }
        });

        ActiveNetworkAPI activeNetworkAPI = new ActiveNetworkAPI(getBaseContext());
        activeNetworkAPI.getActiveNetwork(new ActiveNetworkAPICallback() {
            @Override
            public void onStateReceived() {
                activeNetFinished = true;

                // This is the third copy of the completion check. Whichever of the three callbacks
                // runs last performs the navigation.
                if (adsUnitsFinished && getStatusFinished) {

                    long spentMillis = System.currentTimeMillis() - firstMillis;
                    Log.d("AdsUtils", "Loading time : " + spentMillis + "ms");
                    if (spentMillis > millisThreshold) {
                        startActivity(intent);
                        finish();
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(() -> {
                            startActivity(intent);
                            finish();
                        }, millisThreshold - spentMillis);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                ErrorDialog.showErrorDialog(SplashActivity.this, e, SplashActivity.this::finish);
            }
        });
    }

    /**
     * Notification channels exist only from Android 8.0 (API 26), so older versions skip this
     * step. Creating a channel whose ID already exists does not add a second one.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "PHONE_VERIFICATION", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Notification for phone verification.");
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
