package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The weather service of the map SDK's WeatherSearch stand-in (com.amap.api.services.weather in
 * stubs/java): {@code POST /weather/live} with the area code as "city" answers the area's live
 * weather from table "weatherLives" (seed.json: adcode, city, weather, temperature, reportTime in
 * epoch ms, served as "yyyy-MM-dd HH:mm:ss" in China's time), "没有该地区的天气" for an area it
 * has none for.
 */
final class WeatherEndpoints {
    static final String PATH = "/weather/";

    private WeatherEndpoints() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        server.route(PATH, "live", r -> {
            JsonObject row = store.find("weatherLives", "adcode", r.required("city", "地区"));
            if (row == null) {
                throw new StubServer.Failure("没有该地区的天气");
            }
            JsonObject v = Store.copy(row);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            v.addProperty("reportTime", format.format(new Date(row.get("reportTime").getAsLong())));
            return v;
        });
    }
}
