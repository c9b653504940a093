/*
 * Fetches remote settings at startup and routes the user with them. api_call posts to
 * App_config.app_url through a Volley queue it creates once. The reply's data field is reordered,
 * hex-decoded and parsed as JSON, and its values are stored in static App_config fields. A version
 * below 6 leads to Terms_privacy on first run or to MainActivity afterwards, while a higher value
 * opens App_config.appurl instead. Any network or parse failure reveals the hidden internet
 * button, and tapping it repeats the same request. encrypt and decrypt need App_config.KEY, so
 * they depend on a reply having been read first.
 */
package hoga.live.video.call;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.safedk.android.utils.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {
    /**
     * Stays invisible until a request fails, and it is then the only way to retry.
     */
    Button internet;
    RequestQueue queue;
    private final View.OnClickListener connectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            api_call();
        }
    };
    private static final String ALGORITHM = "Blowfish";
    private static final String MODE = "Blowfish/CBC/PKCS5Padding";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.splash);

        internet = findViewById(R.id.internet);
        internet.setOnClickListener(connectListener);
        internet.setVisibility(View.INVISIBLE);

        api_call();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void api_call() {
        // Built on the first call only, so every retry reuses the same queue instead of creating a
        // new one.
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        StringRequest sr = new StringRequest(Request.Method.POST, App_config.app_url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // optString does not throw when the field is missing, unlike the getString and
                    // getInt calls below.
                    String data = obj.optString("data");
                    // Together the three reversals equal one reversal with both ends trimmed: "
                    // ab12 " becomes "21ba".
                    data = new StringBuffer(data).reverse().toString().trim();
                    data = new StringBuffer(data).reverse().toString().trim();
                    data = new StringBuffer(data).reverse().toString();

                    String sks = "a8s8a5d8astd555^$#@$^%&%^*((*&*^&%^^&*()*(*&^&%$@%#^%$&^%*&^(*((**^%$#%$#^%^%#@!$#$%%^&^**(*&*^&*%^$^#%$^TFDGSE%^&*^*&*T&R&%E$E^%R&^*T&*R^E%&^$W";
                    // Each two hex digits of the reversed text become one byte, and new String
                    // turns those bytes into text with the platform default charset.
                    data = new String(Splash.this.hexToBytes(sks, data));
                    JSONObject jsonObj = new JSONObject(data);

                    // Each getString or getInt throws JSONException when a key is missing or has
                    // the wrong type, which lands in the catch below; fields assigned before the
                    // failing one keep their new values.
                    App_config.appurl = jsonObj.getString("appurl");
                    App_config.version = jsonObj.getInt("version");
                    App_config.media_limit = jsonObj.getInt("media_limit");
                    App_config.KEY = jsonObj.getString("xmpp_cas_cer");
                    App_config.video_url = jsonObj.getString("video_url");
                    App_config.basecoin = jsonObj.getInt("basecoin");
					App_config.adscount = jsonObj.getInt("adscount");
                    App_config.test = jsonObj.getInt("test");
                    App_config.callcoin = jsonObj.getInt("callcoin");

                    // Reads as version < 6: version 5 continues into the app, while 6 or more
                    // opens appurl instead.
                    if (6 > App_config.version) {
                        SharedPreferences pref = Splash.this.getSharedPreferences("callme", Context.MODE_PRIVATE);
                        // 0 means the terms were never accepted; Terms_privacy writes 1 when they
                        // are.
                        int ter = pref.getInt("term", 0);
                        if (ter == 0) {
                            Intent term = new Intent(Splash.this, Terms_privacy.class);
                            safedk_Splash_startActivity_4afa5e6a812ab1c06aaa0cbb52f72c76(Splash.this, term);
                        } else {
                            Intent intent = new Intent(Splash.this, MainActivity.class);
                            safedk_Splash_startActivity_4afa5e6a812ab1c06aaa0cbb52f72c76(Splash.this, intent);
                        }
                    }else {
                        // ACTION_VIEW with the parsed address hands it to whatever app handles it;
                        // Splash is not finished in this branch or in the ones above.
                        Intent launchNewIntent = new Intent(Intent.ACTION_VIEW);
                        launchNewIntent.setData(Uri.parse(App_config.appurl));
                        safedk_Splash_startActivity_4afa5e6a812ab1c06aaa0cbb52f72c76(Splash.this, launchNewIntent);
                    }

                } catch (JSONException e) {
                    // Only JSON errors are caught here, and showing the button lets the user run
                    // api_call again.
                    internet.setVisibility(View.VISIBLE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors end the same way as a reply that cannot be parsed.
                internet.setVisibility(View.VISIBLE);
            }
        });

        queue.add(sr);
    }

    // Logs the call and starts the activity; a null intent is ignored.
    public static void safedk_Splash_startActivity_4afa5e6a812ab1c06aaa0cbb52f72c76(Splash activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lhoga/live/video/call/Splash;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Decodes a hex string into bytes; the first argument is not used.
    public byte[] hexToBytes(String key, String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Shifts the high digit four bits and adds the low digit: "4a" gives (4 << 4) + 10 =
            // 74, so an input of even length is expected.
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character
                    .digit(hex.charAt(i + 1), 16));
        }
        return data;

    }

    /**
     * Takes its key bytes from App_config.KEY, which only the settings reply fills, and uses a
     * fixed 8-byte IV, the block size Blowfish needs in CBC mode. Base64.DEFAULT adds line breaks
     * to the output.
     */
    public static String encrypt(String plainText) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Key secretKey = new SecretKeySpec(App_config.KEY.getBytes(), ALGORITHM);

        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec("abcdefgh".getBytes()));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes()), Base64.DEFAULT);
    }

    /**
     * Undoes encrypt by decoding the Base64 and then decrypting with the same key and IV, so it
     * only reads text made with the same App_config.KEY.
     */
    public static String decrypt(String encryptedText) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] plainTextBytes = Base64.decode(encryptedText, Base64.DEFAULT);
        Key secretKey = new SecretKeySpec(App_config.KEY.getBytes(), ALGORITHM);

        Cipher cipher = Cipher.getInstance(MODE);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec("abcdefgh".getBytes()));
        return new String(cipher.doFinal(plainTextBytes));
    }
}
