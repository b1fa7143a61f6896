package com.galravik.ptv_sport_ghd_cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.galravik.ptv_sport_ghd_cricket.apis.ActiveNetworkAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.ActiveNetworkAPICallback;
import com.galravik.ptv_sport_ghd_cricket.apis.AppStatusAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.AppStatusAPICallback;
import com.galravik.ptv_sport_ghd_cricket.apis.ContentAPI;
import com.galravik.ptv_sport_ghd_cricket.apis.ContentAPICallback;
import com.galravik.ptv_sport_ghd_cricket.models.AppModel;
import com.galravik.ptv_sport_ghd_cricket.models.GuideModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApisTest {

    @Rule
    public final TestBackend backend = new TestBackend();
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicReference<Object> result = new AtomicReference<>();

    @Test
    public void statusIsParsedIntoAppModel() throws Exception {
        backend.serve("status.json", "{\"status\":-1,\"text\":\"Down\",\"img\":\"http://h/i.png\",\"link\":\"https://h/\"}");
        AppModel model = (AppModel) status();
        assertEquals(-1, model.getAppStatus());
        assertEquals("Down", model.getStatusText());
        assertEquals("http://h/i.png", model.getStatusImgLink());
        assertEquals("https://h/", model.getStatusButtonLink());
    }

    @Test
    public void noServerBadBodyAndMissingFileReachOnError() throws Exception {
        assertTrue(status() instanceof Exception);
        backend.serve("status.json", "<html>");
        assertTrue(status() instanceof Exception);
        assertTrue(content() instanceof Exception);
    }

    @Test
    public void contentKeepsTheFilesOrder() throws Exception {
        backend.serve("content.json", "[{\"title\":\"b\",\"text\":\"1\"},{\"title\":\"a\",\"text\":\"2\"},{\"title\":\"c\",\"text\":\"3\"}]");
        List<?> guides = (List<?>) content();
        assertEquals(3, guides.size());
        assertEquals("a", ((GuideModel) guides.get(1)).getTitle());
        assertEquals("3", ((GuideModel) guides.get(2)).getText());
    }

    @Test
    public void activeNetworkAnswersAndItsAbsenceIsAnError() {
        ActiveNetworkAPICallback callback = new ActiveNetworkAPICallback() {
            @Override
            public void onStateReceived() {
                result.set("connected");
            }

            @Override
            public void onError(Exception e) {
                result.set(e.getMessage());
            }
        };
        new ActiveNetworkAPI(context).getActiveNetwork(callback);
        assertEquals("connected", result.get());
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        new ActiveNetworkAPI(context).getActiveNetwork(callback);
        assertEquals("No internet connection", result.get());
    }

    private Object status() {
        new AppStatusAPI(context).getStatus(new AppStatusAPICallback() {
            @Override
            public void onStatusReceived(AppModel appModel) {
                result.set(appModel);
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
            }
        });
        TestBackend.await(() -> result.get() != null);
        return result.getAndSet(null);
    }

    private Object content() {
        new ContentAPI(context).getContent(new ContentAPICallback() {
            @Override
            public void onContentReceived(List<GuideModel> contents) {
                result.set(contents);
            }

            @Override
            public void onError(Exception e) {
                result.set(e);
            }
        });
        TestBackend.await(() -> result.get() != null);
        return result.getAndSet(null);
    }
}
