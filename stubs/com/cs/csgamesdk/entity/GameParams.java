// Stand-in for the CS game SDK.
package com.cs.csgamesdk.entity;

public class GameParams {
    public String gameId, game, referer, developerServer, ad_param;

    public void setGameId(String v) { gameId = v; }
    public void setGame(String v) { game = v; }
    public void setReferer(String v) { referer = v; }
    public void setDeveloperServer(String v) { developerServer = v; }
    public void setAd_param(String v) { ad_param = v; }
}
