package app.json;

import com.google.gson.Gson;

/**
 * Builds the Gson used by the app.
 */
public final class GsonFactory {

    private GsonFactory() {
    }

    public static Gson create() {
        return new Gson();
    }
}
