package com.melravex.nazhe.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;

import com.melravex.nazhe.start.Phone;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Robolectric's WebView runs no page script, so this plays the browser for a page of the stand-in: it reads
 * the loaded page and does what its button's script does through the bridge script, which is
 * WebViewJavascriptBridge.callHandler(name, data) reaching the bridge's Java end as one JSON message.
 */
final class WebPage {
    private WebPage() {
    }

    /** The web view the activity shows, in a popup of it first, else in its own window. */
    static WebView of(Activity activity) {
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(windows);
        for (View root : windows) {
            WebView found = root.isShown() ? find(root) : null;
            if (found != null && owner(found.getContext()) == activity) return found;
        }
        return null;
    }

    private static Context owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the page's button: its callHandler('name', JSON.stringify({httpUrl:'...'})) goes to the bridge. */
    static Activity tapButton(Phone phone, WebView web) throws Exception {
        String html;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        Matcher handler = Pattern.compile("callHandler\\('(\\w+)'").matcher(html);
        Matcher url = Pattern.compile("httpUrl:'([^']+)'").matcher(html);
        if (!handler.find() || !url.find()) throw new AssertionError("the page has no bridge button: " + html);
        JSONObject message = new JSONObject().put("handlerName", handler.group(1))
                .put("data", new JSONObject().put("httpUrl", url.group(1)).toString()).put("callbackId", "cb_1");
        Object bridge = shadowOf(web).getJavascriptInterface("MelraVexBridgeNative");
        Method send = bridge.getClass().getMethod("send", String.class);
        send.setAccessible(true);
        send.invoke(bridge, message.toString());
        return phone.waitMillis(100);
    }
}
