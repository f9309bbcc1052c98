/*
 * Retrofit callback for the weather request started from MainActivity. The body's data is itself a
 * BaseBean whose data holds the WeatherConfig. Only when that config and its condition are present
 * does it call setLoggedInLayout with true and fill the icon suffix, temperature and condition
 * text. Every other outcome, including network failure, calls setLoggedInLayout with false.
 */
package com.smart.nearby.ui;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.WeatherConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for loading weather data into MainActivity.
 */
public final class WeatherCallback
        implements Callback {

    public final MainActivity activity;

    public WeatherCallback(MainActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        th.getMessage();
        MainActivity.setLoggedInLayout(this.activity, false);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MainActivity mainActivity = this.activity;
        if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0
                || ((BaseBean) response.body()).getData() == null) {
            MainActivity.setLoggedInLayout(mainActivity, false);
            return;
        }

        // Unwraps two BaseBean levels; only the outer code is checked.
        WeatherConfig weatherConfig = (WeatherConfig) ((BaseBean) ((BaseBean) response.body()).getData()).getData();
        if (weatherConfig != null && weatherConfig.getCondition() != null) {
            MainActivity.setLoggedInLayout(mainActivity, true);
            mainActivity.weatherSuffix = weatherConfig.getCondition().getIcon();
            mainActivity.updateWeather();
            // The temperature is shown with "℃" appended, so 25 gives "25℃".
            mainActivity.binding.timeText.setText(weatherConfig.getCondition().getTemp() + "℃");
            mainActivity.binding.durationText.setText(weatherConfig.getCondition().getCondition());
            return;
        }
        MainActivity.setLoggedInLayout(mainActivity, false);
    }
}
