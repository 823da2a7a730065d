// Stand-in for the game analytics SDK's configuration: game info and OAID settings.
package cn.m4399.analy.game.api;

public class GameAnalyticsConfig {

    private GameAnalyticsGameInfo gameInfo;
    private GameAnalyticsOaid oaid;

    public GameAnalyticsConfig withGameInfo(GameAnalyticsGameInfo gameInfo) {
        this.gameInfo = gameInfo;
        return this;
    }

    public GameAnalyticsConfig withOaid(GameAnalyticsOaid oaid) {
        this.oaid = oaid;
        return this;
    }

    @Override
    public String toString() {
        return "{gameInfo=" + gameInfo + ", oaid=" + oaid + "}";
    }
}
