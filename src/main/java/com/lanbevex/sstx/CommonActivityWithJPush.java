/*
 * Base activity that Unity calls: Login and Pay here only log their arguments under the tag Print,
 * and UpdatePlayerInfo also keeps the first space-separated token as zoneId.
 */
package com.lanbevex.sstx;

import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

//Unity调用的基础Activity
public class CommonActivityWithJPush extends UnityPlayerActivity {

    /**
     * Protected, so subclasses can read it; it stays null until UpdatePlayerInfo runs.
     */
    protected String zoneId;

    public void Login() {
        Print("Login");
    }

    public void Pay(String strInfo) {
        Print("Pay " + strInfo);
    }

    //playerInfo以空格分隔，第一项为区服ID
    public void UpdatePlayerInfo(String playerInfo) {
        Print("UpdatePlayerInfo " + playerInfo);
        // For example, "12 role 30" gives "12", and an empty string gives "". A null argument
        // throws before zoneId changes.
        zoneId = playerInfo.split(" ")[0];
    }

    public void Print(String msg) {
        Log.i("Print", msg);
    }
}
