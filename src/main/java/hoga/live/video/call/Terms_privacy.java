/*
 * Shows the terms screen that Splash opens on first run. Accepting stores term = 1 in the callme
 * preferences, the flag Splash checks to skip this screen later, and then moves on to
 * LoginActivity. Declining only closes the screen without saving anything. Terms and Privacy open
 * their own screens on top, and the back button is disabled so that one of the two choices must be
 * made.
 */
package hoga.live.video.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.safedk.android.utils.Logger;

public class Terms_privacy extends Activity {
    Button acceptButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_privacy);

        acceptButton = findViewById(R.id.enable_location_btn);

        acceptButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // apply writes to disk in the background, but the in-memory preferences show term
                // = 1 at once, so a later read in Splash sees it.
                SharedPreferences.Editor editor = Terms_privacy.this.getSharedPreferences("callme", Context.MODE_PRIVATE).edit();
                editor.putInt("term", 1);
                editor.apply();
                // finish is called before the start, yet the new activity still launches and this
                // screen leaves the back stack.
                finish();
                Intent intent = new Intent(Terms_privacy.this, LoginActivity.class);
                safedk_Terms_privacy_startActivity_8648835627c7c946789ea31aa67b32d1(Terms_privacy.this, intent);
            }
        });

      Button declineButton = findViewById(R.id.enable_location_btn4);

        declineButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No flag is written, so the next launch through Splash shows the terms again.
                finish();
            }
        });


    }
    public void Terms(View view) {
        Intent intent = new Intent(Terms_privacy.this,Terms.class);
        safedk_Terms_privacy_startActivity_8648835627c7c946789ea31aa67b32d1(this, intent);
    }
    public void Privacy(View view) {
        Intent intent = new Intent(Terms_privacy.this,Privacy.class);
        safedk_Terms_privacy_startActivity_8648835627c7c946789ea31aa67b32d1(this, intent);
    }

    // Logs the call and starts the activity; a null intent is ignored.
    public static void safedk_Terms_privacy_startActivity_8648835627c7c946789ea31aa67b32d1(Terms_privacy activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lhoga/live/video/call/Terms_privacy;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Left empty so back cannot skip the accept or decline choice.
     */
    @Override
    public void onBackPressed() {
    }
}
