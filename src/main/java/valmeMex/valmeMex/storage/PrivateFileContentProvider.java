/*
 * Serves files read-only to other apps through content URIs, but only files first registered with
 * allowFile. The registry is a static concurrent map keyed by file name, shared by all callers and
 * kept for the life of the process. Every other provider operation does nothing and returns null
 * or zero.
 */
package valmeMex.valmeMex.storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

public class PrivateFileContentProvider extends ContentProvider {
  public static final String AUTHORITY = "valmeMex.valmeMex.files";
  private static final ConcurrentHashMap<String, File> allowedFiles = new ConcurrentHashMap<>();

  public static Uri allowFile(String path) {
    File file = new File(path);
    allowedFiles.put(file.getName(), file);
    return Uri.parse("content://" + AUTHORITY + "/" + file.getName());
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // Only the last URI segment is looked up, so any name never passed to allowFile throws
    // FileNotFoundException.
    File file = allowedFiles.get(uri.getLastPathSegment());
    if (file == null) {
      throw new FileNotFoundException(uri.toString());
    }
    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
