/*
 * Runs MainActivity end to end on a feed served from a Loopback server and checks the seven-day
 * weather card, where row 0 is the header and rows 1 onward are forecast days. Each test edits the
 * sample feed or preferences, then calls start, which fills the server and card fields. It then
 * reads views by row and id. stop closes the server after every test, so each test must call
 * start. Taps are checked through the activity the card's context starts for result, and a header
 * tap also sends an analytics event.
 */
package com.zallerio.basecode.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.callavia.android.Loopback;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.zallerio.basecode.R;
import com.zallerio.basecode.model.NewAssetModel;
import com.zallerio.basecode.view.activities.ArticleDetailPage;
import com.zallerio.basecode.view.activities.MainActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WeatherCardTest {
    private Loopback server;
    private RecyclerView card;

    @After
    public void stop() {
        server.close();
    }

    /**
     * Public and static so AppStart can reuse it; the bytes are decoded with the platform default
     * charset.
     */
    public static String sampleFeed() throws Exception {
        return new String(WeatherCardTest.class.getResourceAsStream("/sample_feed.json").readAllBytes());
    }

    /** Starts the launcher on a feed URL and waits until it shows the card. */
    public static RecyclerView launch(String feedUrl) throws Exception {
        // The feed URL travels as the intent's data, and setup runs the activity through create,
        // start and resume.
        Activity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN, Uri.parse(feedUrl))).setup().get();
        RecyclerView card = activity.findViewById(R.id.rvWeather7Day);
        // Polls for up to 10 seconds: each pass runs queued main-looper tasks, then sleeps 10 ms
        // so background loading can go on. At the deadline the card is returned even if still
        // empty, and the test's counts then fail.
        long deadline = System.currentTimeMillis() + 10_000;
        while (card.getChildCount() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return card;
    }

    private void start(JSONObject feed) throws Exception {
        server = new Loopback(Map.of("/feed.json", feed.toString()));
        card = launch(server.getBase() + "/feed.json");
    }

    /**
     * Row 0 is the header, so forecast day n is row n.
     */
    private String text(int row, int id) {
        return ((TextView) card.getChildAt(row).findViewById(id)).getText().toString();
    }

    private View view(int row, int id) {
        return card.getChildAt(row).findViewById(id);
    }

    private static void setPreference(String key, String value) {
        // commit writes at once, so a value set before start is there when the app reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    @Test
    public void startShowsHeaderAndSevenDaysOfTheFeed() throws Exception {
        JSONObject feed = new JSONObject(sampleFeed());
        // An eighth forecast day is appended to show that the card stops at seven.
        feed.getJSONObject("weather").getJSONArray("forecast").put(new JSONObject().put("day_name", "Extra"));
        start(feed);
        // Eight rows are the header plus seven days; Extra is not shown.
        assertEquals(8, card.getChildCount());
        assertEquals("7-Day Forecast", ((TextView) ((android.view.ViewGroup) card.getChildAt(0)).getChildAt(0)).getText());
        // Row 1 is the first forecast day. Its low temperature appears twice, once plain and once
        // with a leading slash.
        assertEquals(List.of("MON", "55°", "72°", "/55°", "10%", "6:50 AM", "4:31 PM", "40%", "NW @ 8mph", "3 Moderate", "\u2600"),
                List.of(text(1, R.id.dayName), text(1, R.id.tvListLow), text(1, R.id.tvListHigh), text(1, R.id.tvLowTemp),
                        text(1, R.id.tvChanceOfRain), text(1, R.id.sunrise), text(1, R.id.tvSunset), text(1, R.id.tvHumidity),
                        text(1, R.id.tvWind), text(1, R.id.tvUvIndex), text(1, R.id.tvWeatherIcon)));
        assertEquals("SUN", text(7, R.id.dayName));
        assertEquals(Color.parseColor("#0D47A1"), ((TextView) view(3, R.id.sunriseBold)).getCurrentTextColor());
        assertEquals(Color.parseColor("#E3F2FD"), ((ColorDrawable) view(3, R.id.llDetailView).getBackground()).getColor());
        RelativeLayout.LayoutParams bar = (RelativeLayout.LayoutParams) view(1, R.id.rr_tempLowHeight).getLayoutParams();
        float density = card.getResources().getDisplayMetrics().density;
        // The temperature bar's margins are 75 dp and 48 dp, converted to pixels by the screen
        // density and truncated to int.
        assertEquals(List.of((int) (75 * density), (int) (48 * density)), List.of(bar.leftMargin, bar.rightMargin));
    }

    @Test
    public void celsiusIsRoundedToWholeDegreesWhenPreferred() throws Exception {
        // Set before start so the card is built with Celsius.
        setPreference("temp_unit", "c");
        start(new JSONObject(sampleFeed()));
        // The expected 13 and 22 are 55° and 72° converted and rounded: (55−32)×5/9 ≈ 12.8 and
        // (72−32)×5/9 ≈ 22.2.
        assertEquals(List.of("13°", "22°"), List.of(text(1, R.id.tvListLow), text(1, R.id.tvListHigh)));
    }

    @Test
    public void plusIconOpensOneRowsDetailsAtATime() throws Exception {
        start(new JSONObject(sampleFeed()));
        view(1, R.id.ivPlusIcon).performClick();
        // Opening row 1 shows its detail view and hides its temperature container.
        assertEquals(List.of(View.VISIBLE, View.GONE), List.of(view(1, R.id.llDetailView).getVisibility(),
                view(1, R.id.rrTempInfoContainer).getVisibility()));
        view(2, R.id.ivPlusIcon).performClick();
        // Opening row 2 closes row 1 and restores its temperature container, so at most one row is
        // open.
        assertEquals(List.of(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), List.of(
                view(1, R.id.llDetailView).getVisibility(), view(1, R.id.rrTempInfoContainer).getVisibility(),
                view(2, R.id.llDetailView).getVisibility(), view(2, R.id.rrTempInfoContainer).getVisibility()));
    }

    private Intent openedPage(View tapped) {
        tapped.performClick();
        // The page must be started for result with request code 5333, or the test fails.
        ShadowActivity.IntentForResult opened = shadowOf((Activity) card.getContext()).getNextStartedActivityForResult();
        assertEquals(5333, opened.requestCode);
        return opened.intent;
    }

    @Test
    public void tapsSendTheEventAndOpenTheWeatherPageForTheZipCode() throws Exception {
        start(new JSONObject(sampleFeed()));
        // Tapping the header row opens the phone detail page and sends one analytics event.
        Intent page = openedPage(card.getChildAt(0));
        assertEquals(ArticleDetailPage.class.getName(), page.getComponent().getClassName());
        assertEquals(Map.of("category", "weather", "action", "weather_card", "label", "weather"),
                GoogleAnalytics.getInstance(card.getContext()).newTracker(card.getContext().getString(R.string.ga_tracking_id))
                        .getSentHits().get(0));
        // The page receives a NewAssetModel under the extra key assestModel, whose url is the
        // weather page for the zip code.
        String url = ((NewAssetModel) page.getSerializableExtra("assestModel")).getUrl();
        assertEquals("https://news-site.example/weather/?zip=10001", url);
        // The detail page's first content child is a WebView, which is expected to load exactly
        // that URL.
        WebView webView = (WebView) ((android.view.ViewGroup) Robolectric.buildActivity(ArticleDetailPage.class, page)
                .setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // Set after launch, yet the next tap uses 30301. So the zip is read at tap time, and the
        // preference wins over the feed's zip.
        setPreference("zip_code", "30301");
        // Row 2's detail view opens the page too.
        page = openedPage(view(2, R.id.llDetailView));
        assertEquals("https://news-site.example/weather/?zip=30301",
                ((NewAssetModel) page.getSerializableExtra("assestModel")).getUrl());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletOpensTheTabletPage() throws Exception {
        start(new JSONObject(sampleFeed()));
        assertEquals(com.zallerio.basecode.view.tabactivity.ArticleDetailPage.class.getName(),
                openedPage(view(1, R.id.rrTempInfoContainer)).getComponent().getClassName());
    }

    @Test
    public void unknownIconAndUnreadableColourLeaveTheirViewsButNotTheBar() throws Exception {
        JSONObject feed = new JSONObject(sampleFeed());
        // hail is an icon code the card does not map, and navy-ish is not a parsable colour.
        feed.getJSONObject("weather").getJSONArray("forecast").getJSONObject(0).put("icon_code", "hail");
        feed.getJSONObject("asset_feed").getJSONArray("blocks").getJSONObject(0).put("text_color", "navy-ish");
        start(feed);
        // The unknown icon leaves row 1's icon text empty, while row 2 still shows its icon.
        assertEquals("", text(1, R.id.tvWeatherIcon));
        assertEquals("\u26C5", text(2, R.id.tvWeatherIcon));
        // Row 2's bar is still placed 78 dp from the left, so the unreadable colour does not stop
        // rows from binding.
        assertEquals((int) (78 * card.getResources().getDisplayMetrics().density),
                ((RelativeLayout.LayoutParams) view(2, R.id.rr_tempLowHeight).getLayoutParams()).leftMargin);
    }

    @Test
    public void aShorterForecastShowsOnlyItsDays() throws Exception {
        JSONObject feed = new JSONObject(sampleFeed());
        JSONObject weather = feed.getJSONObject("weather");
        // The forecast is cut down to its first day only.
        weather.put("forecast", new org.json.JSONArray().put(weather.getJSONArray("forecast").get(0)));
        start(feed);
        // The header plus the single day.
        assertEquals(2, card.getChildCount());
        assertEquals("MON", text(1, R.id.dayName));
    }
}
