/*
 * Forwards a typed message to the SDKManager object in Unity, using the enum constant's name as
 * the method to call.
 */
package com.lanbevex.sstx;

import com.unity3d.player.UnityPlayer;

public class U3DInterface {
    //接收消息的Unity物体
    private static final String GAME_OBJECT = "SDKManager";

    //消息类型即Unity方法名
    public static void SendMessage(MessageType type, String message) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, type.name(), message);
    }
}
