/*
 * Wires a Unity game to the CSGameSDK channel SDK for initialisation, login, WeChat payment,
 * player-data upload and logout. onCreate configures and initialises the SDK and registers a
 * logout listener that tells Unity via U3DInterface. Login, Pay and UpdatePlayerInfo first call
 * the superclass, then post their SDK work to the UI thread of UnityPlayer.currentActivity. A
 * successful login stores userName and sessionId, and the payment, player-info and login-check
 * paths later read these fields, so they only carry real values after login has succeeded.
 */
package com.lanbevex.sstx.ld9377;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.cs.csgamesdk.entity.Account;
import com.cs.csgamesdk.entity.Entrydata;
import com.cs.csgamesdk.entity.GameParams;
import com.cs.csgamesdk.http.response.LoginResponse;
import com.cs.csgamesdk.sdk.CSCallback;
import com.cs.csgamesdk.sdk.CSGameSDK;
import com.cs.csgamesdk.widget.FloatMenuManager;
import com.cs.csgamesdk.widget.WeixinPayActivity;
import com.unity3d.player.UnityPlayer;
import com.lanbevex.sstx.CommonActivityWithJPush;
import com.lanbevex.sstx.MessageType;
import com.lanbevex.sstx.U3DInterface;

public class MainActivity extends CommonActivityWithJPush {

    /**
     * Stays null until the first successful login callback sets it. After that it is sent with
     * each payment and player-data upload.
     */
    private String userName;
    private String sessionId;
    private String gameId = "30194";//参数gameID: 渠道相关ID
    private String game = "ssxyl";//参数game: 游戏对应的缩写

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameParams game_params = new GameParams();
        //参数gameID: 渠道相关ID
        game_params.setGameId(gameId);
        //参数game: 游戏对应的缩写
        game_params.setGame(game);
        //分包参数
        game_params.setReferer("9377");
        game_params.setDeveloperServer("1");
        //广告参数，设置为空
        game_params.setAd_param("");
        // init runs before dataActive and setMoreGame, so the SDK already holds these GameParams
        // when the later calls run.
        CSGameSDK.defaultSDK().init(this, game_params);//初始化
        CSGameSDK.defaultSDK().dataActive(this);//上传激活
        CSGameSDK.defaultSDK().setMoreGame(this, false);//游戏圈
        //设置回调方法
        CSGameSDK.defaultSDK().setOnLogoutListener(new CSGameSDK.LogoutListener() {
            @Override
            public void onLogout() {
                // Shows a short toast, then forwards ON_LOGOUT to Unity with no payload.
                Toast.makeText(MainActivity.this, "logout", Toast.LENGTH_SHORT).show();
                U3DInterface.SendMessage(MessageType.ON_LOGOUT, null);
            }
        });
    }

    @Override
    public void Login() {
        super.Login();
        // Posts the SDK login to the UI thread rather than running it on the calling thread.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowLogin();
            }
        });
    }

    private void ShowLogin() {
        // On failure the callback is empty, so Unity gets no ON_LOGIN message and both session
        // fields keep their previous values.
        CSGameSDK.defaultSDK().login(this, new CSCallback<LoginResponse>() {
            @Override
            public void onSuccess(int code, LoginResponse loginResponse) {
                FloatMenuManager.getInstance().showFloatMenu(MainActivity.this); //在这里显示浮标
                // The float menu is shown only after a successful login and is hidden again in
                // onDestroy.
                userName = loginResponse.getUsername();
                sessionId = loginResponse.getSessionId();

                //将登录参数传给UNITY
                String loginParameter = "r=" + "9377" + "&userName=" + userName + "&sessionId=" + sessionId;
                // For example, userName "abc" and sessionId "s1" produce
                // "r=9377&userName=abc&sessionId=s1". The values are joined without any encoding.
                U3DInterface.SendMessage(MessageType.ON_LOGIN, loginParameter);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void Pay(String strInfo) {
        super.Pay(strInfo);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowPay(strInfo);
            }
        });
    }

    /**
     * 打开微信支付界面
     *
     * @param payInfo 以空格分隔，格式为[total_fee server extra_info]
     *                total_fee 本次充值的数量
     *                server 需要充值到哪个服务器
     *                extra_info 用户自定义信息
     **/
    private void ShowPay(String payInfo) {
        // payInfo needs at least three space-separated parts. For example, "6 1001 note" gives
        // total_fee "6", server "1001" and extra_info "note". Extra info that contains a space is
        // cut at that space, and parts after the third are dropped.
        String[] payInfos = payInfo.split(" ");
        Intent intent = new Intent();
        //微信支付接口
        intent.setClass(this, WeixinPayActivity.class);
        //本次充值产品名称
        intent.putExtra("body", "元宝");
        //本次充值的数量
        intent.putExtra("total_fee", payInfos[0]);
        //用户账号，登录SDK的账号
        intent.putExtra("userName", userName);
        //需要充值到哪个服务器
        intent.putExtra("server", payInfos[1]);
        //游戏名
        intent.putExtra("game", game);
        //游戏ID
        intent.putExtra("gameID", gameId);
        //用户自定义信息
        intent.putExtra("extra_info", payInfos[2]);

        // Hands the order to WeixinPayActivity, and this method returns without waiting for a
        // payment result.
        startActivity(intent);
    }

    @Override
    public void UpdatePlayerInfo(String playerInfo) {
        super.UpdatePlayerInfo(playerInfo);
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SubInfon();
            }
        });
    }

    public void SubInfon() {
        // zoneId is not declared in this class. It is sent as the server ID before enterdata
        // uploads the entry data built from userName.
        CSGameSDK.defaultSDK().SdkSetServerID(this, zoneId);//设置服务器
        CSGameSDK.defaultSDK().enterdata(this, new Entrydata(userName));//上传用户信息
        Print("账号名：" + userName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatMenuManager.getInstance().hideFloatMenu(); //在这里隐藏浮标
    }

    /**
     * 获取最后一次登录账号
     * 调用 CSGameSDK.defaultSDK().getLastLoginAccount();
     */
    public void getAccount(View view) {
        Account account = CSGameSDK.defaultSDK().getLastLoginAccount();
        // Shows the last logged-in account in a toast. The View parameter makes this usable as a
        // click handler.
        Toast.makeText(this, account.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 校验玩家登录信息
     * 调用 CSGameSDK.defaultSDK().loginCheck();
     */
    public void loginCheck(View view) {
        // Checks the sessionId stored by the last successful login. The outcome is only printed to
        // standard output.
        CSGameSDK.defaultSDK().loginCheck(
                this,
                sessionId,
                new CSCallback<String>() {

                    @Override
                    public void onSuccess(int code, String cs_user_id) {
                        // A success callback with a null user id is reported the same way as
                        // onFailure.
                        if (cs_user_id != null) {
                            System.out.println("校验成功!");
                        } else {
                            System.out.println("校验失败!");
                        }
                    }

                    @Override
                    public void onFailure() {
                        System.out.println("校验失败!");
                    }
                });
    }
}
