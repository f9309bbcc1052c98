package app.json;

import com.google.gson.Gson;

/**
 * The app's one shared Gson instance.
 */
public final class GsonProvider {

    private static final Gson GSON = GsonFactory.create();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
