package com.melravex.communal.library.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DrawableUtil {
    /** Loads the image at url (http(s):// or file://) into the view, off the main thread. */
    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
