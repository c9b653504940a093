/*
 * Holds app settings in mutable static fields; SplashTest shows a Splash fetch filling appurl
 * through callcoin from the served config.
 */
package hoga.live.video.call;

public class App_config {
    // The config server that Splash fetches from; by default the stand-in in stubs/ on this machine.
    public static String app_url = "http://localhost:8080/";
    public static String appurl;
    public static int version;
    public static int media_limit;
    public static String KEY;
    public static String video_url;
    public static int basecoin;
    public static int adscount;
    public static int test;
    public static int callcoin;
}
