// Stand-in for the CS game SDK.
package com.cs.csgamesdk.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.cs.csgamesdk.sdk.CSGameSDK;

public class FloatMenuManager {
    private static final FloatMenuManager INSTANCE = new FloatMenuManager();
    private Button button;

    public static FloatMenuManager getInstance() { return INSTANCE; }

    public void showFloatMenu(Activity activity) {
        hideFloatMenu();
        button = new Button(activity);
        button.setText("logout");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideFloatMenu();
                CSGameSDK.defaultSDK().logout();
            }
        });
        activity.addContentView(button, new ViewGroup.LayoutParams(-2, -2));
    }

    public void hideFloatMenu() {
        if (button != null) ((ViewGroup) button.getParent()).removeView(button);
        button = null;
    }
}
