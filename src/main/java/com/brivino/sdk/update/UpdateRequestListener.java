/*
 * Turns the raw HTTP reply into an UpdateBean holding an UpdateInfo and passes it on, or passes
 * errors straight through.
 */
package com.brivino.sdk.update;

import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import org.json.JSONObject;

public final class UpdateRequestListener extends SimpleHttpRequestListener {
    public final OnRequestListener listener;

    public UpdateRequestListener(UpdateResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (listener != null) {
            listener.loadFailure(errorCode, message);
        }
    }

    @Override
    public final void onResult(String result) {
        // A body that is not valid JSON throws here; the exception is only printed, so loadSuccess
        // is not called for it.
        try {
            if (listener != null) {
                UpdateBean data = new UpdateBean();
                JSONObject jsonData = new JSONObject(result);
                // The envelope is parsed from the whole body first, so its code is set before the
                // popup info is attached.
                data.parse(jsonData);
                UpdateInfo responseData = new UpdateInfo();
                // The popup payload sits under the "data" key; an answer without it (an error) leaves the info empty.
                JSONObject popData = jsonData.optJSONObject("data");
                if (popData != null) {
                    responseData.parse(popData);
                }
                data.setData(responseData);
                listener.loadSuccess(data);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
