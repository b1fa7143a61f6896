/*
 * Drives each API class against TestBackend, which both serves the JSON files over local HTTP and
 * acts as every callback. Each test starts a request, then blocks in backend.next() until the main
 * looper delivers a result or exception.
 */
package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galravik.ptv_sport_ghd_cricket.apis.*;
import com.galravik.ptv_sport_ghd_cricket.models.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApisTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void statusIsParsedIntoAppModel() throws Exception {
        backend.serve("status.json", "{\"status\":-1,\"text\":\"Down\",\"img\":\"http://h/i.png\",\"link\":\"https://h/\"}");
        new AppStatusAPI(context).getStatus(backend);
        AppModel m = (AppModel) backend.next();
        // Joining the four getters into one string checks every field in one assertion; the -1
        // shows the short keeps its sign.
        assertEquals("-1 Down http://h/i.png https://h/", m.getAppStatus() + " " + m.getStatusText() + " " + m.getStatusImgLink() + " " + m.getStatusButtonLink());
    }

    @Test
    public void noServerBadBodyAndMissingFileReachOnError() throws Exception {
        // Nothing has been served yet, so no server is listening and the connection itself fails.
        new AppStatusAPI(context).getStatus(backend);
        assertTrue(backend.next() instanceof Exception);
        backend.serve("status.json", "<html>");
        // Now the server answers 200, but "<html>" is not JSON, so the exception that arrives
        // comes from the parser.
        new AppStatusAPI(context).getStatus(backend);
        assertTrue(backend.next() instanceof Exception);
        // The server runs but has no content.json context, so it answers 404 and the status check
        // fails.
        new ContentAPI(context).getContent(backend);
        assertTrue(backend.next() instanceof Exception);
    }

    @Test
    public void contentKeepsTheFilesOrder() throws Exception {
        backend.serve("content.json", "[{\"title\":\"b\",\"text\":\"1\"},{\"title\":\"a\",\"text\":\"2\"},{\"title\":\"c\",\"text\":\"3\"}]");
        new ContentAPI(context).getContent(backend);
        List<?> guides = (List<?>) backend.next();
        assertEquals(3, guides.size());
        // The titles b, a, c are not sorted, so finding a at index 1 shows the list follows the
        // file and not any ordering.
        assertEquals("a", ((GuideModel) guides.get(1)).getTitle());
        assertEquals("3", ((GuideModel) guides.get(2)).getText());
    }

    @Test
    public void activeNetworkAnswersAndItsAbsenceIsAnError() {
        new ActiveNetworkAPI(context).getActiveNetwork(backend);
        // Robolectric's default ConnectivityManager reports a connected network, so the first call
        // succeeds.
        assertEquals("connected", backend.next());
        // Clearing the shadow's active network makes getActiveNetworkInfo return null, which
        // exercises the no-network branch.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new ActiveNetworkAPI(context).getActiveNetwork(backend);
        assertEquals("No internet connection", ((Exception) backend.next()).getMessage());
    }
}
