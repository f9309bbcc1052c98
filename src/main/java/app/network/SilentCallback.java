package app.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Callback for a fire-and-forget request: the reply and any failure are ignored. */
public final class SilentCallback implements Callback {

    @Override
    public void onResponse(Call call, Response response) {
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
