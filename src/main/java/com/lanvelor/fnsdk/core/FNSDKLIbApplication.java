package com.lanvelor.fnsdk.core;

import android.app.Application;

public class FNSDKLIbApplication extends Application {
}
