// Stand-in for FullStory's InstrumentInjector (session recording, not served): logs go to
// android.util.Log and resource calls go to the plain Android calls they wrap; nothing is recorded.
package com.fullstory.instrumentation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public final class InstrumentInjector {
    private InstrumentInjector() {
    }

    public static int log_d(String tag, String msg) { return Log.d(tag, msg); }
    public static int log_i(String tag, String msg) { return Log.i(tag, msg); }
    public static int log_e(String tag, String msg) { return Log.e(tag, msg); }
    public static int log_e(String tag, String msg, Throwable tr) { return Log.e(tag, msg, tr); }
    public static int log_v(String tag, String msg) { return Log.v(tag, msg); }
    public static int log_w(String tag, String msg) { return Log.w(tag, msg); }

    public static Drawable Resources_getDrawable(Resources resources, int id) {
        return resources.getDrawable(id, null);
    }

    public static Drawable Resources_getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static void Resources_setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Fixed at false in this stub, so callers always take the view's plain draw path, whereas the
     * real FullStory injector answers from whether it is capturing that view's draw.
     */
    public static boolean isRecordingDraw(View view, Canvas canvas) {
        return false;
    }

    public static void trackWebView(WebView webView) {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
