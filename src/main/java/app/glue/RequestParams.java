/*
 * Plain mutable holder for network request parameters: callers set device, network and app fields
 * directly, while the device model and brand come from Build when an instance is created, and the
 * settings URL and app key are fixed.
 */
package app.glue;

import android.os.Build;

import java.util.Map;

/**
 * <p/>
 * 网络请求相关参数
 */
public final class RequestParams {
    public String resolution; //设备分辨率

    public String osVersion; //操作系统版本
    public String deviceModel = Build.MODEL; //设备型号
    public String deviceBrand = Build.BRAND; //设备品牌
    public String language; //语言
    public String region; //国家代码

    public String networkType; //联网方式
    public String carrier; //运营商

    public String channel; //渠道
    public String appVersion; //应用版本
    public String deviceId; //设备唯一id

    public int platform;
    public String accessKey;
    public String sdkVersion;

    public long requestTime; //请求时间戳
    /**
     * Raw Map, so key and value types are not checked.
     */
    public Map extraParams;

    //配置拉取默认参数
    public final String settingsUrl = "https://is.snssdk.com/service/settings/v3/";
    public final String appKey = "douyin_open_sdk";

    public RequestParams() {
    }

}
