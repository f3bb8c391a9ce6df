/*
 * Maps a Uri to a file path by its kind. Document Uris are decoded from their document id
 * according to the provider authority, other content Uris are queried for their media data column,
 * and file Uris give their path as is. Uris it does not recognise give null.
 */
package com.evnelin.tbswrap.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * File path behind a Uri, including the document Uris that pickers return since Android 4.4.
 */
public class GetPathFromUri4kitkat {

    /**
     * The file-system path of a file://, content:// or document Uri (external storage, downloads
     * and media documents), or null when it has none.
     */
    public static String getPath(final Context context, final Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids take the form type:rest, e.g. "primary:DCIM/a.jpg" splits into
            // "primary" and "DCIM/a.jpg".
            String[] split = docId.split(":");
            switch (uri.getAuthority()) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is mapped; an id naming any other volume gives null.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // A raw: id already carries the path after its four-character prefix.
                    if (docId.startsWith("raw:")) return docId.substring(4);
                    long downloadId;
                    try {
                        // Other download ids must be numeric row ids, which are appended to the
                        // public downloads Uri; anything else gives null.
                        downloadId = Long.parseLong(docId);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Uri downloads = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), downloadId);
                    return getDataColumn(context, downloads, null, null);
                case "com.android.providers.media.documents":
                    Uri media = null;
                    if ("image".equals(split[0])) {
                        media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(split[0])) {
                        media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        media = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // For an unknown type, media stays null, and getDataColumn returns null for a
                    // null Uri.
                    return getDataColumn(context, media, "_id=?", new String[]{split[1]});
                default:
                    return null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) return null;
        String column = MediaStore.MediaColumns.DATA;
        // try-with-resources closes the cursor on every return; only the first row's data column
        // is read.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        }
        return null;
    }
}
