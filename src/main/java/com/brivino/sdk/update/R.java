package com.brivino.sdk.update;

public final class R {
    private R() {
    }
}
