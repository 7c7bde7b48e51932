// Stand-in for LocalWeatherLive of the AMap search SDK (com.amap.api.services.weather), used here without the SDK:
// the live weather of one city.
package com.amap.api.services.weather;

/**
 * Lacks the SDK's province, area code, wind and humidity fields.
 */
public class LocalWeatherLive {

    private String city;
    private String weather;
    private String temperature;
    private String reportTime;

    LocalWeatherLive(String city, String weather, String temperature, String reportTime) {
        this.city = city;
        this.weather = weather;
        this.temperature = temperature;
        this.reportTime = reportTime;
    }

    public String getCity() {
        return city;
    }

    public String getWeather() {
        return weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getReportTime() {
        return reportTime;
    }
}
