// Stand-in for LocalWeatherForecastResult of the AMap search SDK (com.amap.api.services.weather), used here without
// the SDK (only named by the listener; the app asks for live weather only).
package com.amap.api.services.weather;

/**
 * No forecast or query here.
 */
public class LocalWeatherForecastResult {
}
