// Stand-in for WeatherSearch of the AMap search SDK (com.amap.api.services.weather), used here without the SDK:
// a search asks the stand-in server (stubs/server) for the query's area, on a worker thread, at the address of
// the app's own setting for this machine (the string resource base_url, its host and port) with
// POST /weather/live, city=<area code>; it reports on the main thread the area's live weather with code 1000,
// or a result without weather and an error code: 1901 when the server has no weather for the area, 1802 when
// the server can't be reached. The app asks for live weather only; a forecast search reports 1802.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WeatherSearch {

    /** The SDK's codes for a search that succeeded, that named an area the service doesn't know, that could not reach its service. */
    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;
    private static final int CODE_NETWORK_EXCEPTION = 1802;

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private final Context context;
    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
        this.context = context;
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
        if (q != null && q.getType() == WeatherSearchQuery.WEATHER_TYPE_FORECAST) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onWeatherForecastSearched(null, CODE_NETWORK_EXCEPTION);
                }
            });
            return;
        }
        // Needs a string resource named base_url in the app's package, which the SDK does not;
        // without it getIdentifier gives 0 and getString throws on the caller's thread.
        final String base = context.getString(context.getResources().getIdentifier("base_url", "string", context.getPackageName()));
        new Thread(new Runnable() {
            @Override
            public void run() {
                LocalWeatherLive live = null;
                int code;
                try {
                    // The relative part starts with a slash, so any path in base_url is dropped: a
                    // base ending in /api/ still posts to /weather/live on the same host and port.
                    JSONObject reply = post(new URL(new URL(base), "/weather/live"), q == null ? "" : q.getCity());
                    if (reply.optInt("code") == 200) {
                        // A reply with code 200 but no data object throws here and so reports
                        // 1802, not 1901.
                        JSONObject data = reply.getJSONObject("data");
                        live = new LocalWeatherLive(data.optString("city"), data.optString("weather"),
                                data.optString("temperature"), data.optString("reportTime"));
                        code = CODE_SUCCESS;
                    } else {
                        code = CODE_INVALID_PARAMETER;
                    }
                } catch (Exception e) {
                    code = CODE_NETWORK_EXCEPTION;
                }
                final LocalWeatherLiveResult result = new LocalWeatherLiveResult(q, live);
                final int rCode = code;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onWeatherLiveSearched(result, rCode);
                    }
                });
            }
        }, "weather-search").start();
    }

    private static JSONObject post(URL url, String city) throws Exception {
        byte[] form = ("city=" + URLEncoder.encode(city == null ? "" : city, "UTF-8")).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(form);
            } finally {
                out.close();
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    body.write(buffer, 0, n);
                }
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
