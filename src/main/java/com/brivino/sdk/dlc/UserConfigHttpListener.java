/*
 * Adapts raw HTTP callbacks to OnRequestListener: errors pass straight to loadFailure, and a body
 * is parsed into a UserConfigBean carrying UserConfigData before loadSuccess is called.
 */
package com.brivino.sdk.dlc;

import com.brivino.sdk.core.http.listener.SimpleHttpRequestListener;
import com.brivino.sdk.core.mvp.interfaces.OnRequestListener;

import org.json.JSONObject;

public final class UserConfigHttpListener extends SimpleHttpRequestListener {

    public final OnRequestListener listener;

    public UserConfigHttpListener(UserConfigResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(int errorCode, String message) {
        if (listener != null) {
            listener.loadFailure(errorCode, message);
        }
    }

    @Override
    public final void onResult(String response) {
        if (listener == null) {
            return;
        }

        try {
            UserConfigBean baseBean = new UserConfigBean();

            JSONObject jsonObject = new JSONObject(response);

            baseBean.parse(jsonObject);


            UserConfigData genData = new UserConfigData();

            // If data is absent, genJob is null and fromJson returns early, so a default
            // UserConfigData is still attached.
            JSONObject genJob = jsonObject.optJSONObject("data");

            genData.fromJson(genJob);

            baseBean.setData(genData);

            listener.loadSuccess(baseBean);

        } catch (Exception e) {
            // Malformed JSON, or an exception thrown inside loadSuccess, ends here with only a
            // stack trace, and no listener callback fires from this path.
            e.printStackTrace();
        }
    }
}
