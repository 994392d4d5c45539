/*
 * Builds text descriptions of the device for logs. getDeviceInfo joins Build fields and display
 * metrics. getMac reads the Wi-Fi hardware address through the API that still works on the running
 * version. getMac catches any exception and returns the hidden-address value, so callers always
 * get a string.
 */
package com.common.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device descriptions for logs. Neither method throws.
 */
public class DeviceUtils {
    /**
     * What Android reports when the MAC address is hidden from apps.
     */
    private static final String UNKNOWN_MAC = "02:00:00:00:00:00";

    /**
     * Brand, model, Android version and screen size in pixels with its density.
     */
    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Shape of the result: brand and model, then "Android" with release and API level, then
        // width x height and density, for example "1080x2340 @2.75".
        return Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + "), "
                + metrics.widthPixels + "x" + metrics.heightPixels + " @" + metrics.density;
    }

    /**
     * The Wi-Fi MAC address: from WifiInfo before Android 6, from the wlan0 interface after.
     */
    public static String getMac(Context context) {
        try {
            // Before Android 6, WifiInfo gives the real address; from 6 on it returns the hidden
            // value, so the interface list is read instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
                // A missing Wi-Fi service or missing connection info gives the hidden-address
                // value rather than null.
                return info == null || info.getMacAddress() == null ? UNKNOWN_MAC : info.getMacAddress();
            }
            // getNetworkInterfaces can return null when there are no interfaces; Collections.list
            // then throws, and the catch turns that into the hidden value.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // Only the interface named wlan0, in any case, with a readable hardware address
                // counts; when none matches, the loop ends and the hidden value is returned.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || address == null) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // %02X prints a negative byte as unsigned hex, so -1 gives "FF" and every
                    // octet is exactly two upper-case digits.
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // fall through to the unknown address
        }
        return UNKNOWN_MAC;
    }
}
