/*
 * Serves test content URIs whose last path segment is a byte count. Each open makes a new empty
 * temporary file and reports that count as its declared length. Other provider calls give constant
 * answers, and every URI is typed video/mp4.
 */
package com.smart.nearby;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** A picker's content provider in tests: content://sized.files/<bytes> is a file of that declared length. */
public final class SizedFiles extends ContentProvider {
    public static final String AUTHORITY = "sized.files";

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        try {
            File file = File.createTempFile("sized", ".mp4");
            return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                    Long.parseLong(uri.getLastPathSegment()));
        } catch (IOException e) {
            // The IOException is rewrapped because openAssetFile may only throw
            // FileNotFoundException.
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return "video/mp4"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
