/*
 * Robolectric tests that run the screens one at a time against TestBackend. Each test starts an
 * activity, clicks its controls, and reads the started intent or the visible text instead of
 * following the navigation. When a test needs ad units it fetches them first through
 * backend.fetchAdUnits, since AdsHelper reads them from preferences at show time. The helpers at
 * the bottom idle the main looper before reading started intents or dialog results, because clicks
 * and callbacks post their work there.
 */
package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;
import com.galravik.ptv_sport_ghd_cricket.ui.ErrorDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void launcherRefusesThisPackageName() {
        // Starting SplashActivity under this package name is expected to throw.
        RuntimeException e = assertThrows(RuntimeException.class, () -> start(SplashActivity.class));
        // Comparing the class exactly rules out subclasses, so an unrelated failure such as a
        // NullPointerException does not pass the test.
        assertEquals(RuntimeException.class, e.getClass());
    }

    @Test
    public void eachScreenOpensTheNextAndShowsTheAdsOfFetchedUnits() throws Exception {
        // Only a banner unit is fetched, so banners can show while the native and interstitial
        // units stay empty.
        backend.fetchAdUnits("{\"banner\":\"b-1\"}");
        BirthdayActivity birthday = start(BirthdayActivity.class);
        birthday.findViewById(R.id.chose_birthday_button).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertOpened(PrivacyPolicyActivity.class);
        PrivacyPolicyActivity privacy = start(PrivacyPolicyActivity.class);
        // The banner view's text "Ad\nb-1" shows that the fetched unit id reached the ad view
        // added to banner_container.
        assertEquals("Ad\nb-1", ((TextView) ((LinearLayout) privacy.findViewById(R.id.banner_container)).getChildAt(0)).getText());
        CheckBox agree = privacy.findViewById(R.id.agree_checkbox);
        // Checking the box alone opens MainActivity; no separate button is pressed.
        agree.setChecked(true);
        assertOpened(MainActivity.class);
        agree.setChecked(false);
        // Unchecking opens nothing, so only the agree direction navigates.
        assertNull(opened());
        start(MainActivity.class).findViewById(R.id.start_button).performClick();
        assertOpened(NextActivity.class);
        NextActivity next = start(NextActivity.class);
        assertEquals(0, ((LinearLayout) next.findViewById(R.id.banner_container)).getChildCount());
        next.findViewById(R.id.next_button).performClick();
        assertOpened(LetsgoActivity.class);
        start(LetsgoActivity.class).findViewById(R.id.letsgo_button).performClick();
        assertOpened(GuidesListActivity.class);
    }

    @Test
    public void guideListHasABannerAfterEveryTwoGuidesAndATapOpensThatGuide() throws Exception {
        backend.fetchAdUnits("{\"banner\":\"b-1\"}");
        backend.serve("content.json", "[{\"title\":\"g0\",\"text\":\"\"},{\"title\":\"g1\",\"text\":\"\"},"
                + "{\"title\":\"g2\",\"text\":\"\"},{\"title\":\"g3\",\"text\":\"\"}]");
        RecyclerView list = start(GuidesListActivity.class).findViewById(R.id.guides_recycler_view);
        // The adapter is set only once content.json arrives on the main looper, so the test waits
        // for it rather than reading an empty list.
        TestBackend.await(() -> list.getAdapter() != null);
        // Measuring and laying out at 5000 by 5000 pixels makes all six rows fit, so
        // findViewHolderForAdapterPosition has a holder for each.
        int size = View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 5000, 5000);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Guide rows are bare TextViews and banner rows are containers, written as B plus
            // their child count, so B1 means exactly one ad view.
            rows.append(row instanceof TextView ? ((TextView) row).getText() : "B" + ((ViewGroup) row).getChildCount()).append(' ');
        }
        // Four guides give six rows, with a banner after g1 and another after g3, that is, after
        // every second guide.
        assertEquals("g0 g1 B1 g2 g3 B1 ", rows.toString());
        // Position 3 holds g2, because the banner at position 2 shifts every later guide down by
        // one.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Writing the started intent to a Parcel and reading it back sends the guides through
        // GuideModel's Parcelable code before DetailsActivity reads them.
        Parcel parcel = Parcel.obtain();
        opened().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // The details screen opens at the tapped guide, not at the first one.
        assertEquals("g2", text(details, R.id.guide_title));
    }

    @Test
    public void detailsTurnsPagesOnlyWithinTheGuidesAndWithoutAnAdAtOnce() {
        DetailsActivity details = details();
        StringBuilder pages = new StringBuilder();
        // prev on the first guide and next on the last leave the page unchanged, as the leading
        // g0t0 and the repeated g1t1 show.
        for (int button : new int[]{R.id.prev_btn, R.id.next_btn, R.id.next_btn, R.id.prev_btn}) {
            details.findViewById(button).performClick();
            pages.append(text(details, R.id.guide_title)).append(text(details, R.id.guide_text)).append(' ');
        }
        assertEquals("g0t0 g1t1 g1t1 g0t0 ", pages.toString());
        // No interstitial unit was fetched, so showInterstitial fails and dismisses at once; the
        // latest dialog the screen opened must already be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void detailsTurnsThePageOnlyOnceTheInterstitialIsClosed() throws Exception {
        // An interstitial unit is fetched so that the next click shows an ad instead of turning
        // the page straight away.
        backend.fetchAdUnits("{\"interstitial\":\"i-1\"}");
        DetailsActivity details = details();
        details.findViewById(R.id.next_btn).performClick();
        // The page stays on g0 while the ad is up.
        assertEquals("g0", text(details, R.id.guide_title));
        // Cancelling the ad dialog stands for the user closing it; idling the looper then runs the
        // dismissal callback that turns the page.
        ShadowDialog.getLatestDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals("g1", text(details, R.id.guide_title));
    }

    @Test
    public void maintenanceShowsTheStatusAndItsLinkOnlyForMinusOne() {
        MaintenanceActivity down = maintenance(-1);
        assertEquals("Back soon", text(down, R.id.status_text));
        ImageView image = down.findViewById(R.id.status_img);
        // The status image loads asynchronously, so the test waits until the ImageView has a
        // drawable.
        TestBackend.await(() -> image.getDrawable() != null);
        down.findViewById(R.id.status_link_button).performClick();
        // The link button opens the status link as the started intent's data.
        assertEquals("https://h/", opened().getDataString());
        // With status 0 the link button is invisible; only -1 and 0 are checked.
        assertEquals(View.INVISIBLE, maintenance(0).findViewById(R.id.status_link_button).getVisibility());
    }

    @Test
    public void backAsksToRateWhereCancelStaysRateOpensTheStoreAndExitCloses() {
        LetsgoActivity screen = start(LetsgoActivity.class);
        screen.onBackPressed();
        // Cancelling only closes the rate dialog; pressing back again shows a new one.
        ShadowDialog.getLatestDialog().cancel();
        screen.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.galravik.ptv_sport_ghd_cricket", opened().getDataString());
        // Rate opens the store page without finishing the screen.
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        // Exit runs the screen's callback, which finishes it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorDialogShowsTheMessageAndOkRunsTheCallback() {
        MainActivity screen = start(MainActivity.class);
        // Passing screen::finish as the callback makes the OK press observable through
        // isFinishing.
        ErrorDialog.showErrorDialog(screen, new IOException("No route"), screen::finish);
        // android.R.id.message is the view where AlertDialog puts its message text.
        assertEquals("No route", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup runs create, start, resume and visible, so the views and listeners exist when the
        // test clicks them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static DetailsActivity details() {
        Bundle bundle = new Bundle();
        // Two guides, g0/t0 and g1/t1, go into a Bundle under GUIDES_LIST, and that Bundle goes
        // into the intent under GUIDES, the shape DetailsActivity reads.
        bundle.putParcelableArrayList(GuidesListActivity.GUIDES_LIST, new ArrayList<>(List.of(new GuideModel("g0", "t0"), new GuideModel("g1", "t1"))));
        return Robolectric.buildActivity(DetailsActivity.class, new Intent().putExtra(GuidesListActivity.GUIDES, bundle)).setup().get();
    }

    private static MaintenanceActivity maintenance(int status) {
        // Builds the intent extras MaintenanceActivity reads; the status must be put as a short,
        // the type AppModel holds.
        return Robolectric.buildActivity(MaintenanceActivity.class, new Intent()
                .putExtra(SplashActivity.STATUS, (short) status)
                .putExtra(SplashActivity.STATUS_TEXT, "Back soon")
                .putExtra(SplashActivity.STATUS_IMG_LINK, new File("stubs/backend/maintenance.png").toURI().toString())
                .putExtra(SplashActivity.STATUS_BTN_LINK, "https://h/")).setup().get();
    }

    private static Intent opened() {
        // Idles first so that activities started by posted work are recorded before reading.
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so each call sees the next start,
        // and null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen) {
        // Compares class names because the intent holds a ComponentName, not a Class.
        assertEquals(screen.getName(), opened().getComponent().getClassName());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idles so that work posted by the button, such as a started activity or a finish, takes
        // effect before the test checks it.
        ShadowLooper.idleMainLooper();
    }
}
