/*
 * Static screen for the terms; ScreensTest checks that R.id.text shows R.string.terms_text.
 */
package hoga.live.video.call;

import android.app.Activity;
import android.os.Bundle;

public class Terms extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
    }
}
