// Stand-in for Matisse (com.matisse), which no registry here serves. Written from this project's
// callers: Matisse.from(activity) starts a SelectionCreator (which opens the system picker);
// obtainResult(data) gives the picked Uris (from the result's clip data, else its data Uri);
// obtainPathResult(data) gives file paths for them: a file:// Uri's own path, and for content:// Uris
// a copy of the item in the app's cache dir (cache/matisse/), since providers give no usable path.
package com.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.cj.util.app.GlobalApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Matisse {
    private static Context appContext;

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new SelectionCreator(activity);
    }

    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri u = clip.getItemAt(i).getUri();
                if (u != null) uris.add(u);
            }
        }
        if (uris.isEmpty() && data.getData() != null) uris.add(data.getData());
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        Context context = appContext != null ? appContext : GlobalApplication.getContext();
        for (Uri uri : obtainResult(data)) {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                paths.add(uri.getPath());
            } else if (context != null) {
                try {
                    paths.add(copyToCache(context, uri).getAbsolutePath());
                } catch (IOException | RuntimeException e) {
                    Log.w("Matisse", "cannot read " + uri, e);
                }
            }
        }
        return paths;
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "matisse");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = displayName(context, uri);
        File out = new File(dir, System.currentTimeMillis() + "_" + (name == null ? "picked" : name));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
                OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("no stream for " + uri);
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
        }
        return out;
    }

    private static String displayName(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri,
                new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String name = c.getString(0);
                if (name != null) return name.replaceAll("[/\\\\]", "_");
            }
        } catch (RuntimeException ignored) {
            // no display name
        }
        return null;
    }
}
