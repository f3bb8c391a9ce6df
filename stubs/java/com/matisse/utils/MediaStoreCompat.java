// Stand-in for Matisse's MediaStoreCompat (com.matisse.utils), which no registry here serves. Written
// from this project's callers: MediaStoreCompat(activity, fragment?), captureStrategy (set),
// dispatchCaptureIntent(context, requestCode) and currentPhotoUri. dispatchCaptureIntent creates an
// empty JPEG file (see CaptureStrategy for where), gets a content Uri for it from the strategy's
// FileProvider authority and starts ACTION_IMAGE_CAPTURE with it as EXTRA_OUTPUT, for a result to the
// fragment if one was given, else to the activity. currentPhotoUri is that Uri (null before, or when
// no camera app could be started).
package com.matisse.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.matisse.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaStoreCompat {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;
    private CaptureStrategy captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public CaptureStrategy getCaptureStrategy() {
        return captureStrategy;
    }

    public void setCaptureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public void dispatchCaptureIntent(Context context, int requestCode) {
        if (captureStrategy == null) throw new IllegalStateException("set a captureStrategy first");
        File photo;
        try {
            photo = createImageFile(context);
        } catch (IOException e) {
            Log.w("MediaStoreCompat", "cannot create the photo file", e);
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, captureStrategy.authority, photo);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        currentPhotoUri = uri;
        currentPhotoPath = photo.getAbsolutePath();
        try {
            Fragment f = fragment.get();
            Activity a = activity.get();
            if (f != null) f.startActivityForResult(capture, requestCode);
            else if (a != null) a.startActivityForResult(capture, requestCode);
            else throw new ActivityNotFoundException("the activity is gone");
        } catch (ActivityNotFoundException e) {
            Log.w("MediaStoreCompat", "no camera app", e);
            photo.delete();
            currentPhotoUri = null;
            currentPhotoPath = null;
        }
    }

    private File createImageFile(Context context) throws IOException {
        File dir = captureStrategy.isPublic
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File file = new File(dir, "JPEG_" + stamp + ".jpg");
        if (!file.exists() && !file.createNewFile()) throw new IOException("cannot create " + file);
        return file;
    }
}
