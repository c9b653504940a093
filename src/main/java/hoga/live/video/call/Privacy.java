/*
 * Static screen for the privacy policy; ScreensTest checks that R.id.text shows
 * R.string.privacy_text.
 */
package hoga.live.video.call;

import android.app.Activity;
import android.os.Bundle;

public class Privacy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy);
    }
}
