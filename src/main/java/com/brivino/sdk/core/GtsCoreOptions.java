/*
 * An immutable set of init parameters, built through a fluent Builder. Each setter stores one
 * value and returns the builder, and build copies every value into final fields. The builder
 * checks nothing, so null or empty values pass through. GtsCore.init rejects a missing context,
 * gameId or key, while channel, promotion channel and orientation stay optional. An orientation
 * that is never set stays 0.
 */
package com.brivino.sdk.core;

import android.content.Context;

/**
 * 初始化参数
 */
public class GtsCoreOptions {

    private final Context context;
    private final String gameId;
    private final String key;
    /**
     * Sent as the channel request header once init has succeeded and published these options.
     */
    private final String channel;
    private final String promotionChannel;
    private final int orientation;

    /**
     * Private, so instances only come from Builder.build; the nested builder's fields are read
     * directly.
     */
    private GtsCoreOptions(Builder builder) {
        this.context = builder.context;
        this.gameId = builder.gameId;
        this.key = builder.key;
        this.channel = builder.channel;
        this.promotionChannel = builder.promotionChannel;
        this.orientation = builder.orientation;
    }

    public Context getContext() {
        return context;
    }

    public String getGameId() {
        return gameId;
    }

    public String getKey() {
        return key;
    }

    public String getChannel() {
        return channel;
    }

    public String getPromotionChannel() {
        return promotionChannel;
    }

    /**
     * 0 指横屏，1 指竖屏
     */
    public int getOrientation() {
        return orientation;
    }

    public static class Builder {
        private Context context;
        private String gameId;
        private String key;
        private String channel;
        private String promotionChannel;
        private int orientation;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPromotionChannel(String promotionChannel) {
            this.promotionChannel = promotionChannel;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Each call makes a new options object from the builder's current values, so later setter
         * calls do not change objects already built.
         */
        public GtsCoreOptions build() {
            return new GtsCoreOptions(this);
        }
    }
}
