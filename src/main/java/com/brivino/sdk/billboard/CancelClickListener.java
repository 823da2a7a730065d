package com.brivino.sdk.billboard;

import android.view.View;

import com.brivino.sdk.billboard.js.BillboardJs;

/**
 * "关闭" of the download tip: closes the tip only.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final BillboardJs js;

    public CancelClickListener(BillboardJs js) {
        this.js = js;
    }

    @Override
    public void onClick(View v) {
        js.tipDialog.dismiss();
    }
}
