/*
 * Carries fixed device and app details as public final fields set once in the constructor; it has
 * no behaviour of its own.
 */
package app.core;

/** The device description sent with a licence redeem. */
public final class DeviceInfo {
    public final String deviceName;
    public final String manufacturer;
    public final String model;
    public final String brand;
    public final String osVersion;
    /**
     * apiLevel is the only numeric field; every other detail is a string.
     */
    public final int apiLevel;
    public final String appVersion;

    public DeviceInfo(String deviceName, String manufacturer, String model, String brand, String osVersion, int apiLevel, String appVersion) {
        this.deviceName = deviceName;
        this.manufacturer = manufacturer;
        this.model = model;
        this.brand = brand;
        this.osVersion = osVersion;
        this.apiLevel = apiLevel;
        this.appVersion = appVersion;
    }
}
