/*
 * Fetches the feed with Volley and parses it when the response arrives on the main thread.
 * onCreate chooses the URL and queues the request. showFeed then reads setup, weather and blocks
 * through MainFeedParser and finds the first block styled weather. It builds one Weather7DayModel
 * per forecast entry and hands them all to the RecyclerView's adapter. Load and parse failures are
 * only logged, which leaves the list unbound.
 */
package com.zallerio.basecode.view.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zallerio.basecode.R;
import com.zallerio.basecode.adapter.Weather7DatAdapter;
import com.zallerio.basecode.model.BlocksModel;
import com.zallerio.basecode.model.SetUpModel;
import com.zallerio.basecode.model.WeatherDataModel;
import com.zallerio.basecode.model.weather_card.Weather7DayModel;
import com.zallerio.basecode.parsar.MainFeedParser;
import com.zallerio.basecode.utility.UtilityClass;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher: loads the main feed (the Intent's data, else the main_feed_url string) and shows
 * its 7-day weather card.
 */
public class MainActivity extends Activity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Uri data = getIntent().getData();
        // A launch carrying a data URI, such as a deep link, uses it as the feed URL. A launch
        // with no data uses main_feed_url.
        String feedUrl = data != null ? data.toString() : getString(R.string.main_feed_url);
        // A new queue is created on each launch. The success callback passes the body text to
        // showFeed.
        Volley.newRequestQueue(this).add(new StringRequest(feedUrl, this::showFeed,
                error -> Log.e(TAG, "The main feed could not be loaded", error)));
    }

    private void showFeed(String response) {
        try {
            JSONObject feed = new JSONObject(response);
            MainFeedParser parser = new MainFeedParser(feed, new UtilityClass(this), this);
            SetUpModel setUpModel = parser.getSetUpModelData();
            WeatherDataModel weatherDataModel = parser.getWeatherModelData();
            // Stays null when no block has the style weather, and the adapter then receives null.
            BlocksModel weatherBlock = null;
            for (BlocksModel block : parser.getBlockFeedList()) {
                // Uses an exact equals match, so the first block styled "weather" is chosen and
                // any later ones are ignored.
                if (block.getStyle().equals("weather")) {
                    weatherBlock = block;
                    break;
                }
            }
            // The days are the weather object's forecast, keyed by Weather7DayModel's fields.
            JSONArray forecast = feed.getJSONObject("weather").getJSONArray("forecast");
            // If the feed lacks weather or forecast, the previous line throws JSONException and
            // nothing is bound. An empty forecast array gives an empty list.
            List<Weather7DayModel> days = new ArrayList<>();
            for (int i = 0; i < forecast.length(); i++) {
                JSONObject day = forecast.getJSONObject(i);
                // optString returns an empty string for any missing key, so a sparse day still
                // yields a model with blank fields. Days keep the array's order.
                days.add(new Weather7DayModel(day.optString("day_name"), day.optString("low_temp"),
                        day.optString("high_temp"), day.optString("precip_chance"), day.optString("sunrise"),
                        day.optString("sunset"), day.optString("humidity"), day.optString("wind_direction"),
                        day.optString("wind_speed"), day.optString("uv_index"), day.optString("uv_description"),
                        day.optString("description"), day.optString("icon_code")));
            }
            RecyclerView recyclerView = findViewById(R.id.rvWeather7Day);
            // A vertical LinearLayoutManager lists the days from top to bottom.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new Weather7DatAdapter(this, days, weatherBlock, setUpModel, weatherDataModel));
        } catch (JSONException e) {
            // The error is only logged and nothing is shown to the user.
            Log.e(TAG, "The main feed could not be read", e);
        }
    }
}
