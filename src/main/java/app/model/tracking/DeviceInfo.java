/*
 * Captures the device and app build when constructed and is sent as JSON through
 * JsonModel.toString, with snake_case keys taken from the annotations.
 */
package app.model.tracking;

import android.os.Build;

import app.common.DeviceIdProvider;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo extends JsonModel {

    @SerializedName("device")
    public String device;

    @SerializedName("model")
    public String model;

    @SerializedName("manufacture")
    public String manufacture;

    @SerializedName("brand")
    public String brand;

    @SerializedName("os_version_code")
    public int osVersionCode;

    @SerializedName("os_version_name")
    public String osVersionName;

    @SerializedName("app_version_code")
    public int appVersionCode;

    @SerializedName("app_version_name")
    public String appVersionName;

    @SerializedName("device_id")
    public String deviceId;

    /**
     * Every field is filled at construction from android.os.Build, fixed app version values and
     * DeviceIdProvider, so each new instance reads the current device.
     */
    public DeviceInfo() {
        device = Build.DEVICE;
        model = Build.MODEL;
        manufacture = Build.MANUFACTURER;
        brand = Build.BRAND;
        osVersionCode = Build.VERSION.SDK_INT;
        osVersionName = Build.VERSION.RELEASE;
        // The app version code and name are fixed literals here, not read from the package.
        appVersionCode = 15;
        appVersionName = "1.2.4";
        deviceId = DeviceIdProvider.getDeviceId();
    }
}
