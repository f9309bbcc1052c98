package app.network;

import android.widget.Toast;

import com.smart.nearby.SmartApplication;
import com.smart.nearby.base.BaseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Callback for a request whose reply only matters when it fails: a refused reply or a network error is shown as a toast. */
public final class SimpleCallback implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
        BaseBean body = (BaseBean) response.body();
        if (body == null) {
            show(response.message());
        } else if (body.getCode() != 0) {
            show(body.getMsg());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        show(t.getMessage());
    }

    private static void show(String message) {
        if (message != null && !message.isEmpty() && SmartApplication.instance != null) {
            Toast.makeText(SmartApplication.instance, message, Toast.LENGTH_SHORT).show();
        }
    }
}
