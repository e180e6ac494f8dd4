// Stand-in for the CS game SDK's pay screen: answers unpaid.
package com.cs.csgamesdk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WeixinPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String order = "";
        for (String key : "body total_fee userName server game gameID extra_info".split(" ")) {
            order += key + ": " + getIntent().getStringExtra(key) + "\n";
        }
        TextView text = new TextView(this);
        text.setText(order + "unpaid");
        setContentView(text);
    }
}
