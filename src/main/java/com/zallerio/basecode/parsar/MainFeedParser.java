/*
 * Maps a JSON feed object onto the app's model classes: setup settings, sign-up promo text,
 * notification topics, topic and more-link menus, the main asset feed cut into display blocks,
 * weather, breaking news, pinned content and an alert banner. Each public getter reads one
 * top-level key of the stored feed and passes it to a private parse helper, which copies known
 * keys into strings that default to empty and then builds the model. Exceptions raised while
 * reading are caught and printed, so getters return null, an empty or partial list, or a model
 * with empty fields. The one piece of shared state, bannerAdDisplay, is written while setup is
 * parsed and read when blocks are built, so getSetUpModelData has to run before the block getters
 * for the feed's display setting to apply.
 */
package com.zallerio.basecode.parsar;

import android.content.Context;
import android.util.Log;

import com.zallerio.basecode.R;
import com.zallerio.basecode.model.AdsModal;
import com.zallerio.basecode.model.AlertBannerModel;
import com.zallerio.basecode.model.BlocksModel;
import com.zallerio.basecode.model.DefaultImageModal;
import com.zallerio.basecode.model.MoreLinksModel;
import com.zallerio.basecode.model.NewAssetModel;
import com.zallerio.basecode.model.NewBreakingNewsModel;
import com.zallerio.basecode.model.NewPinedContentModel;
import com.zallerio.basecode.model.NotificationTopicModel;
import com.zallerio.basecode.model.PayWallDataModel;
import com.zallerio.basecode.model.PromoPageModel;
import com.zallerio.basecode.model.RelatedContentModel;
import com.zallerio.basecode.model.SetUpModel;
import com.zallerio.basecode.model.WeatherDataModel;
import com.zallerio.basecode.utility.UtilityClass;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one feed and parses it again on every getter call; nothing is cached, so calling a getter
 * twice builds fresh model objects each time.
 */
public class MainFeedParser {
    private JSONObject mainJsonFeed;
    /**
     * Used only to test and rewrite stream URLs for assets and the alert banner.
     */
    private UtilityClass utilityClass;
    /**
     * Needed for the isCustomLogin string resource that decides whether stream URLs are rewritten;
     * a null context makes those reads throw, and the surrounding catch then drops the fields read
     * after that point.
     */
    private Context context;
    /**
     * Chooses how parseAndGetBlockModel groups assets. Until setup is parsed it is "assets", which
     * splits blocks by style. After getSetUpModelData it holds banner_ad_interval_display, or an
     * empty string if that key is absent, which turns splitting off.
     */
    private String bannerAdDisplay = "assets";

    /**
     * Only stores the three references; no parsing happens here.
     */
    public MainFeedParser(JSONObject mainJsonFeed, UtilityClass utilityClass, Context context) {
        this.mainJsonFeed = mainJsonFeed;
        this.utilityClass = utilityClass;
        this.context = context;
    }

