/*
 * Turns Android permission strings into user-facing labels from string resources and joins them
 * for messages. getPermissionLabels walks the input in order and maps each known permission to one
 * label, with some choices depending on the running API level and on which other permissions share
 * the list. A label is added only if it is not already present, so related permissions collapse
 * into one entry. joinLabels then concatenates those labels with '、', or gives a generic label
 * when there are none. PermissionRequester uses both to build its rationale and denial texts.
 */
package app.util2;

import android.content.Context;
import android.os.Build;

import com.smart.nearby.R;

import java.util.ArrayList;

public final class PermissionLabels {
    /**
     * Returns a new list, which is empty when context is null. Otherwise labels appear in the
     * order their first permission appears. Strings the switch does not name add nothing, so an
     * input of only unknown permissions gives an empty list, which callers treat as a separate
     * case. permissions and its elements must be non-null, since both the loop and the String
     * switch throw NullPointerException on null.
     */
    public static ArrayList<String> getPermissionLabels(Context context, ArrayList<String> permissions) {
        ArrayList<String> permissionsCompat = new ArrayList<>();
        if (context == null) {
            return permissionsCompat;
        }

        for (String permission : permissions) {
            // Each case resolves one string resource into hintCompat and appends it only when
            // absent. For example, READ_CONTACTS and WRITE_CONTACTS both give permission_contacts,
            // and the result holds it once; a permission repeated in the input is likewise added
            // once.
            switch (permission) {
                case "android.permission.ACTIVITY_RECOGNITION":
                    // The resource chosen depends only on the API level: 30 and up use
                    // permission_activity_recognition, and lower levels use the legacy string.
                    String hintCompat = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            ? R.string.permission_activity_recognition
                            : R.string.permission_activity_recognition_legacy);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    // Both sensor permissions share this branch. On API 33 and up, a list lacking
                    // BODY_SENSORS, such as [BODY_SENSORS_BACKGROUND], gives the background label.
                    // [BODY_SENSORS, BODY_SENSORS_BACKGROUND] gives the plain sensors label for
                    // both, kept once. Below 33 the plain label is always used.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                            !permissions.contains("android.permission.BODY_SENSORS")) {
                        hintCompat = context.getString(R.string.permission_body_sensors_background);
                    } else {
                        hintCompat = context.getString(R.string.permission_body_sensors);
                    }
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_FINE_LOCATION":
                    // Location follows the same pattern. On API 29 and up,
                    // ACCESS_BACKGROUND_LOCATION without fine or coarse location gives the
                    // background-location label. Any list that also holds fine or coarse gives
                    // only the general location label, so [FINE, BACKGROUND] yields one entry.
                    // Below 29 it is always the general label.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            !permissions.contains("android.permission.ACCESS_FINE_LOCATION") &&
                            !permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                        hintCompat = context.getString(R.string.permission_background_location);
                    } else {
                        hintCompat = context.getString(R.string.permission_location);
                    }
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    // Below API 30 this permission adds no label, so a list holding only it
                    // returns empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        hintCompat = context.getString(R.string.permission_manage_storage);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                case "android.permission.ACCESS_MEDIA_LOCATION":
                    // Media location is labelled only from API 29 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        hintCompat = context.getString(R.string.permission_media_location);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                // Install-packages, microphone, contacts and camera are labelled on every API
                // level.
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    hintCompat = context.getString(R.string.permission_install_packages);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.RECORD_AUDIO":
                    hintCompat = context.getString(R.string.permission_microphone);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.READ_MEDIA_AUDIO":
                    // Media audio is labelled only from API 33 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        hintCompat = context.getString(R.string.permission_read_media_audio);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    hintCompat = context.getString(R.string.permission_contacts);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                // All six phone-related strings share permission_phone, so CALL_PHONE plus
                // READ_PHONE_STATE give a single entry.
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.ANSWER_PHONE_CALLS":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    hintCompat = context.getString(R.string.permission_phone);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.CAMERA":
                    hintCompat = context.getString(R.string.permission_camera);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                    // Images, videos and user-selected media share one label and, like the other
                    // API 33 media permissions, produce nothing on older levels.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        hintCompat = context.getString(R.string.permission_read_media);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // Call-log permissions fall back to the phone label below API 29. There,
                    // READ_CALL_LOG and CALL_PHONE collapse into one entry, while on 29 and up
                    // they give two.
                    int callLogRes = R.string.permission_phone;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        callLogRes = R.string.permission_call_log;
                    }
                    hintCompat = context.getString(callLogRes);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    hintCompat = context.getString(R.string.permission_calendar);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                // Legacy storage read and write share permission_files; MANAGE_EXTERNAL_STORAGE
                // has its own API-gated label above.
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    hintCompat = context.getString(R.string.permission_files);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                // The five SMS, MMS and WAP push strings share permission_sms.
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.SEND_SMS":
                    hintCompat = context.getString(R.string.permission_sms);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.POST_NOTIFICATIONS":
                    // The notification permission is labelled only from API 33 on; earlier levels
                    // add nothing for it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        hintCompat = context.getString(R.string.permission_notification);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                // The special-access strings from here to the end have no API gate, and each maps
                // to its own resource.
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    hintCompat = context.getString(R.string.permission_notification_listener_service);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.BIND_VPN_SERVICE":
                    hintCompat = context.getString(R.string.permission_vpn_service);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.BLUETOOTH_ADVERTISE":
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                    // Bluetooth permissions are labelled from API 31 and NEARBY_WIFI_DEVICES from
                    // API 33, both with permission_nearby_devices. On 33 and up, [BLUETOOTH_SCAN,
                    // NEARBY_WIFI_DEVICES] therefore gives one label. On 31 and 32 the Wi-Fi
                    // permission adds nothing of its own.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        hintCompat = context.getString(R.string.permission_nearby_devices);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                case "android.permission.NEARBY_WIFI_DEVICES":
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        hintCompat = context.getString(R.string.permission_nearby_devices);
                        if (!permissionsCompat.contains(hintCompat)) {
                            permissionsCompat.add(hintCompat);
                        }
                    }
                    break;

                case "android.permission.PACKAGE_USAGE_STATS":
                    hintCompat = context.getString(R.string.permission_usage_stats);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.PICTURE_IN_PICTURE":
                    hintCompat = context.getString(R.string.permission_picture_in_picture);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.SYSTEM_ALERT_WINDOW":
                    hintCompat = context.getString(R.string.permission_system_alert_window);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.WRITE_SETTINGS":
                    hintCompat = context.getString(R.string.permission_write_setting);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    hintCompat = context.getString(R.string.permission_access_notification_policy);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    hintCompat = context.getString(R.string.permission_request_ignore_battery_optimizations);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                // Strings outside the android.permission prefix, such as this one and the
                // voicemail permission above, are matched exactly like the rest: by exact,
                // case-sensitive equality.
                case "com.android.permission.GET_INSTALLED_APPS":
                    hintCompat = context.getString(R.string.permission_get_installed_apps);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.NOTIFICATION_SERVICE":
                    hintCompat = context.getString(R.string.permission_notification_service);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;

                case "android.permission.SCHEDULE_EXACT_ALARM":
                    hintCompat = context.getString(R.string.permission_schedule_exact_alarm);
                    if (!permissionsCompat.contains(hintCompat)) {
                        permissionsCompat.add(hintCompat);
                    }
                    break;
            }
        }
        // The returned list is fresh and may be changed by the caller; the input list is only
        // read.
        return permissionsCompat;
    }

    /**
     * Expects labels as returned by getPermissionLabels, whatever the parameter name says: [A, B,
     * C] becomes "A、B、C". An empty list yields the permission_other string, which is the only time
     * context is read.
     */
    public static String joinLabels(Context context, ArrayList<String> permissions) {
        if (permissions.isEmpty()) {
            return context.getString(R.string.permission_other);
        }
        StringBuilder result = new StringBuilder();
        for (String permission : permissions) {
            // The separator goes before every label except the first, detected by the builder
            // still being empty.
            if (result.length() == 0) {
                result.append(permission);
            } else {
                result.append("、").append(permission);
            }
        }
        return result.toString();
    }
}
