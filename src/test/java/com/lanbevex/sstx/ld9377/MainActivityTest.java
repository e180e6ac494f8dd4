/*
 * Robolectric tests that drive MainActivity through its Unity-facing methods. They check the
 * results through Robolectric shadows: logs tagged Unity, CSGameSDK and Print, toasts, started
 * intents, captured System.out, and the children of the content view. The pay, player info and
 * account tests call the login helper first, because those paths need a logged-in user name that
 * comes from the dialog.
 */
package com.lanbevex.sstx.ld9377;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cs.csgamesdk.entity.GameParams;
import com.cs.csgamesdk.sdk.CSGameSDK;
import com.cs.csgamesdk.widget.WeixinPayActivity;

import java.io.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup() takes the activity through create, start and resume. JUnit makes a new test instance
     * for each method, so each test gets its own activity and controller.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    /**
     * The list's toString gives "[]" when nothing was logged for the tag, which the login test
     * compares against.
     */
    private String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).toString();
    }

    /**
     * The looper is idled before reading the latest dialog so that the dialog has been shown. It
     * is idled again after the click so that callbacks posted by the answer also run before the
     * caller asserts.
     */
    private void login(String name, int button) {
        activity.Login();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * System.out is replaced so that the text loginCheck prints can be compared. A null view is
     * passed because only the printed outcome matters here.
     */
    private String check() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        activity.loginCheck(null);
        return out.toString();
    }

    @Test
    public void start() {
        GameParams p = CSGameSDK.defaultSDK().params;
        // The fields are joined with single spaces, so the double space means ad_param is empty:
        // gameId 30194, game ssxyl, referer 9377, developerServer 1, and moreGame false.
        assertEquals("30194 ssxyl 9377 1  false", p.gameId + " " + p.game + " " + p.referer + " " + p.developerServer
                + " " + p.ad_param + " " + CSGameSDK.defaultSDK().moreGame);
    }

    @Test
    public void login() {
        // Cancel and an empty name both reach onFailure in CSGameSDK.login, so neither attempt may
        // send anything to Unity.
        login("ann", BUTTON_NEGATIVE);
        login("", BUTTON_POSITIVE);
        assertEquals("[]", logs("Unity"));
        login("ann", BUTTON_POSITIVE);
        // The session id is a random UUID, which is 36 characters of hex digits and dashes, hence
        // [-0-9a-f]{36}.
        assertTrue(logs("Unity").matches("(?s).*SDKManager.ON_LOGIN r=9377&userName=ann&sessionId=[-0-9a-f]{36}.*"));
        // After a successful login, the content view holds exactly one child: the logout button
        // that FloatMenuManager adds.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void logoutAndLoginCheck() {
        // No session exists yet, so CSGameSDK.loginCheck returns a null user name and the failure
        // text is printed.
        assertEquals("校验失败!\n", check());
        login("ann", BUTTON_POSITIVE);
        assertEquals("校验成功!\n", check());
        // Clicking the button removes it and calls CSGameSDK.logout, which clears the session and
        // fires the logout listener. A later check therefore fails again.
        content.getChildAt(0).performClick();
        assertEquals("logout", ShadowToast.getTextOfLatestToast());
        assertTrue(logs("Unity").contains("SDKManager.ON_LOGOUT null"));
        assertEquals("校验失败!\n", check());
    }

    @Test
    public void pay() {
        login("ann", BUTTON_POSITIVE);
        // With "600 12 abc", the assertion below expects total_fee 600, server 12 and extra_info
        // abc, while body, userName, game and gameID come from elsewhere.
        activity.Pay("600 12 abc");
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeixinPayActivity.class.getName(), intent.getComponent().getClassName());
        String extras = "";
        for (String key : "body total_fee userName server game gameID extra_info".split(" ")) {
            extras += intent.getStringExtra(key) + " ";
        }
        assertEquals("元宝 600 ann 12 ssxyl 30194 abc ", extras);
    }

    @Test
    public void playerInfo() {
        login("ann", BUTTON_POSITIVE);
        // The first token, 12, is the zone. CSGameSDK.enterdata logs serverId, so "server 12"
        // shows that SdkSetServerID received that token.
        activity.UpdatePlayerInfo("12 role 30");
        ShadowLooper.idleMainLooper();
        assertTrue(logs("CSGameSDK").contains("msg='enter ann server 12'"));
        assertTrue(logs("Print").contains("账号名：ann"));
    }

    @Test
    public void accountAndDestroy() {
        login("bob", BUTTON_POSITIVE);
        activity.getAccount(null);
        assertEquals("Account bob", ShadowToast.getTextOfLatestToast());
        // Destroying the activity is expected to remove the float button, leaving the content view
        // empty.
        controller.destroy();
        assertEquals(0, content.getChildCount());
    }
}