    /**
     * Returns null unless the feed has a setup key and at least two top-level keys. A feed holding
     * nothing but setup therefore yields null. This path also sets bannerAdDisplay as a side
     * effect.
     */
    public SetUpModel getSetUpModelData() {
        SetUpModel setUpModel = null;
        try {
            if (mainJsonFeed != null && mainJsonFeed.length() > 1 && mainJsonFeed.has("setup")) {
                setUpModel = parseSetUpData(mainJsonFeed.optJSONObject("setup"), mainJsonFeed);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return setUpModel;
    }

    /**
     * Always returns a model. If the feed is null, or setup or messages is missing, the chained
     * lookup throws and is caught, and every promo field stays an empty string.
     */
    public PromoPageModel getPromoModel() {
        String headLine = "", subHead = "", promoButton1 = "", promoImage1 = "", promoButton2 = "", promoImage2 = "", promoButton3 = "", promoImage3 = "", detail = "";
        try {
            if (mainJsonFeed.has("setup")) {
                // Each level of setup → messages → signup_promo has to exist, because
                // optJSONObject returns null for a missing key and the next call on that null
                // throws.
                JSONObject promoObject = mainJsonFeed.optJSONObject("setup").optJSONObject("messages").optJSONObject("signup_promo");
                if (promoObject != null) {
                    headLine = promoObject.optString("headline");
                    subHead = promoObject.optString("subhead");
                    promoButton1 = promoObject.optString("tp_one");
                    promoImage1 = promoObject.optString("tp_one_img");
                    promoButton2 = promoObject.optString("tp_two");
                    promoImage2 = promoObject.optString("tp_two_img");
                    promoButton3 = promoObject.optString("tp_three");
                    promoImage3 = promoObject.optString("tp_three_img");
                    detail = promoObject.optString("detail");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PromoPageModel(headLine, subHead, promoButton1, promoImage1, promoButton2, promoImage2, promoButton3, promoImage3, detail);
    }

    /**
     * Builds the global topic list with at most one entry per topic, compared without regard to
     * case. A later duplicate replaces the earlier one and moves to the end. For example, topics
     * a, b, A give b, A. An entry that is not an object throws inside the parse helper, and the
     * list gathered up to that point is returned.
     */
    public ArrayList<NotificationTopicModel> getNotificationTopicList() {
        ArrayList<NotificationTopicModel> notificationTopicList = new ArrayList<>();
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("notification_topics")) {
                    JSONArray jsonArray = mainJsonFeed.optJSONArray("notification_topics");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        NotificationTopicModel notificationTopicModel = parseNotificationTopicModel(jsonArray.optJSONObject(i));
                        // The list never holds two entries with the same topic, so at most one
                        // removal happens here and removing while indexing cannot skip a match.
                        for (int j = 0; j < notificationTopicList.size(); j++) {
                            if (notificationTopicModel.getTopic().equalsIgnoreCase(notificationTopicList.get(j).getTopic())) {
                                notificationTopicList.remove(j);
                            }
                        }

                        notificationTopicList.add(notificationTopicModel);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return notificationTopicList;
    }

    /**
     * Reads the topics array; entries without a non-blank title and URL come back as null from
     * parseMoreLinkData and are left out.
     */
    public ArrayList<MoreLinksModel> getTopicModelList() {
        ArrayList<MoreLinksModel> moreLinksModelArrayList = new ArrayList<>();
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("topics")) {
                    JSONArray moreLinkArray = mainJsonFeed.optJSONArray("topics");
                    for (int i = 0; i < moreLinkArray.length(); i++) {
                        MoreLinksModel moreLinksModel = parseMoreLinkData(moreLinkArray.optJSONObject(i));
                        if (moreLinksModel != null) {
                            moreLinksModelArrayList.add(moreLinksModel);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return moreLinksModelArrayList;
    }

    /**
     * Same flow as getTopicModelList but for the more_links array, so both menus share one link
     * format and one filter.
     */
    public ArrayList<MoreLinksModel> getMoreLinkModelList() {
        ArrayList<MoreLinksModel> moreLinksModelArrayList = new ArrayList<>();
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("more_links")) {
                    JSONArray moreLinkArray = mainJsonFeed.optJSONArray("more_links");
                    for (int i = 0; i < moreLinkArray.length(); i++) {
                        MoreLinksModel moreLinksModel = parseMoreLinkData(moreLinkArray.optJSONObject(i));
                        if (moreLinksModel != null) {
                            moreLinksModelArrayList.add(moreLinksModel);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return moreLinksModelArrayList;
    }

    /**
     * Builds the main feed's display blocks from asset_feed.blocks in feed order. The shared list
     * is also passed down, because split styles append their blocks to it directly and return
     * null.
     */
    public ArrayList<BlocksModel> getBlockFeedList() {
        ArrayList<BlocksModel> blocksModelArrayList = new ArrayList<>();
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("asset_feed")) {
                    JSONObject feedObj = mainJsonFeed.optJSONObject("asset_feed");
                    if (feedObj != null && feedObj.has("blocks")) {
                        JSONArray blockJsonArray = feedObj.optJSONArray("blocks");
                        // Carries over between blocks: once a block's ad_unit supplies
                        // video_ad_unit, later blocks reuse that value until another ad_unit
                        // replaces it.
                        String videoAdUnit="";
                        for (int i = 0; i < blockJsonArray.length(); i++) {
                            try {
                                JSONObject jsonObject=blockJsonArray.getJSONObject(i);
                                if(jsonObject.has("ad_unit"))
                                {
                                    // If ad_unit lacks video_ad_unit or is not an object,
                                    // getString or getJSONObject throws. The local catch keeps the
                                    // previous value and the loop goes on.
                                    videoAdUnit=jsonObject.getJSONObject("ad_unit").getString("video_ad_unit");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A non-null result is a single whole block for the caller to add.
                            // Null means the blocks were already appended to blocksModelArrayList,
                            // or that a split style had no assets.
                            BlocksModel blocksModel = parseAndGetBlockModel(blockJsonArray.optJSONObject(i), false, blocksModelArrayList, "asset_feed",videoAdUnit);
                            if (blocksModel != null)
                                blocksModelArrayList.add(blocksModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return blocksModelArrayList;
    }

    /**
     * Turns one feed block into display blocks. It reads the header fields, collects the assets,
     * then either returns one BlocksModel or appends several to blockModel and returns null. How
     * it cuts the assets depends on bannerAdDisplay, the style and isSticky; only getNewPinnedData
     * passes isSticky as true. Every block built here gets the block's full asset list as its
     * detail-page list, so a detail screen can page through all of them.
     */
    private BlocksModel parseAndGetBlockModel(JSONObject object, boolean isSticky, ArrayList<BlocksModel> blockModel, String feedName,String videoAdUnit) {
        ArrayList<NewAssetModel> newAssetModels = new ArrayList<>();
        ArrayList<NotificationTopicModel> notificationTopicModelList = new ArrayList<>();
        // Every header field defaults to an empty string, so a missing key never reaches
        // BlocksModel as null.
        String id = "", style = "", title = "", accentColor = "", accentBar = "", accentColorText = "",
                zipCode = "", titleNote = "", assetIcon = "", nagIcon = "", nagMessage = "",nagIconLoggedIn = "", nagMessageLoggedIn = "",pos = "", unit = "";
        String backgroundColor = "";
        String textColor = "";
        AdsModal adsModal = null;
        try {
            if (object.has("id")) {
                id = object.optString("id");
            }
            if (object.has("title")) {
                title = object.optString("title");
            }
            if (object.has("style")) {
                style = object.optString("style");
            }
            if (object.has("background_color")) {
                backgroundColor = object.optString("background_color");
            }
            if (object.has("text_color")) {
                textColor = object.optString("text_color");
            }
            if (object.has("accent_bar")) {
                accentBar = object.optString("accent_bar");
            }
            if (object.has("accent_color")) {
                accentColor = object.optString("accent_color");
            }
            if (object.has("accent_color_text")) {
                accentColorText = object.optString("accent_color_text");
            }
            if (object.has("zip_code")) {
                zipCode = object.optString("zip_code");
            }
            if (object.has("title_note")) {
                titleNote = object.optString("title_note");
                // A JSON null read through optString comes back as the text "null", so that text
                // is turned back into an empty string. The same is done for both nag messages and
                // for notification labels.
                if (titleNote.equalsIgnoreCase("null")) {
                    titleNote = "";
                }
            }
            if (object.has("asset_icon")) {
                assetIcon = object.optString("asset_icon");
            }
            if (object.has("nag_icon")) {
                nagIcon = object.optString("nag_icon");
            }
            if (object.has("nag_icon_logged_in")) {
                nagIconLoggedIn = object.optString("nag_icon_logged_in");
            }
            if (object.has("nag_message_logged_in")) {
                nagMessageLoggedIn = object.optString("nag_message_logged_in");
                if (nagMessageLoggedIn.equalsIgnoreCase("null")) {
                    nagMessageLoggedIn = "";
                }
            }
            if (object.has("nag_message")) {
                nagMessage = object.optString("nag_message");
            }
            if (object.has("pos")) {
                pos = object.optString("pos");
            }
            if (object.has("unit")) {
                unit = object.optString("unit");
            }
            if (nagMessage.equalsIgnoreCase("null")) {
                nagMessage = "";
            }
            // If ad_unit is present but not an object, getJSONObject throws. The catch keeps the
            // fields already read but skips this block's notification topics.
            if (object.has("ad_unit"))
                adsModal = getAdsModal(object.getJSONObject("ad_unit"));

            if (object != null) {
                // These topics belong to this block alone. Unlike getNotificationTopicList,
                // duplicates are not removed here.
                if (object.has("notification_topics")) {
                    JSONArray jsonArray = object.optJSONArray("notification_topics");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        notificationTopicModelList.add(parseNotificationTopicModel(jsonArray.optJSONObject(i)));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Blocks from the breaking_news feed always take this style whatever the feed says. It is
        // in none of the split lists below, so each breaking news block comes back whole.
        if (feedName.equalsIgnoreCase("breaking_news")) {
            style = "breaking_news";
        }
        if (object != null) {
            // If assets is present but not an array, optJSONArray returns null and length()
            // throws. That exception is not caught in this method and stops the caller's loop.
            if (object.has("assets")) {
                JSONArray assetJsonArray = object.optJSONArray("assets");
                for (int i = 0; i < assetJsonArray.length(); i++) {
                    NewAssetModel assetModel = parseAndGetAssetsModel(assetJsonArray.optJSONObject(i));
                    try {
                        // Feature blocks keep video and audio assets only when pinned
                        if (style.equalsIgnoreCase("feature") && (assetModel.getType().equalsIgnoreCase("video") || assetModel.getType().equalsIgnoreCase("audio"))) {
                            // Only the pinned feed passes isSticky as true, so feature video and
                            // audio appear only there.
                            if (isSticky) {
                                newAssetModels.add(assetModel);
                            } else {
                                Log.i(" Video", "parseAndGetBlockModel: skip feature vedio item");
                            }
                        } else {
                            newAssetModels.add(assetModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If the type check throws, for example because the type is unavailable,
                        // the asset is kept rather than dropped.
                        newAssetModels.add(assetModel);
                    }
                }
            }
        }

        // Splitting happens only when bannerAdDisplay equals "assets", ignoring case. Any other
        // value, including the empty string left when setup lacks the key, returns the whole block
        // in one piece.
        if (bannerAdDisplay.equalsIgnoreCase("assets")) {
            Log.i("TAG getData===", "parseAndGetAssetsModel data ");
            // These styles show one asset per block.
            if (
                    style.equals("feature") || style.equals("mega")
                            || style.equals("extended_details") || style.equals("headline_with_preview") ||
                            style.equals("headline") || style.equals("player")) {
                // A pinned block with one of these styles stays whole; the main feed gets one
                // block per asset.
                if (!isSticky) {
                    // One block per asset
                    for (int j = 0; j < newAssetModels.size(); j++) {
                        ArrayList<NewAssetModel> newAssetList = new ArrayList<>();
                        newAssetList.add(newAssetModels.get(j));
                        if (j > 0)
                            title = "";
                        BlocksModel blocksModel = new BlocksModel(id, title, style, backgroundColor, textColor, accentBar, accentColor, accentColorText, newAssetList, zipCode, titleNote, assetIcon, nagIcon, nagMessage, notificationTopicModelList, nagIconLoggedIn, nagMessageLoggedIn,pos,unit,adsModal,videoAdUnit);

                        blocksModel.setNewAssetListForDetailPage(newAssetModels);
                        // Added straight to the caller's list. The method then falls through to
                        // return null, so the caller does not add anything twice.
                        blockModel.add(blocksModel);
                    }
                } else {
                    BlocksModel blocksModel = new BlocksModel(id, title, style, backgroundColor, textColor, accentBar, accentColor, accentColorText, newAssetModels, zipCode, titleNote, assetIcon, nagIcon, nagMessage, notificationTopicModelList, nagIconLoggedIn, nagMessageLoggedIn,pos,unit,adsModal,videoAdUnit);

                    blocksModel.setNewAssetListForDetailPage(newAssetModels);
                    return blocksModel;
                }
            } else if (style.equals("two_column_grid") || (style.equals("square") && !isSticky)) {
                // Two assets per block
                for (int j = 0; j < newAssetModels.size(); j++) {
                    ArrayList<NewAssetModel> newAssetList = new ArrayList<>();
                    newAssetList.add(newAssetModels.get(j));
                    try {
                        // On the last odd asset get(j + 1) throws an index exception. It is
                        // caught, so the final block holds one asset. Five assets give the pairs
                        // 0–1, 2–3 and then 4 alone.
                        newAssetList.add(newAssetModels.get(j + 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (j > 0)
                        title = "";
                    BlocksModel blocksModel = new BlocksModel(id, title, style, backgroundColor, textColor, accentBar, accentColor, accentColorText, newAssetList, zipCode, titleNote, assetIcon, nagIcon, nagMessage, notificationTopicModelList, nagIconLoggedIn, nagMessageLoggedIn,pos,unit,adsModal,videoAdUnit);
                    blocksModel.setNewAssetListForDetailPage(newAssetModels);
                    // Only the first block of the group is marked through setCounter, which lets
                    // it stand apart from the blocks that continue it.
                    if (j == 0)
                        blocksModel.setCounter(true);

                    // This increment plus the loop's own makes the step two, so each asset is used
                    // once.
                    j++;
                    blockModel.add(blocksModel);
                }
            } else if (style.equals("portrait") && !isSticky) {
                // Three assets per block
                for (int j = 0; j < newAssetModels.size(); j++) {
                    ArrayList<NewAssetModel> newAssetList = new ArrayList<>();
                    newAssetList.add(newAssetModels.get(j));
                    try {
                        newAssetList.add(newAssetModels.get(j + 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Missing neighbours at the end are skipped through the caught index
                        // exceptions. Seven assets give 0–2, 3–5 and then 6 alone.
                        newAssetList.add(newAssetModels.get(j + 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (j > 0)
                        title = "";
                    BlocksModel blocksModel = new BlocksModel(id, title, style, backgroundColor, textColor, accentBar, accentColor, accentColorText, newAssetList, zipCode, titleNote, assetIcon, nagIcon, nagMessage, notificationTopicModelList, nagIconLoggedIn, nagMessageLoggedIn,pos,unit,adsModal,videoAdUnit);
                    blocksModel.setNewAssetListForDetailPage(newAssetModels);
                    if (j == 0)
                        blocksModel.setCounter(true);
                    // Two increments plus the loop's own make the step three.
                    j++;
                    j++;
                    blockModel.add(blocksModel);
                }
            } else {
                // Any other style, including breaking_news and pinned square or portrait blocks,
                // is returned whole.
                BlocksModel blocksModel = new BlocksModel(id, title, style, backgroundColor, textColor, accentBar, accentColor, accentColorText, newAssetModels, zipCode, titleNote, assetIcon, nagIcon, nagMessage, notificationTopicModelList, nagIconLoggedIn, nagMessageLoggedIn,pos,unit,adsModal,videoAdUnit);
                blocksModel.setNewAssetListForDetailPage(newAssetModels);
                return blocksModel;
            }
        } else {
            // Display mode is not "assets", so no style is split and the block comes back with all
            // its assets.
            BlocksModel blocksModel = new BlocksModel(id, title, style, backgroundColor, textColor, accentBar, accentColor, accentColorText, newAssetModels, zipCode, titleNote, assetIcon, nagIcon, nagMessage, notificationTopicModelList, nagIconLoggedIn, nagMessageLoggedIn,pos,unit,adsModal,videoAdUnit);
            blocksModel.setNewAssetListForDetailPage(newAssetModels);
            return blocksModel;
        }
        // Reached only after a split branch has appended its blocks. A split style with no assets
        // reaches this point having added nothing.
        return null;
    }

    /**
     * Any key that is missing stays an empty string; the result is never null.
     */
    private AdsModal getAdsModal(JSONObject adsJson) {
        String interval="",pos="",unit="";
        try {
            if(adsJson.has("interval"))
                interval=adsJson.optString("interval");
            if(adsJson.has("pos"))
                pos=adsJson.optString("pos");
            if(adsJson.has("unit"))
                unit=adsJson.optString("unit");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AdsModal(interval,pos,unit);
    }

    /**
     * Always returns a model. If the entry is not an object, the first has() throws, the catch
     * takes over and every field stays empty. Keys are read in a fixed order, so an exception
     * partway through keeps only the fields read before it.
     */
    private NewAssetModel parseAndGetAssetsModel(JSONObject object) {
        String title = "", uuid = "", mimeType = "", source = "", pubDate = "", keywords = "", summary = "", type = "",
                flag = "", thumbnail = "", thumbOrientation = "", url = "", resourceUrl = "", assetIcon = "", assetType = "";
        ArrayList<RelatedContentModel> relatedContentModels = new ArrayList<>();
        try {
            if (object.has("title")) {
                title = object.optString("title");
            }
            if (object.has("uuid")) {
                uuid = object.optString("uuid");
            }
            if (object.has("type")) {
                type = object.optString("type");
            }
            if (object.has("mime_type")) {
                mimeType = object.optString("mime_type");
            }
            if (object.has("source")) {
                source = object.optString("source");
            }
            if (object.has("pubDate")) {
                pubDate = object.optString("pubDate");
            }
            if (object.has("url")) {
                url = object.optString("url");
            }
            if (object.has("keywords")) {
                keywords = object.optString("keywords");
            }
            if (object.has("flags")) {
                flag = object.optString("flags");
            }
            if (object.has("thumbnail")) {
                thumbnail = object.optString("thumbnail");
            }
            if (object.has("thumb_orientation")) {
                thumbOrientation = object.optString("thumb_orientation");
            }
            if (object.has("resource_url")) {
                resourceUrl = object.optString("resource_url");
            }
            // The isCustomLogin resource must read "true", ignoring case. Only then are non-empty
            // URLs that contain .m3u8 passed through getUrlWithAdvertiseId. This has to come after
            // resource_url is read and relies on context being set.
            if(context.getResources().getString(R.string.isCustomLogin).equalsIgnoreCase("true")) {
                if (!utilityClass.isNullOrEmpty(resourceUrl) && resourceUrl.contains(".m3u8")) {
                    resourceUrl = utilityClass.getUrlWithAdvertiseId(resourceUrl);
                }
            }
            if (object.has("summary")) {
                summary = object.optString("summary");
            }
            if (object.has("asset_icon")) {
                assetIcon = object.optString("asset_icon");
            }
            if (object.has("asset_type")) {
                assetType = object.optString("asset_type");
            }
            if (object != null) {
                // Related items are read last, so a failure here keeps every scalar field. Items
                // gathered before a bad entry are kept as well.
                if (object.has("related_content")) {
                    JSONArray jsonArray = object.optJSONArray("related_content");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        relatedContentModels.add(getRelatedContent(jsonArray.optJSONObject(i)));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new NewAssetModel(title, uuid, type, mimeType, source, pubDate, url, keywords, flag, thumbnail, thumbOrientation, resourceUrl, summary, relatedContentModels, assetIcon, assetType);
    }

    /**
     * Has no catch of its own. A null entry throws and is caught by parseAndGetAssetsModel, which
     * stops the related list at that point.
     */
    private RelatedContentModel getRelatedContent(JSONObject object) {
        String title = "", url = "";
        if (object.has("title"))
            title = object.optString("title");
        if (object.has("url"))
            url = object.optString("url");
        return new RelatedContentModel(title, url);
    }

    /**
     * Returns null unless both the title and the normalised URL are non-blank after trimming. The
     * two list getters rely on that null to drop unusable entries.
     */
    private MoreLinksModel parseMoreLinkData(JSONObject object) {
        MoreLinksModel moreLinksModel = null;
        String title = "", url = "", webKitView = "", webKitViewDisplay = "", icon = "";
        try {
            if (object.has("title")) {
                title = object.optString("title");
            }
            if (object.has("feed_url")) {
                // feed_url is a fallback; when url is also present, the check below overwrites
                // this value.
                url = checkProtocol(object.optString("feed_url"));
            }

            if (object.has("url")) {
                url = checkProtocol(object.optString("url"));
            }

            if (object.has("webkit_view")) {
                webKitView = object.optString("webkit_view");
            }
            if (object.has("webkit_view_display")) {
                webKitViewDisplay = object.optString("webkit_view_display");
            }
            if (object.has("icon")) {
                icon = object.optString("icon");
            }
            // A URL made only of spaces or an empty title fails here. A missing URL has already
            // become an empty string in checkProtocol.
            if (url != null && url.trim().length() > 0 && title.trim().length() > 0) {
                moreLinksModel = new MoreLinksModel(title, url, webKitView, webKitViewDisplay, icon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return moreLinksModel;
    }

    /**
     * Returns null when the feed or its weather key is absent. If weather is present but not an
     * object, the parse helper returns a model with empty fields.
     */
    public WeatherDataModel getWeatherModelData() {
        WeatherDataModel weatherDataModel = null;
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("weather")) {
                    weatherDataModel = parseWeatherData(mainJsonFeed.optJSONObject("weather"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weatherDataModel;
    }

    /**
     * Called only from parseSetUpData with the top-level paywall object. A null object throws on
     * the first has() and comes back as a model with empty fields.
     */
    private PayWallDataModel parsePaywallData(JSONObject object) {
        String paywallNative = "", paywallTitle = "", paywallDescription = "", paywallSubHead = "", paywallBg = "", paywallTextColor = "", paywallBtnColor = "", paywallBtnText = "";
        try {
            if (object.has("paywall_native")) {
                paywallNative = object.optString("paywall_native");
            }
            if (object.has("paywall_title")) {
                paywallTitle = object.optString("paywall_title");
            }
            if (object.has("paywall_subhead")) {
                paywallSubHead = object.optString("paywall_subhead");
            }
            if (object.has("paywall_description")) {
                paywallDescription = object.optString("paywall_description");
            }
            if (object.has("paywall_text_color")) {
                paywallTextColor = object.optString("paywall_text_color");
            }
            if (object.has("paywall_bg")) {
                paywallBg = object.optString("paywall_bg");
            }
            if (object.has("paywall_btn_color")) {
                paywallBtnColor = object.optString("paywall_btn_color");
            }
            if (object.has("paywall_btn_text")) {
                paywallBtnText = object.optString("paywall_btn_text");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new PayWallDataModel(paywallNative, paywallTitle, paywallSubHead, paywallDescription, paywallTextColor, paywallBg, paywallBtnColor, paywallBtnText);
    }

    /**
     * A null object fails on the first has() and is caught, so a non-object weather value still
     * gives a model, with every field empty.
     */
    private WeatherDataModel parseWeatherData(JSONObject object) {
        String zipcode = "", currentTempF = "", currentTempC = "", imageText = "", imageUri = "", configDisplay = "";
        try {
            if (object.has("zipcode")) {
                zipcode = object.optString("zipcode");
            }
            if (object.has("current_temp_f")) {
                currentTempF = object.optString("current_temp_f");
            }
            if (object.has("current_temp_c")) {
                currentTempC = object.optString("current_temp_c");
            }
            if (object.has("image_text")) {
                imageText = object.optString("image_text");
            }
            if (object.has("image_uri")) {
                imageUri = object.optString("image_uri");
            }
            if (object.has("config_display")) {
                configDisplay = object.optString("config_display");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new WeatherDataModel(zipcode, currentTempF, currentTempC, imageText, imageUri, configDisplay);
    }

    /**
     * Reads setup in a fixed order inside one try. The first exception, for example appman or
     * interstitial_ad not being an object, skips every later key. That includes the
     * bannerAdDisplay assignment, which then keeps its earlier value. The full feed is passed as
     * well because paywall sits at the top level rather than under setup.
     */
    private SetUpModel parseSetUpData(JSONObject setUpObj, JSONObject mainJsonFeed) {
        String profileId = "", weatherPageUrl = "", aboutUrl = "", termsUrl = "", termsText = "", privacyUrl = "", submitFeedBack = "", privacyText = "", dealsUrl = "", bannerAdUnit = "", weatherBug = "", weatherButton = "";
        String textColor = "", headerTextColor = "", headerBackgroundColor = "";
        String menuBackgroundColor = "";
        String menuColor = "";
        String aboutText = "";
        String menuTextColor = "";
        String menuLabelMoreLinks = "";
        String menuLabelTopics = "";
        String nativeAdUnit = "";
        String nativeTemplateAdUnit = "";
        String videoAdUnit = "";
        String videoAdInterval = "";
        String menuLabelColor = "";
        String videoCustomKey="";
        String nativeAdPositions = "";
        String bannerAdInterval = "";
        String menuLabelInfo = "";

        String interstitialAdInterval = "";
        String interstitialAdUnit = "";
        String launchAdUnit = "";
        String launchAction = "";
        String accentColor = "";
        String accentColorText = "";
        String themeStyle = "", topicAdUnit = "", assetAdUnit = "", splashAd = "",loginDisplay="",bannerAdIntervalDisplay="";

        PayWallDataModel payWallDataModel = null;
        DefaultImageModal defaultImageModal = null;
        try {
            if (setUpObj.has("appman")) {
                // optJSONObject gives null when appman is not an object, and the chained optString
                // then throws and aborts the remaining reads.
                profileId = setUpObj.optJSONObject("appman").optString("profile_id");
            }
            if (setUpObj.has("deals"))
                dealsUrl = setUpObj.optString("deals");
            if (setUpObj.has("about_text"))
                aboutText = setUpObj.optString("about_text");
            if (setUpObj.has("submit_feedback_email")) {
                submitFeedBack = setUpObj.optString("submit_feedback_email");
            }
            if (setUpObj.has("privacy_url")) {
                // Only privacy_url, weather_page_url and about_url go through checkProtocol;
                // terms_url and deals are kept exactly as given.
                privacyUrl = checkProtocol(setUpObj.optString("privacy_url"));
            }
            if (setUpObj.has("privacy_text")) {
                privacyText = setUpObj.optString("privacy_text");
            }
            if (setUpObj.has("terms_url")) {
                termsUrl = setUpObj.optString("terms_url");
            }
            if (setUpObj.has("terms_text")) {
                termsText = setUpObj.optString("terms_text");
            }
            if (setUpObj.has("banner_ad_unit")) {
                // Banner, interstitial and topic ad unit IDs are trimmed; the other ad values are
                // stored untrimmed.
                bannerAdUnit = setUpObj.optString("banner_ad_unit").trim();
            }
            if (setUpObj.has("banner_ad_interval")) {
                bannerAdInterval = setUpObj.optString("banner_ad_interval");
            }
            if (setUpObj.has("native_ad_unit")) {
                nativeAdUnit = setUpObj.optString("native_ad_unit");
            }
            if (setUpObj.has("native_ad_template_id")) {
                nativeTemplateAdUnit = setUpObj.optString("native_ad_template_id");
            }
            if (setUpObj.has("video_ad_unit")) {
                videoAdUnit = setUpObj.optString("video_ad_unit");
            }
            if (setUpObj.has("video_ad_interval")) {
                videoAdInterval = setUpObj.optString("video_ad_interval");
            }
            if (setUpObj.has("video_ad_custom_key")) {
                videoCustomKey = setUpObj.optString("video_ad_custom_key");
            }
            if (setUpObj.has("weather_bug")) {
                weatherBug = setUpObj.optString("weather_bug");
            }
            if (setUpObj.has("weather_button")) {
                weatherButton = setUpObj.optString("weather_button");
            }
            if (setUpObj.has("weather_page_url")) {
                weatherPageUrl = checkProtocol(setUpObj.optString("weather_page_url"));
            }
            if (setUpObj.has("about_url")) {
                aboutUrl = checkProtocol(setUpObj.optString("about_url"));
            }
            if (setUpObj.has("native_ad_positions")) {
                nativeAdPositions = setUpObj.optString("native_ad_positions");
            }

            if (setUpObj.has("background_color")) {
                menuBackgroundColor = setUpObj.optString("background_color");
            }
            if (setUpObj.has("menu_color")) {
                menuColor = setUpObj.optString("menu_color");
            }
            if (setUpObj.has("menu_label_color")) {
                menuLabelColor = setUpObj.optString("menu_label_color");
            }
            if (setUpObj.has("menu_label_topics")) {
                menuLabelTopics = setUpObj.optString("menu_label_topics");
                // The isNull check turns an explicit JSON null into an empty string, and the else
                // branch covers a missing key, so these labels are never the text "null".
                if(setUpObj.isNull("menu_label_topics"))
                    menuLabelTopics="";
            }else
                menuLabelTopics="";
            if (setUpObj.has("menu_label_more_links")) {
                menuLabelMoreLinks = setUpObj.optString("menu_label_more_links");
                if(setUpObj.isNull("menu_label_more_links"))
                    menuLabelMoreLinks="";
            }else
                menuLabelMoreLinks="";
            if (setUpObj.has("menu_label_info")) {
                menuLabelInfo = setUpObj.optString("menu_label_info");
                if(setUpObj.isNull("menu_label_info"))
                    menuLabelInfo="";
            }else
                menuLabelInfo="";
            if (setUpObj.has("header_color")) {
                headerBackgroundColor = setUpObj.optString("header_color");
            }
            if (setUpObj.has("header_text_color")) {
                headerTextColor = setUpObj.optString("header_text_color");
            }
            if (setUpObj.has("menu_text_color")) {
                menuTextColor = setUpObj.optString("menu_text_color");
            }
            if (setUpObj.has("text_color")) {
                textColor = setUpObj.optString("text_color");
            }
            // Nested object with unit and interval. If the key holds something other than an
            // object, object is null and has() throws.
            if (setUpObj.has("interstitial_ad")) {
                JSONObject object = setUpObj.optJSONObject("interstitial_ad");
                if (object.has("unit"))
                    interstitialAdUnit = object.optString("unit").trim();
                if (object.has("interval"))
                    interstitialAdInterval = object.optString("interval");
            }if (setUpObj.has("sticky_ad")) {
                JSONObject object = setUpObj.optJSONObject("sticky_ad");
                if (object.has("topic_ad_unit"))
                    topicAdUnit = object.optString("topic_ad_unit").trim();
                if (object.has("asset_ad_unit"))
                    assetAdUnit = object.optString("asset_ad_unit");
            } if (setUpObj.has("launch_ad_unit"))
                launchAdUnit = setUpObj.optString("launch_ad_unit");
            if (setUpObj.has("theme")) {
                themeStyle = setUpObj.optString("theme");
            }
            if (setUpObj.has("login_display")) {
                loginDisplay = setUpObj.optString("login_display");
            }
            if (setUpObj.has("banner_ad_interval_display")) {
                bannerAdIntervalDisplay = setUpObj.optString("banner_ad_interval_display");
            }
            // Shared with parseAndGetBlockModel. A missing banner_ad_interval_display leaves an
            // empty string here, which turns off per-asset block splitting for every block getter
            // called afterwards.
            bannerAdDisplay=bannerAdIntervalDisplay;
            // Read without a has() check; optString returns an empty string for a missing key, so
            // the result is the same as the guarded reads.
            launchAction = setUpObj.optString("launch_action");
            accentColor = setUpObj.optString("accent_color");
            accentColorText = setUpObj.optString("accent_color_text");
            // The theme from the feed is always overridden with the flat style
            themeStyle = "flat";

            if (setUpObj.has("splash_ad")) {
                splashAd=setUpObj.optString("splash_ad");
            }
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("paywall")) {
                    // A paywall value that is not an object reaches parsePaywallData as null and
                    // gives a model with empty fields; with no paywall key the model stays null.
                    payWallDataModel = parsePaywallData(mainJsonFeed.optJSONObject("paywall"));
                }
            }
            if(setUpObj.has("default_img")) {
                defaultImageModal=getDefaultImage(setUpObj.optJSONObject("default_img"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The constructor's argument order differs from the order the values were read in;
        // privacyText and termsText, for example, come after the interstitial values. Any new
        // argument has to be placed to match SetUpModel's parameters.
        return new SetUpModel(dealsUrl, weatherBug, weatherButton, bannerAdUnit, bannerAdInterval, nativeAdUnit, nativeTemplateAdUnit, videoAdUnit, videoAdInterval, videoCustomKey, weatherPageUrl, aboutText, aboutUrl, submitFeedBack, privacyUrl, termsUrl, nativeAdPositions, menuBackgroundColor, menuColor, menuLabelColor, menuLabelTopics, menuLabelMoreLinks, headerBackgroundColor, headerTextColor, menuTextColor, textColor, interstitialAdUnit, interstitialAdInterval, privacyText, termsText, topicAdUnit, assetAdUnit, menuLabelInfo, launchAdUnit, launchAction, accentColor, accentColorText, themeStyle, loginDisplay, bannerAdIntervalDisplay, splashAd, payWallDataModel, defaultImageModal,profileId);
    }

    /**
     * Accepts null and then returns a model whose three sizes are all empty strings.
     */
    private DefaultImageModal getDefaultImage(JSONObject jsonObject) {
        String lg="",md="",sm="";
        if(jsonObject!=null)
        {
            if(jsonObject.has("lg"))
                lg=jsonObject.optString("lg");
            if(jsonObject.has("md"))
                md=jsonObject.optString("md");
            if(jsonObject.has("sm"))
                sm=jsonObject.optString("sm");
        }
        return new DefaultImageModal(lg,md,sm);
    }

    /**
     * Always returns a model, possibly with an empty list. Each entry is parsed with the
     * breaking_news feed name and no video ad unit, so each block comes back whole and is added
     * here.
     */
    public NewBreakingNewsModel getNewBreakingNewsData() {
        ArrayList<BlocksModel> blocksModelArrayList = new ArrayList<>();
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("breaking_news")) {
                    JSONObject object = mainJsonFeed.optJSONObject("breaking_news");
                    if (object != null && object.has("blocks")) {
                        JSONArray blockJsonArray = object.optJSONArray("blocks");
                        for (int i = 0; i < blockJsonArray.length(); i++) {
                            BlocksModel blocksModel = parseAndGetBlockModel(blockJsonArray.optJSONObject(i), false, blocksModelArrayList, "breaking_news","");
                            if (blocksModel != null)
                                blocksModelArrayList.add(blocksModel);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new NewBreakingNewsModel(blocksModelArrayList);
    }

    /**
     * Parses with isSticky true, so single-asset and portrait styles come back whole.
     * two_column_grid blocks are still paired and appended directly. Returned horizontal_slider
     * blocks are renamed pinned_slider so they can be told apart from main-feed sliders.
     */
    public NewPinedContentModel getNewPinnedData() {
        ArrayList<BlocksModel> blocksModelArrayList = new ArrayList<>();
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("pinned_content")) {
                    JSONObject object = mainJsonFeed.optJSONObject("pinned_content");
                    if (object != null && object.has("blocks")) {
                        JSONArray blockJsonArray = object.optJSONArray("blocks");
                        for (int i = 0; i < blockJsonArray.length(); i++) {
                            BlocksModel blocksModel = parseAndGetBlockModel(blockJsonArray.optJSONObject(i), true, blocksModelArrayList, "pinned_content","");
                            if (blocksModel != null) {
                                if (blocksModel.getStyle().equalsIgnoreCase("horizontal_slider"))
                                    blocksModel.setStyle("pinned_slider");
                                blocksModelArrayList.add(blocksModel);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new NewPinedContentModel(blocksModelArrayList);
    }

    /**
     * A missing default key leaves isDefault as the text "false". The third constructor argument
     * is always true. A JSON null label is cleared, but the topic text is kept as read.
     */
    private NotificationTopicModel parseNotificationTopicModel(JSONObject notificationObj) {
        String topic = "", label = "";
        String isDefault = "false";
        if (notificationObj.has("topic")) {
            topic = notificationObj.optString("topic");
        }
        if (notificationObj.has("label")) {
            label = notificationObj.optString("label");
        }
        if (label.equalsIgnoreCase("null")) {
            label = "";
        }
        if (notificationObj.has("default")) {
            isDefault = notificationObj.optString("default");
        }
        return new NotificationTopicModel(topic, label, true, isDefault);
    }

    /**
     * Returns null when there is no alert_banner key; a non-object value gives a model with empty
     * fields.
     */
    public AlertBannerModel getAlertBannerModelData() {
        AlertBannerModel alertBannerModel = null;
        try {
            if (mainJsonFeed != null) {
                if (mainJsonFeed.has("alert_banner")) {
                    alertBannerModel = parseAlertBannerModelData(mainJsonFeed.optJSONObject("alert_banner"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alertBannerModel;
    }

    /**
     * Reads the banner's feed, URL, colours and texts. Each colour that is a valid three-digit hex
     * code is expanded to six digits, and any other colour text is kept unchanged. The URL gets
     * the same .m3u8 rewrite as asset resource URLs when isCustomLogin is "true".
     */
    private AlertBannerModel parseAlertBannerModelData(JSONObject object) {
        String feed = "", url = "", background = "", color = "", text = "", labelBackground = "", labelColor = "",
                labelText = "", inactiveBackground = "", inactiveColor = "", inactiveText = "", videoPlayer = "",videoPlayerThumb="";
        try {
            if (object.has("feed")) {
                feed = object.optString("feed");
            }
            if (object.has("url")) {
                url = object.optString("url");
            }
            if(context.getResources().getString(R.string.isCustomLogin).equalsIgnoreCase("true")) {
                if (!utilityClass.isNullOrEmpty(url) && url.contains(".m3u8")) {
                    url = utilityClass.getUrlWithAdvertiseId(url);
                }
            }
            if (object.has("background")) {
                background = object.optString("background");
                // The length check of 4 picks the short form after validation, so #abc becomes
                // #aabbcc while #aabbcc and invalid values pass through unchanged.
                if (!background.equalsIgnoreCase("") && isValidHexColorCode(background) && background.length() == 4) {
                    background = convertColorString(background);
                }
            }
            if (object.has("color")) {
                color = object.optString("color");
                if (!color.equalsIgnoreCase("") && isValidHexColorCode(color) && color.length() == 4) {
                    color = convertColorString(color);
                }
            }
            if (object.has("text")) {
                text = object.optString("text");
            }
            if (object.has("label_background")) {
                labelBackground = object.optString("label_background");
                if (!labelBackground.equalsIgnoreCase("") && isValidHexColorCode(labelBackground) && labelBackground.length() == 4) {
                    labelBackground = convertColorString(labelBackground);
                }
            }
            if (object.has("label_color")) {
                labelColor = object.optString("label_color");
                if (!labelColor.equalsIgnoreCase("") && isValidHexColorCode(labelColor) && labelColor.length() == 4) {
                    labelColor = convertColorString(labelColor);
                }
            }
            if (object.has("label_text")) {
                labelText = object.optString("label_text");
            }
            if (object.has("inactive_background")) {
                inactiveBackground = object.optString("inactive_background");
                if (!inactiveBackground.equalsIgnoreCase("") && isValidHexColorCode(inactiveBackground) && inactiveBackground.length() == 4) {
                    inactiveBackground = convertColorString(inactiveBackground);
                }
            }
            if (object.has("inactive_color")) {
                inactiveColor = object.optString("inactive_color");
                if (!inactiveColor.equalsIgnoreCase("") && isValidHexColorCode(inactiveColor) && inactiveColor.length() == 4) {
                    inactiveColor = convertColorString(inactiveColor);
                }
            }
            if (object.has("inactive_text")) {
                inactiveText = object.optString("inactive_text");
            }
            if (object.has("video_player")) {
                videoPlayer = object.optString("video_player");
            }

            if (object.has("video_player_thumb")) {
                videoPlayerThumb = object.optString("video_player_thumb");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new AlertBannerModel(feed, url, background, color, text, labelBackground, labelColor, labelText, inactiveBackground, inactiveColor, inactiveText, videoPlayer,videoPlayerThumb);
    }

    /**
     * Adds an http scheme to a URL that lacks one. Null or empty input gives an empty string.
     * Anything starting with http, https included, and the literal text "null" are returned
     * unchanged.
     */
    private String checkProtocol(String url) {
        if (url != null && url.length() > 0) {
            if (!url.equalsIgnoreCase("null") && !url.startsWith("http")) {
                if (url.startsWith("//")) {
                    url = "http:" + url;
                } else if (url.startsWith("://")) {
                    url = "http" + url;
                } else if (url.startsWith("/")) {
                    url = "http:/" + url;
                } else if (url.startsWith(":/")) {
                    url = "http://" + url.substring(2);
                } else
                    url = "http://" + url;
            }
        } else {
            url = "";
        }
        return url;
    }



    /**
     * Accepts # followed by exactly three or six hex digits in either case; null gives false. The
     * pattern is compiled again on each call.
     */
    private boolean isValidHexColorCode(String hex) {
        final Pattern HEX_PATTERN = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        if (hex == null) {
            return false;
        }
        return HEX_PATTERN.matcher(hex).matches();
    }

    /**
     * Doubles each of the three digits: #1aF becomes #11aaFF. The pattern is not anchored, so
     * callers pass only strings already validated as four-character short codes.
     */
    private String convertColorString(String text) {
        return text.replaceAll(
                "#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])",
                "#$1$1$2$2$3$3");
    }
}
