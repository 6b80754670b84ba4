package com.elberix.underthegods.aligames;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Shows the user agreement. With flag "a" (from the game) it only closes, telling the script
 * privacyFail() on disagree; otherwise it stores the answer as "AgreePrivacy" and, on agree, goes
 * on to the splash.
 */
public class UserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_agreement);
        final boolean fromGame = "a".equals(getIntent().getStringExtra("flag"));
        Button bagree = findViewById(R.id.btn_agree);
        Button bdisagree = findViewById(R.id.btn_disagree);
        bagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fromGame) {
                    storeAgreement("1");
                    startActivity(new Intent(UserActivity.this, SplashActivity.class));
                }
                finish();
            }
        });
        bdisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromGame) {
                    AppActivity.privacyFail();
                } else {
                    storeAgreement("0");
                }
                finish();
            }
        });
    }

    private void storeAgreement(String value) {
        SharedPreferences perPrefs = getSharedPreferences("Setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = perPrefs.edit();
        editor.putString("AgreePrivacy", value);
        editor.commit();
    }
}
