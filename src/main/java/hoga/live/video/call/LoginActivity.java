/*
 * Shows a two-option selection screen. Tapping either option records a choice in gender_key and
 * swaps the two backgrounds so only the tapped option looks selected. onclicknext starts
 * Media_permission through the logging start helper, and the back button does nothing.
 */
package hoga.live.video.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.safedk.android.utils.Logger;

public class LoginActivity extends Activity {
	/**
	 * Holds 0 until an option is tapped, then 1 for call_m or 2 for call_f; only the last tap
	 * counts.
	 */
	int gender_key = 0;
	private ConstraintLayout call_f;
	private ConstraintLayout call_m;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_page);
		call_f = findViewById(R.id.call_f);
		call_m = findViewById(R.id.call_m);

		// Each listener sets the key and turns the other option gray, so exactly one option shows
		// the selection border after any tap.
		this.call_m.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gender_key = 1;
				call_m.setBackgroundResource(R.drawable.selection_border);
				call_f.setBackgroundResource(R.drawable.border_selection_gray);
			}
		});
		this.call_f.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gender_key = 2;
				call_f.setBackgroundResource(R.drawable.selection_border);
				call_m.setBackgroundResource(R.drawable.border_selection_gray);
			}
		});
	}

	public void onclicknext(View view) {
		Intent intent = new Intent(LoginActivity.this, Media_permission.class);
		safedk_LoginActivity_startActivity_d038dde6e37e4a7b20762b49f9be6301(LoginActivity.this, intent);
	}

	// Logs the call and starts the activity; a null intent is ignored.
	public static void safedk_LoginActivity_startActivity_d038dde6e37e4a7b20762b49f9be6301(LoginActivity activity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lhoga/live/video/call/LoginActivity;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		activity.startActivity(intent);
	}

	/**
	 * Left empty so the back button cannot leave this screen.
	 */
	@Override
	public void onBackPressed() {
	}
}
