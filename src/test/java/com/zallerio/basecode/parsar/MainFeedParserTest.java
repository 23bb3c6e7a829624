/*
 * Checks MainFeedParser against one JSON feed that packs edge cases for each section: setup and
 * paywall, promo, notification topics, topic and more-link URLs, the block feed, weather, breaking
 * news, pinned content and the alert banner. Each test builds a fresh parser from the feed, a
 * UtilityClass and a context, then reads one or more getters. The getters share parser state, so
 * call order matters: reading the setup before the block feed turns off splitting blocks by style.
 * The context's string resources also steer parsing, as the custom-login case shows.
 */
package com.zallerio.basecode.parsar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.zallerio.basecode.R;
import com.zallerio.basecode.model.BlocksModel;
import com.zallerio.basecode.model.MoreLinksModel;
import com.zallerio.basecode.model.NotificationTopicModel;
import com.zallerio.basecode.model.SetUpModel;
import com.zallerio.basecode.utility.UtilityClass;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainFeedParserTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a JSON array of count article assets titled t0, t1 and so on; assets(2) gives two
     * entries, t0 and t1.
     */
    private static String assets(int count) {
        List<String> assets = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            assets.add("{\"title\":\"t" + i + "\",\"type\":\"article\"}");
        }
        return "[" + String.join(",", assets) + "]";
    }

    /**
     * The %s slots are filled in order: Grid gets 5 assets, Tall 7, breaking news 2 and the pinned
     * slider 3. The blank topic title, the Both entry carrying both feed_url and url, the odd
     * more_links prefixes and the short #abc colour are all deliberate cases.
     */
    private static final String FEED = """
        {"setup": {"weather_page_url": "//weather.example/forecast", "default_img": {"md": "md.png"},
                   "messages": {"signup_promo": {"headline": "Join us"}}},
         "paywall": {"paywall_title": "Subscribe"},
         "notification_topics": [{"topic": "a"}, {"topic": "B"}, {"topic": "A"}],
         "topics": [{"title": "Sports", "url": "sports.example"}, {"title": " ", "url": "x.example"},
                    {"title": "Both", "feed_url": "//feed.example", "url": "https://url.example"}],
         "more_links": [{"title": "a", "url": "//h/a"}, {"title": "b", "url": "://h/b"}, {"title": "c", "url": "/h/c"},
                        {"title": "d", "url": ":/h/d"}, {"title": "e", "url": "null"}],
         "asset_feed": {"blocks": [
           {"title": "Top", "style": "feature", "ad_unit": {"video_ad_unit": "v1"},
            "assets": [{"type": "article"}, {"type": "video"}, {"type": "audio"}, {"type": "article"}]},
           {"title": "Grid", "style": "two_column_grid", "assets": %s},
           {"title": "Tall", "style": "portrait", "assets": %s},
           {"title": "Sky", "style": "weather", "zip_code": "10001"}]},
         "weather": {"zipcode": "90210"},
         "breaking_news": {"blocks": [{"style": "feature", "assets": %s}]},
         "pinned_content": {"blocks": [{"style": "horizontal_slider", "assets": %s},
                                       {"style": "feature", "assets": [{"type": "video"}, {"type": "article"}]}]},
         "alert_banner": {"url": "https://live.example/stream.m3u8", "background": "#abc", "color": "#abcdef"}}
        """.formatted(assets(5), assets(7), assets(2), assets(3));

    /**
     * The context goes to both UtilityClass and the parser, which lets a test swap in different
     * resources.
     */
    private MainFeedParser parser(String feed, Context context) throws Exception {
        return new MainFeedParser(new JSONObject(feed), new UtilityClass(context), context);
    }

    private MainFeedParser parser() throws Exception {
        return parser(FEED, app);
    }

    /**
     * Reduces blocks to their asset counts, which is the form the split assertions compare.
     */
    private static List<Integer> sizes(List<BlocksModel> blocks) {
        return blocks.stream().map(b -> b.getNewAssetList().size()).collect(Collectors.toList());
    }

    @Test
    public void setupTakesPaywallFromTopLevelAndDefaultImage() throws Exception {
        SetUpModel setUp = parser().getSetUpModelData();
        // A scheme-relative URL gains http:.
        assertEquals("http://weather.example/forecast", setUp.getWeatherPageUrl());
        // The paywall comes from the top-level paywall object, not from inside setup.
        assertEquals("Subscribe", setUp.getPayWallDataModel().getPaywallTitle());
        assertEquals("md.png", setUp.getDefaultImageModal().getMd());
        // A setup object with none of these fields yields null rather than an empty model.
        assertNull(parser("{\"setup\": {}}", app).getSetUpModelData());
    }

    @Test
    public void promoIsReadOrLeftEmpty() throws Exception {
        assertEquals("Join us", parser().getPromoModel().getHeadLine());
        // Without messages the promo model still exists, with an empty headline rather than null.
        assertEquals("", parser("{\"setup\": {}}", app).getPromoModel().getHeadLine());
    }

    @Test
    public void notificationTopicsKeepTheLastOfEqualNames() throws Exception {
        List<String> topics = parser().getNotificationTopicList().stream().map(NotificationTopicModel::getTopic)
            .collect(Collectors.toList());
        // "a" and "A" are equal ignoring case, and only the later "A" is kept, at its own
        // position. So a, B, A becomes B, A.
        assertEquals(List.of("B", "A"), topics);
    }

    @Test
    public void linksNeedTitleAndUrlAndGetAScheme() throws Exception {
        List<MoreLinksModel> topics = parser().getTopicModelList();
        // The entry whose title is a single space is dropped.
        assertEquals(List.of("Sports", "Both"), topics.stream().map(MoreLinksModel::getTitle).collect(Collectors.toList()));
        assertEquals(List.of("http://sports.example", "https://url.example"),
            topics.stream().map(MoreLinksModel::getUrl).collect(Collectors.toList()));
        assertEquals(List.of("http://h/a", "http://h/b", "http://h/c", "http://h/d", "null"),
            parser().getMoreLinkModelList().stream().map(MoreLinksModel::getUrl).collect(Collectors.toList()));
    }

    @Test
    public void blocksAreSplitByStyleAndCarryTheVideoAdUnit() throws Exception {
        List<BlocksModel> blocks = parser().getBlockFeedList();
        // Top keeps two of its four assets (2 when splitting is off) and splits into blocks of
        // one. Grid's 5 assets split 2, 2, 1 and Tall's 7 split 3, 3, 1; Sky, a weather block,
        // holds none.
        assertEquals(List.of(1, 1, 2, 2, 1, 3, 3, 1, 0), sizes(blocks));
        // Only the first block of each split keeps the title.
        assertEquals(List.of("Top", "", "Grid", "", "", "Tall", "", "", "Sky"),
            blocks.stream().map(BlocksModel::getTitle).collect(Collectors.toList()));
        // Every block carries Top's video_ad_unit, including blocks whose feed entry has no
        // ad_unit.
        assertTrue(blocks.stream().allMatch(b -> b.getVideoAdUnit().equals("v1")));
    }

    @Test
    public void setupReadFirstTurnsSplittingOff() throws Exception {
        MainFeedParser parser = parser();
        // The result is discarded, since the call is made only for its effect on parser state.
        parser.getSetUpModelData();
        // Each feed block now stays whole, with 2, 5, 7 and 0 assets.
        assertEquals(List.of(2, 5, 7, 0), sizes(parser.getBlockFeedList()));
    }

    @Test
    public void weatherBreakingNewsAndPinnedContent() throws Exception {
        MainFeedParser parser = parser();
        // The zip comes from the top-level weather object, not from Sky's zip_code.
        assertEquals("90210", parser.getWeatherModelData().getZipcode());
        List<BlocksModel> breaking = parser.getNewBreakingNewsData().getBlocks();
        // The breaking-news block takes the style breaking_news in place of feature and keeps both
        // assets in one block.
        assertEquals("breaking_news", breaking.get(0).getStyle());
        assertEquals(List.of(2), sizes(breaking));
        List<BlocksModel> pinned = parser.getNewPinnedData().getBlocks();
        // horizontal_slider is renamed pinned_slider, and the pinned feature block keeps both of
        // its assets.
        assertEquals(List.of("pinned_slider", "feature"), pinned.stream().map(BlocksModel::getStyle).collect(Collectors.toList()));
        assertEquals(List.of(3, 2), sizes(pinned));
    }

    @Test
    public void alertBannerWidensShortColoursAndTagsStreamsForCustomLogin() throws Exception {
        // A three-digit colour is widened by doubling each digit, so #abc gives #aabbcc; six
        // digits pass unchanged.
        assertEquals("#aabbcc", parser().getAlertBannerModelData().getBackground());
        assertEquals("#abcdef", parser().getAlertBannerModelData().getColor());
        // Without custom login the URL is left as is.
        assertEquals("https://live.example/stream.m3u8", parser().getAlertBannerModelData().getUrl());

        // Wraps the app so that only R.string.isCustomLogin reads "true"; every other string
        // resolves as before.
        Context customLogin = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                Resources base = super.getResources();
                // A new Resources is built over the base assets, metrics and configuration, so
                // only the overridden getString differs.
                return new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.isCustomLogin ? "true" : super.getString(id);
                    }
                };
            }
        };
        String url = parser(FEED, customLogin).getAlertBannerModelData().getUrl();
        // With custom login the stream URL gets an adid query of 36 hex digits and dashes, the
        // length of a UUID string. The url argument shows the actual value if the match fails.
        assertTrue(url, url.matches("https://live\\.example/stream\\.m3u8\\?adid=[0-9a-f-]{36}"));
    }
}
