/*
 * Shows a privacy agreement dialog and routes the user based on a "flag" intent extra and the
 * "AgreePrivacy" value in the "Setting" preferences. With flag "a", agreeing just closes the
 * dialog, and declining calls AppActivity.privacyFail() first. In any other case, a stored "1"
 * skips the dialog and opens AppActivity. Otherwise, agreeing opens UserActivity and declining
 * stores "0".
 */
package com.elberix.underthegods.aligames;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class PrivacyActivity extends Activity  {
      @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	  SharedPreferences perPrefs = getSharedPreferences("Setting", MODE_PRIVATE);
                String agreePrivacy = perPrefs.getString("AgreePrivacy","");
	    String flag = getIntent().getStringExtra("flag");
		// A missing extra takes the default route, the same as "b".
		if(null == flag){
			flag="b";
		}
		if(flag.equals("a")){
			setContentView(R.layout.privacy_dialog);
            Button bagree = findViewById(R.id.btn_agree);
            Button bdisagree = findViewById(R.id.btn_disagree);
            bagree.setOnClickListener(new View.OnClickListener() {
@Override
            public void onClick(View v) {
                finish();
            }
        });
		bdisagree.setOnClickListener(new View.OnClickListener() {
@Override
            public void onClick(View v) {
				AppActivity.privacyFail();
				finish();
				}
			});
		}else{
		    // Only the exact string "1" counts as agreed, so the empty default or "0" shows the
		    // dialog again.
		    if (agreePrivacy.equals("1")) {
				
				Intent intent = new Intent(PrivacyActivity.this, AppActivity.class);
                startActivity(intent);
				finish();
			}else{
                setContentView(R.layout.privacy_dialog);
                Button bagree = findViewById(R.id.btn_agree);
                Button bdisagree = findViewById(R.id.btn_disagree);
                bagree.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
            	Intent intent = new Intent(PrivacyActivity.this, UserActivity.class);
                startActivity(intent);
				finish();
			}
		});
				bdisagree.setOnClickListener(new View.OnClickListener() {
		@Override
			public void onClick(View v) {
					SharedPreferences perPrefs = PrivacyActivity.this.getSharedPreferences("Setting", MODE_PRIVATE);
					SharedPreferences.Editor editor = perPrefs.edit();
					// commit writes synchronously, so the value is saved before the activity
					// finishes.
					editor.putString("AgreePrivacy", "0");
					editor.commit();
        			finish();
				}
			});
			}
       }
    }

}
