/*
 * Asks for camera and microphone together and moves on to MainActivity, finishing itself, only
 * when every permission comes back granted.
 */
package hoga.live.video.call;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Media_permission extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_permission);
        // Request code 1 is never checked in the callback below.
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result means the request was interrupted, so nothing happens.
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // A single denial leaves this screen open with no new request.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startActivity(new Intent(Media_permission.this, MainActivity.class));
        finish();
    }
}
