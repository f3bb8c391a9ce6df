package com.evnelin.tbswrap.x5webview;

/**
 * State shared between the page's camera request and the activity result (request code 1111).
 */
public class X5WebViewJSInterface {
    /** Where the last camera photo for the page was saved. */
    public static String mCurrentPhotoPath = "";
}
