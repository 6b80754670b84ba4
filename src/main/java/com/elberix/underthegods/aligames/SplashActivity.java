/*
 * Shows the base splash screen on a white background, then opens AppActivity and closes itself
 * once the splash stops.
 */
package com.elberix.underthegods.aligames;

import android.content.Intent;
import android.graphics.Color;

import com.pbnetuc.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {
    @Override
    public void onSplashStop(){
        Intent intent=new Intent(SplashActivity.this,AppActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
