/*
 * An adapter that fills a RecyclerView with a seven-day weather card. Position 0 is a header, and
 * the rows after it show one day each from the list, capped at seven by getItemCount.
 * onBindViewHolder fills each day row with temperatures (converted when the stored "temp_unit"
 * preference is "c"), an icon, detail fields, colours from the block model and a high/low bar
 * sized from the temperatures. The adapter fields descView and listItemView remember the last
 * expanded row, so expanding another row collapses it. Taps on the header, a summary row or a
 * detail panel all build a weather page link from the zip code and open a phone or tablet detail
 * activity.
 */
package com.zallerio.basecode.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallerio.basecode.R;
import com.zallerio.basecode.model.BlocksModel;
import com.zallerio.basecode.model.NewAssetModel;
import com.zallerio.basecode.model.SetUpModel;
import com.zallerio.basecode.model.WeatherDataModel;
import com.zallerio.basecode.model.weather_card.Weather7DayModel;
import com.zallerio.basecode.utility.AppController;
import com.zallerio.basecode.utility.Constants;
import com.zallerio.basecode.utility.GoogleAnalyticsMethods;
import com.zallerio.basecode.utility.SharedPreferenceHelper;
import com.zallerio.basecode.utility.UtilityClass;
import com.zallerio.basecode.utility.WeatherIconClass;
import com.zallerio.basecode.view.activities.ArticleDetailPage;

import java.util.List;

/**
 * Uses two view types: 0 for the header at position 0 and LIST_ITEM for every day row after it.
 */
