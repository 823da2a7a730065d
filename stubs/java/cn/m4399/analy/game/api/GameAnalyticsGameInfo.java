// Stand-in for the game analytics SDK's game info: game id and name.
package cn.m4399.analy.game.api;

public class GameAnalyticsGameInfo {

    private String gameId;
    private String gameName;

    public GameAnalyticsGameInfo withGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }

    public GameAnalyticsGameInfo withGameName(String gameName) {
        this.gameName = gameName;
        return this;
    }

    @Override
    public String toString() {
        return "{gameId=" + gameId + ", gameName=" + gameName + "}";
    }
}
