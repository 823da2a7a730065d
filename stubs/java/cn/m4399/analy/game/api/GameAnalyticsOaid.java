// Stand-in for the game analytics SDK's OAID setting.
package cn.m4399.analy.game.api;

public class GameAnalyticsOaid {

    private boolean enable;

    public GameAnalyticsOaid withEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    @Override
    public String toString() {
        return "{enable=" + enable + "}";
    }
}