public class Weather7DatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<Weather7DayModel> list;
    /**
     * Supplies the text and background colour strings for day rows, the style used as the
     * analytics label, and an input to the zip code lookup in the click handlers.
     */
    private BlocksModel assetsModel;
    private SetUpModel setUpModel;
    private UtilityClass utilityClass;
    private GoogleAnalyticsMethods googleAnalyticsMethods;
    /**
     * Only passed to getUpdatedZipCode when a tap builds the weather page link.
     */
    private WeatherDataModel weatherDataModels;
    /**
     * Shared by all holders and written only by the plus-icon listener: descView is the detail
     * panel expanded last, and listItemView is the summary row hidden to make room for it.
     */
    private View descView, listItemView;
    private WeatherIconClass weatherIconClass;


    /**
     * The helpers are created once here and reused by every bind and click, so each bind does not
     * construct new ones.
     */
    public Weather7DatAdapter(Activity activity, List<Weather7DayModel> list, BlocksModel assetsModel, SetUpModel setUpModel, WeatherDataModel weatherDataModels) {
        this.activity = activity;
        this.list = list;
        this.assetsModel = assetsModel;
        this.setUpModel = setUpModel;
        this.weatherDataModels = weatherDataModels;
        utilityClass = new UtilityClass(activity);
        googleAnalyticsMethods = new GoogleAnalyticsMethods(activity);
        weatherIconClass = WeatherIconClass.getWeatherIconInstance(activity);
    }

    /**
     * View type for day rows. The header's type is the 0 returned by getItemViewType, so any value
     * other than 1 inflates the header layout.
     */
    private final int LIST_ITEM = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LIST_ITEM) {
            View view = LayoutInflater.from(activity).inflate(R.layout.weather_7day_item, parent, false);
            return new MyViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(R.layout.weather_7day_item_header, parent, false);
            return new HeaderViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Position 0 is the header, so rows 1..7 map to list indexes 0..6; getItemCount keeps
            // the rows within the list.
            final Weather7DayModel item = list.get(position - 1);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The day name must have at least three characters, e.g. "Monday" shows as "MON".
            myViewHolder.tvDayList.setText(item.getDayName().substring(0, 3).toUpperCase());
            //set temp in c if c is been selected
            if(SharedPreferenceHelper.getSharedPreferenceString(activity,"temp_unit","").equalsIgnoreCase("c")){
                myViewHolder.tvLowTemp.setText(String.valueOf(utilityClass.roundFloatValue(utilityClass.convertToCelcious(Float.valueOf(item.getLowTemp())),0))+"\u00B0");
                myViewHolder.tvHighTemp.setText(String.valueOf(utilityClass.roundFloatValue(utilityClass.convertToCelcious(Float.valueOf(item.getHighTemp())),0))+"\u00B0");
                myViewHolder.tvHighTempDetail.setText(String.valueOf(utilityClass.roundFloatValue(utilityClass.convertToCelcious(Float.valueOf(item.getHighTemp())),0))+"\u00B0");
                // The detail low is prefixed with "/" so it reads after the high, e.g. "72°" then
                // "/55°".
                myViewHolder.tvLowTempDetail.setText("/"+String.valueOf(utilityClass.roundFloatValue(utilityClass.convertToCelcious(Float.valueOf(item.getLowTemp())),0))+"\u00B0");
            }else {
                myViewHolder.tvLowTemp.setText(item.getLowTemp() + "\u00B0");
                myViewHolder.tvHighTemp.setText(item.getHighTemp() + "\u00B0");
                myViewHolder.tvHighTempDetail.setText(item.getHighTemp() + "\u00B0");
                myViewHolder.tvLowTempDetail.setText("/"+item.getLowTemp() + "\u00B0");
            }
            myViewHolder.tvChanceRain.setText(item.getPrecipChance()+"%");
            myViewHolder.tvSunRise.setText(item.getSunrise());
            myViewHolder.tvSunSet.setText(item.getSunset());
            myViewHolder.tvHumidity.setText(item.getHumidity()+"%");
            // For example, direction "NW" and speed "10" give "NW @ 10mph". The unit text is fixed
            // whatever the temperature preference is.
            myViewHolder.tvWind.setText(item.getWindDirection()+" @ "+item.getWindSpeed()+"mph");
            myViewHolder.tvUvIndex.setText(item.getUvIndex()+" "+item.getUvDescription());
            myViewHolder.tvDayNameDetail.setText(item.getDayName().substring(0, 3).toUpperCase());
            myViewHolder.tvDetailDesc.setText(item.getDescription());

            // The icon code is looked up in the shared icon map. When it has no entry, both icon
            // views are left as they were, so a recycled holder keeps the icon text from its
            // previous binding.
            String weatherIcon = weatherIconClass.getWeatherIconMap().get(item.getIconCode());
            if(weatherIcon!=null){
                myViewHolder.tvIconList.setText(weatherIcon);
                myViewHolder.tvIconDetail.setText(weatherIcon);
            }


            // One try covers all colouring, so the first exception, such as a color string
            // Color.parseColor cannot read, skips every later colour step; the bar has its own try.
            try {
                myViewHolder.tvIconList.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvIconDetail.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvDayList.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvChanceRain.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvChanceRainBold.setTextColor(Color.parseColor(assetsModel.getTextColor()));

                myViewHolder.tvSunRise.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvSunRiseBold.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvSunSet.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvSunSetBold.setTextColor(Color.parseColor(assetsModel.getTextColor()));

                myViewHolder.tvHumidity.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvHumidityBold.setTextColor(Color.parseColor(assetsModel.getTextColor()));

                myViewHolder.tvWind.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvWindBold.setTextColor(Color.parseColor(assetsModel.getTextColor()));

                myViewHolder.tvUvIndex.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvUvIndexBold.setTextColor(Color.parseColor(assetsModel.getTextColor()));

                myViewHolder.tvDayNameDetail.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvDetailDesc.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvHighTempDetail.setTextColor(Color.parseColor(assetsModel.getTextColor()));
                myViewHolder.tvLowTempDetail.setTextColor(Color.parseColor(assetsModel.getTextColor()));


                myViewHolder.rlListContainer.setBackgroundColor(Color.parseColor(assetsModel.getBackgroundColor()));
                myViewHolder.llDetail.setBackgroundColor(Color.parseColor(assetsModel.getBackgroundColor()));
            }catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Converts 40dp to pixels for the bar height; a density of 2.0 gives 80 px, and
                // the cast truncates any fraction.
                float scale = activity.getResources().getDisplayMetrics().density;
                int dpAsPixels = (int) (scale * 40.0f);

                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        dpAsPixels);

                // The bar spans the space between the weather icon and the plus icon. Its side
                // margins then narrow it according to the day's low and high values.
                relativeParams.addRule(RelativeLayout.RIGHT_OF, R.id.tvWeatherIcon);
                relativeParams.addRule(RelativeLayout.LEFT_OF, R.id.ivPlusIcon);

                // The padding helpers get the raw model strings, not the converted ones, so the
                // bar's position does not change with the Celsius preference.
                int leftPadding = utilityClass.getLeftPadding(item.getLowTemp());
                int rightPadding = utilityClass.getRightPadding(item.getHighTemp());
                relativeParams.setMargins(leftPadding, 0, rightPadding, 0);
                // New layout params are set on every bind, which replaces whatever a recycled
                // holder had.
                myViewHolder.tlMaxLowContainer.setLayoutParams(relativeParams);
           }catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * For example, a list of 10 days gives 8 positions (header plus 7), a list of 3 gives 4, and
     * an empty list gives only the header.
     */
    @Override
    public int getItemCount() {
        // One header plus up to seven day rows, no more than the list holds.
        return Math.min(list.size(), 7) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which matches the position - 1 indexing in
        // onBindViewHolder.
        if (position == 0) {
            return 0;
        } else {
            return LIST_ITEM;
        }
    }

    /**
     * The header layout has its own view with id rrTempInfoContainer. Tapping it opens the weather
     * page by the same steps the day rows use.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private HeaderViewHolder(View view) {
            super(view);

            view.findViewById(R.id.rrTempInfoContainer).setOnClickListener(v -> {

                // Starts as an empty string, so if the zip code lookup throws, the link is still
                // built from the page URL with an empty zip code.
                String zipCode="";
                try {
                    zipCode = utilityClass.getUpdatedZipCode(activity,assetsModel,weatherDataModels);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if(activity!=null) {
                        String link = utilityClass.getWeatherUrl(setUpModel.getWeatherPageUrl(), zipCode);
                        // Constants.pageType is a static field, so setting it to 6 changes shared
                        // state before the detail activity starts.
                        Constants.pageType = 6;
                        String eventLabel = assetsModel.getStyle();
                        // Logs category "weather" and action "weather_card", with the block's
                        // style as the label.
                        googleAnalyticsMethods.googleAnalyticsEvents("weather", "weather_card", eventLabel);
                        // The asset passed to the detail page carries only the built link; its
                        // title and type are empty.
                        NewAssetModel newAssetModel = new NewAssetModel();
                        newAssetModel.setUrl(link);
                        newAssetModel.setTitle("");
                        newAssetModel.setType("");

                        // The phone and tablet branches differ only in the ArticleDetailPage
                        // class. Both use the extra keys "assestModel" and "setUpModel" exactly as
                        // spelled, and both use request code 5333, so the result reaches the host
                        // activity with that code.
                        if (!AppController.isTablet(activity)) {
                            Intent detail_intent = new Intent(activity, ArticleDetailPage.class);
                            detail_intent.putExtra("assestModel", newAssetModel);
                            detail_intent.putExtra("setUpModel", setUpModel);
                            activity.startActivityForResult(detail_intent, 5333);
                        } else {
                            Intent detail_intent = new Intent(activity, com.zallerio.basecode.view.tabactivity.ArticleDetailPage.class);
                            detail_intent.putExtra("assestModel", newAssetModel);
                            detail_intent.putExtra("setUpModel", setUpModel);
                            activity.startActivityForResult(detail_intent, 5333);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }
    }

    /**
     * Looks up every view once at creation so binding reuses the references, and wires the plus
     * icon, the summary row and the detail panel to their click actions.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llDetail;
        private TextView tvDayList,tvIconList,tvLowTemp,tvHighTemp,tvChanceRain,tvChanceRainBold,tvSunRise,tvSunRiseBold,tvSunSet,tvSunSetBold;
        private TextView tvHumidity,tvHumidityBold,tvWind,tvWindBold,tvUvIndex,tvUvIndexBold,tvDayNameDetail,tvIconDetail,tvLowTempDetail,tvHighTempDetail,tvDetailDesc;
        private RelativeLayout rlListContainer, tlMaxLowContainer;

        MyViewHolder(View itemView) {
            super(itemView);
            llDetail = itemView.findViewById(R.id.llDetailView);
            // Kept as a local because it is only needed to attach the expand listener.
            ImageView ivPlusIcon = itemView.findViewById(R.id.ivPlusIcon);
            tvDayList = itemView.findViewById(R.id.dayName);
            tvIconList = itemView.findViewById(R.id.tvWeatherIcon);
            tvLowTemp =itemView.findViewById(R.id.tvListLow);
            tvHighTemp =itemView.findViewById(R.id.tvListHigh);
            tvChanceRain =itemView.findViewById(R.id.tvChanceOfRain);
            tvChanceRainBold =itemView.findViewById(R.id.tvChanceOfRainBold);
            tvSunRise = itemView.findViewById(R.id.sunrise);
            tvSunRiseBold = itemView.findViewById(R.id.sunriseBold);
            tvSunSet = itemView.findViewById(R.id.tvSunset);
            tvSunSetBold = itemView.findViewById(R.id.tvSunsetBold);
            tvHumidity = itemView.findViewById(R.id.tvHumidity);
            tvHumidityBold = itemView.findViewById(R.id.tvHumidityBold);
            tvWind = itemView.findViewById(R.id.tvWind);
            tvWindBold = itemView.findViewById(R.id.tvWindBold);
            tvUvIndex = itemView.findViewById(R.id.tvUvIndex);
            tvUvIndexBold = itemView.findViewById(R.id.tvUvIndexBold);
            tvDayNameDetail = itemView.findViewById(R.id.tvDetailName);
            tvIconDetail = itemView.findViewById(R.id.tvIconDetail);
            tvLowTempDetail = itemView.findViewById(R.id.tvLowTemp);
            tvHighTempDetail = itemView.findViewById(R.id.tvHighTemp);
            tvDetailDesc = itemView.findViewById(R.id.tvDetailDesc);
            // The summary row and the bar inside it, found by ids in the day-row layout. The
            // header uses the same container id in its own layout.
            rlListContainer = itemView.findViewById(R.id.rrTempInfoContainer);
            tlMaxLowContainer = itemView.findViewById(R.id.rr_tempLowHeight);


            // The order matters: collapse the old panel, show the old summary row again, then
            // record, expand and hide this row. Trace: tapping row A with nothing recorded just
            // expands A and hides its summary. Tapping row B then collapses A's panel, makes A's
            // summary visible, and expands B.
            ivPlusIcon.setOnClickListener(v -> {
                if (descView != null && descView.getVisibility() == View.VISIBLE) {
                    utilityClass.collapse(descView);
                }

                // The visibility check skips the reset when the stored row is already visible.
                if (listItemView != null && listItemView.getVisibility() != View.VISIBLE) {
                    listItemView.setVisibility(View.VISIBLE);

                }
                descView = llDetail;
                utilityClass.expand(llDetail);
                listItemView = rlListContainer;
                listItemView.setVisibility(View.GONE);
            });

            // Tapping the summary row opens the weather page with the same link, analytics event
            // and launch steps as the header.
            rlListContainer.setOnClickListener(v -> {
                String zipCode="";
                try {
                    zipCode = utilityClass.getUpdatedZipCode(activity,assetsModel,weatherDataModels);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    // The launch steps run only when activity is not null. Any exception while
                    // building or starting the intent is printed and swallowed, so a failed tap
                    // does nothing visible.
                    if(activity!=null) {
                        String link = utilityClass.getWeatherUrl(setUpModel.getWeatherPageUrl(), zipCode);
                        Constants.pageType = 6;
                        String eventLabel = assetsModel.getStyle();
                        googleAnalyticsMethods.googleAnalyticsEvents("weather", "weather_card", eventLabel);
                        NewAssetModel newAssetModel = new NewAssetModel();
                        newAssetModel.setUrl(link);
                        newAssetModel.setTitle("");
                        newAssetModel.setType("");

                        if (!AppController.isTablet(activity)) {
                            Intent detail_intent = new Intent(activity, ArticleDetailPage.class);
                            detail_intent.putExtra("assestModel", newAssetModel);
                            detail_intent.putExtra("setUpModel", setUpModel);
                            activity.startActivityForResult(detail_intent, 5333);
                        } else {
                            Intent detail_intent = new Intent(activity, com.zallerio.basecode.view.tabactivity.ArticleDetailPage.class);
                            detail_intent.putExtra("assestModel", newAssetModel);
                            detail_intent.putExtra("setUpModel", setUpModel);
                            activity.startActivityForResult(detail_intent, 5333);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

            // Tapping an expanded detail panel also opens the weather page. In this file, only
            // another row's plus icon collapses a panel again.
            llDetail.setOnClickListener(v -> {
                String zipCode="";
                try {
                    zipCode = utilityClass.getUpdatedZipCode(activity,assetsModel,weatherDataModels);
                }catch (Exception e){
                    e.printStackTrace();
                }
                try {
                    if(activity!=null) {
                        String link = utilityClass.getWeatherUrl(setUpModel.getWeatherPageUrl(), zipCode);
                        Constants.pageType = 6;
                        String eventLabel = assetsModel.getStyle();
                        googleAnalyticsMethods.googleAnalyticsEvents("weather", "weather_card", eventLabel);
                        NewAssetModel newAssetModel = new NewAssetModel();
                        newAssetModel.setUrl(link);
                        newAssetModel.setTitle("");
                        newAssetModel.setType("");

                        if (!AppController.isTablet(activity)) {
                            Intent detail_intent = new Intent(activity, ArticleDetailPage.class);
                            detail_intent.putExtra("assestModel", newAssetModel);
                            detail_intent.putExtra("setUpModel", setUpModel);
                            activity.startActivityForResult(detail_intent, 5333);
                        } else {
                            Intent detail_intent = new Intent(activity, com.zallerio.basecode.view.tabactivity.ArticleDetailPage.class);
                            detail_intent.putExtra("assestModel", newAssetModel);
                            detail_intent.putExtra("setUpModel", setUpModel);
                            activity.startActivityForResult(detail_intent, 5333);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });

        }
    }

}
