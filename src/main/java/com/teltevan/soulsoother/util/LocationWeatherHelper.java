/*
 * Gets the device location once and then looks up live weather for that place with the AMap SDK,
 * handing the result to a caller-supplied callback. The constructor registers this object as the
 * location listener, and requestLocation configures and starts a single battery-saving fix.
 * onLocationChanged turns the fix's area code into an asynchronous live-weather query, and
 * onWeatherLiveSearched forwards the result. Each step catches and discards exceptions, so a
 * failure anywhere means the callback is never called.
 */
package com.teltevan.soulsoother.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

public class LocationWeatherHelper implements AMapLocationListener,WeatherSearch.OnWeatherSearchListener{

    /**
     * Replaced with a new search object on every location update.
     */
    WeatherSearch mweathersearch=null;
    public AMapLocationClient mlocationClient=null;
    public AMapLocationClientOption mLocationOption=null;

    public Context context;

    public WeatherLiveCallback callback;

    public LocationWeatherHelper(Context context,WeatherLiveCallback callback){
        try {
            this.context = context;
            this.callback = callback;

            mlocationClient = new AMapLocationClient(context);
            mlocationClient.setLocationListener(this);
            // The option is only filled in by requestLocation, which must be called to start the
            // chain.
            mLocationOption = new AMapLocationClientOption();
        }catch (Exception e){}
    }

    /**
     * 定位
     */
    public void requestLocation() {
        try {
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
            mLocationOption.setOnceLocation(true);      //单次定位
            mLocationOption.setMockEnable(false);
            // The HTTP timeout is in milliseconds, so 20000 is 20 seconds.
            mLocationOption.setHttpTimeOut(20000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();//启动定位
        }catch (Exception e){}
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        try {
            mweathersearch = new WeatherSearch(context);
            WeatherSearchQuery mquery = new WeatherSearchQuery(amapLocation.getAdCode(), WeatherSearchQuery.WEATHER_TYPE_LIVE);//检索参数为城市和天气类型，实时天气为1、天气预报为2
            mweathersearch.setOnWeatherSearchListener(this);
            mweathersearch.setQuery(mquery);
            mweathersearch.searchWeatherAsyn(); //异步搜索
        }catch (Exception e){}
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult localWeatherLiveResult, int i) {
        try {
            // The callback fires only when the result, its live data and the callback are all
            // non-null; the int status code is not checked.
            if(localWeatherLiveResult!=null && localWeatherLiveResult.getLiveResult()!=null && callback!=null)
                callback.onWeatherLive(localWeatherLiveResult.getLiveResult());
        }catch (Exception e){}
    }

    /**
     * Receives nothing here, because the query only asks for live weather.
     */
    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int i) {

    }

    public interface WeatherLiveCallback {
        void onWeatherLive(LocalWeatherLive weatherLive);
    }
}
