/*
 * Persists a SettingsModel as one JSON object in open/open.settings under the app's files
 * directory and reads it back. The constructor creates the file if needed and picks the FileLock
 * shared by every instance for the same absolute path. saveModel and loadModel each hold that lock
 * only around the file access. Loading never returns null: a missing, empty or unparseable file
 * yields a model with zero times and empty JSON objects.
 */
package app.glue;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import com.bytedance.sdk.open.aweme.utils.b_2;
import com.bytedance.sdk.open.aweme.utils.c_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 配置DAO，负责将配置信息存储到磁盘上
 */
public final class SettingsDao {

    private static final String TAG = "SettingsDao";
    public final FileLock fileLock;
    public final File settingsFile;

    public SettingsDao(Context context) {
        // Creation failures are swallowed, so the file may still not exist; loadModel then fails
        // to open it and falls back to the default model.
        File file = new File(context.getFilesDir(), "open/open.settings");
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (Exception ignored) {
            }
        }
        settingsFile = file;
        // one lock per file path, shared by all instances
        ConcurrentHashMap locks = FileLock.lockMap;
        // get first avoids building a FileLock in the common case; putIfAbsent settles the race
        // where two constructors both saw null, so both keep whichever lock was stored first.
        FileLock lock = (FileLock) locks.get(settingsFile.getAbsolutePath());
        if (lock == null) {
            lock = new FileLock(settingsFile);
            FileLock existing = (FileLock) locks.putIfAbsent(settingsFile.getAbsolutePath(), lock);
            if (existing != null) {
                lock = existing;
            }
        }
        fileLock = lock;
    }

    public boolean saveModel(SettingsModel model) {
        // The JSON is built before locking so the lock covers only the write; a JSONException
        // leaves the object with the keys put so far.
        JSONObject json = new JSONObject();
        try {
            json.put("update_time", model.updateTime);
            json.put("vid_info", model.vidInfo);
            json.put("ctx_info", model.ctxInfo);
            json.put("settings_time", model.settingsTime);
            json.put("settings_json", model.settingsJson);
        } catch (JSONException e) {
            c_2.f("SettingsModel", "toJson", e);
        }
        String modelStr = json.toString();

        boolean isLock = fileLock.lock();
        if (isLock) {
            try {
                return b_2.b(settingsFile.getAbsolutePath(), modelStr);
            } catch (Exception ignore) {
                return false;
            } finally {
                fileLock.unlock();
            }
        } else {
            c_2.f(TAG, "loadSettingsModel lock failed");
            return false;
        }
    }

    public SettingsModel loadModel() {
        String fileStr = null;

        boolean isLock = fileLock.lock();
        if (isLock) {
            try {
                InputStream input = new FileInputStream(settingsFile);
                fileStr = b_2.a(input);
            } catch (Exception e) {
                c_2.f(TAG, "read", e);
            } finally {
                fileLock.unlock();
            }
        } else {
            c_2.f(TAG, "read lock failed:");
        }

        // fileStr stays null when the lock or the read fails, so this check covers those cases as
        // well as an empty file.
        if (TextUtils.isEmpty(fileStr)) {
            return new SettingsModel(0L, "", new JSONObject(), new JSONObject(), 0L);
        }

        SettingsModel model = null;
        if (!TextUtils.isEmpty(fileStr)) {
            try {
                JSONObject jsonObj = new JSONObject(fileStr);
                long updateTime = jsonObj.optLong("update_time");
                JSONObject vidInfo = jsonObj.optJSONObject("vid_info");
                if (vidInfo == null) {
                    vidInfo = new JSONObject();
                }
                String ctxInfoString = jsonObj.optString("ctx_info");
                // An absent ctx_info gives an empty string from optString, which is stored as null
                // here, while the empty-file default uses "".
                if (TextUtils.isEmpty(ctxInfoString)) {
                    ctxInfoString = null;
                }
                long settingsTime = jsonObj.optLong("settings_time");
                JSONObject settingsJson = jsonObj.optJSONObject("settings_json");
                if (settingsJson == null) {
                    settingsJson = new JSONObject();
                }
                // Argument order is update time, ctx info, settings JSON, vid info, settings time,
                // not the key order used in saveModel.
                model = new SettingsModel(updateTime, ctxInfoString, settingsJson, vidInfo, settingsTime);
            } catch (Exception e) {
                c_2.f("SettingsModel", e.getMessage());
            }
        }

        // Reached when the text is not valid JSON, for example a truncated write; the default
        // matches the empty-file case.
        if (model == null) {
            model = new SettingsModel(0L, "", new JSONObject(), new JSONObject(), 0L);
        }

        return model;
    }
}
