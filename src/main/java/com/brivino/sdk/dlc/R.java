package com.brivino.sdk.dlc;

// Auto generated constant holder class
public final class R {
    private R() {}
}
