package com.brivino.sdk.billboard;

import android.view.View;

import com.brivino.sdk.billboard.js.BillboardJs;
import com.brivino.sdk.core.constant.CommonConstant;
import com.brivino.sdk.core.util.AppUtils;

/**
 * "下载好游快爆" of the download tip: opens the host app's store page and closes the tip.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final BillboardJs js;

    public ConfirmClickListener(BillboardJs js) {
        this.js = js;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openUrl(js.context, "market://details?id=" + CommonConstant.GTS_HKYB_PACKAGE_NAME);
        js.tipDialog.dismiss();
    }
}
