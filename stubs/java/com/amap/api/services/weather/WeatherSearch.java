// Stand-in for WeatherSearch of the AMap search SDK (com.amap.api.services.weather), used here without the SDK:
// there is no weather service, so a search reports, on the main thread, a result without weather and an error
// code.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WeatherSearch {

    /** The SDK's code for a search that could not reach its service. */
    private static final int CODE_NETWORK_EXCEPTION = 1802;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        final OnWeatherSearchListener target = listener;
        final WeatherSearchQuery q = query;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (q != null && q.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
                    target.onWeatherForecastSearched(null, CODE_NETWORK_EXCEPTION);
                } else {
                    target.onWeatherLiveSearched(new LocalWeatherLiveResult(q, null), CODE_NETWORK_EXCEPTION);
                }
            }
        });
    }
}
