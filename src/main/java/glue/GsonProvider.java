package glue;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import delegate.LoginActivityHolder;
import permission.IntentBuilder;

/**
 * Opens a settings page for a result; when the page does not exist the app's details page opens
 * instead.
 */
public final class GsonProvider {

    private GsonProvider() {
    }

    public static void startForResult(LoginActivityHolder starter, Intent intent, int requestCode) {
        try {
            starter.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            starter.startActivityForResult(IntentBuilder.detailsIntent(starter.activity), requestCode);
        }
    }
}
