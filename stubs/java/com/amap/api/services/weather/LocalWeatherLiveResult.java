// Stand-in for LocalWeatherLiveResult of the AMap search SDK (com.amap.api.services.weather), used here without
// the SDK.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {

    /**
     * Kept, but no getWeatherLiveQuery exposes it.
     */
    private final WeatherSearchQuery query;
    private final LocalWeatherLive liveResult;

    LocalWeatherLiveResult(WeatherSearchQuery query, LocalWeatherLive liveResult) {
        this.query = query;
        this.liveResult = liveResult;
    }

    public LocalWeatherLive getLiveResult() {
        return liveResult;
    }
}
