// Stand-in for the CS game SDK.
package com.cs.csgamesdk.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.cs.csgamesdk.entity.Account;
import com.cs.csgamesdk.entity.Entrydata;
import com.cs.csgamesdk.entity.GameParams;
import com.cs.csgamesdk.http.response.LoginResponse;

import java.util.UUID;

public class CSGameSDK {
    private static final CSGameSDK SDK = new CSGameSDK();
    public GameParams params;
    public boolean moreGame;
    public String serverId;
    private LogoutListener logoutListener;
    private Account last = new Account(null);
    private String session;

    public interface LogoutListener {
        void onLogout();
    }

    public static CSGameSDK defaultSDK() { return SDK; }

    public void init(Context context, GameParams params) { this.params = params; }

    public void dataActive(Context context) { Log.i("CSGameSDK", "active " + params.game); }

    public void setMoreGame(Context context, boolean on) { moreGame = on; }

    public void setOnLogoutListener(LogoutListener listener) { logoutListener = listener; }

    public void login(Context context, final CSCallback<LoginResponse> callback) {
        final EditText name = new EditText(context);
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String user = name.getText().toString();
                if (which != DialogInterface.BUTTON_POSITIVE || user.isEmpty()) {
                    callback.onFailure();
                    return;
                }
                last = new Account(user);
                session = UUID.randomUUID().toString();
                callback.onSuccess(200, new LoginResponse(user, session));
            }
        };
        new AlertDialog.Builder(context).setView(name).setPositiveButton("OK", answer).setNegativeButton("Cancel", answer).show();
    }

    public void SdkSetServerID(Context context, String id) { serverId = id; }

    public void enterdata(Context context, Entrydata data) {
        Log.i("CSGameSDK", "enter " + data.userName + " server " + serverId);
    }

    public Account getLastLoginAccount() { return last; }

    public void loginCheck(Context context, String sessionId, CSCallback<String> callback) {
        callback.onSuccess(200, session != null && session.equals(sessionId) ? last.userName : null);
    }

    public void logout() {
        session = null;
        logoutListener.onLogout();
    }
}
