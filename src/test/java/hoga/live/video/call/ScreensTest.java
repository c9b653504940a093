/*
 * Drives the start screens under Robolectric: Terms_privacy consent, the Terms and Privacy pages,
 * LoginActivity's gender tiles and next button, and Media_permission's grant handling. Each test
 * builds a fresh activity and reads where it navigated from the shadow's queue of started intents.
 */
package hoga.live.video.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Pops the oldest started intent and returns its target class; a NullPointerException if
     * nothing was started fails the test.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void acceptStoresTermClosesAndOpensLogin() {
        Terms_privacy terms = Robolectric.setupActivity(Terms_privacy.class);
        // Back is swallowed, so the screen stays until a button is pressed.
        terms.onBackPressed();
        assertFalse(terms.isFinishing());
        terms.findViewById(R.id.enable_location_btn).performClick();
        // The "term" int in "callme" preferences is the consent flag; reading with default 0 makes
        // an absent key count as not accepted.
        assertEquals(1, terms.getSharedPreferences("callme", Context.MODE_PRIVATE).getInt("term", 0));
        assertTrue(terms.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(terms));
    }

    @Test
    public void declineClosesWithoutStoringTerm() {
        Terms_privacy terms = Robolectric.setupActivity(Terms_privacy.class);
        // This button must finish the screen yet leave term unset.
        terms.findViewById(R.id.enable_location_btn4).performClick();
        assertTrue(terms.isFinishing());
        assertEquals(0, terms.getSharedPreferences("callme", Context.MODE_PRIVATE).getInt("term", 0));
    }

    @Test
    public void termsAndPrivacyOpenAndShowTheirText() {
        Terms_privacy terms = Robolectric.setupActivity(Terms_privacy.class);
        // null stands in for the View argument, so these handlers must not touch it.
        terms.Terms(null);
        assertEquals(Terms.class.getName(), started(terms));
        terms.Privacy(null);
        assertEquals(Privacy.class.getName(), started(terms));
        TextView text = Robolectric.setupActivity(Terms.class).findViewById(R.id.text);
        assertEquals(terms.getString(R.string.terms_text), text.getText().toString());
        text = Robolectric.setupActivity(Privacy.class).findViewById(R.id.text);
        assertEquals(terms.getString(R.string.privacy_text), text.getText().toString());
    }

    private static int drawn(View tile) {
        // Returns the drawable resource the background was created from, telling selected from
        // unselected borders.
        return shadowOf(tile.getBackground()).getCreatedFromResId();
    }

    @Test
    public void genderTilesSetKeyAndBorders() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        View male = login.findViewById(R.id.call_m), female = login.findViewById(R.id.call_f);
        male.performClick();
        // Male maps to gender_key 1, female to 2; only the tile last clicked gets
        // selection_border.
        assertEquals(1, login.gender_key);
        assertEquals(R.drawable.selection_border, drawn(male));
        assertEquals(R.drawable.border_selection_gray, drawn(female));
        female.performClick();
        assertEquals(2, login.gender_key);
        assertEquals(R.drawable.selection_border, drawn(female));
        assertEquals(R.drawable.border_selection_gray, drawn(male));
        login.onBackPressed();
        assertFalse(login.isFinishing());
    }

    @Test
    public void nextAsksForCameraAndMicrophoneThenOpensMain() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.onclicknext(null);
        assertEquals(Media_permission.class.getName(), started(login));
        Media_permission media = Robolectric.setupActivity(Media_permission.class);
        String[] asked = shadowOf(media).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, asked);
        // Drops intents started during setup so the null check below sees only what the callback
        // starts.
        shadowOf(media).clearNextStartedActivities();
        // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED, so one denial must start nothing.
        media.onRequestPermissionsResult(1, asked, new int[]{0, -1});
        assertNull(shadowOf(media).getNextStartedActivity());
        media.onRequestPermissionsResult(1, asked, new int[]{0, 0});
        assertEquals(MainActivity.class.getName(), started(media));
        assertNotNull(Robolectric.setupActivity(MainActivity.class).findViewById(R.id.text));
    }
}
