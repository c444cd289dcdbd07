/*
 * Static helpers that keep no state between calls. A picked image's Uri goes through getImagePath
 * to a path, and loadBitmap turns that path into a Bitmap, with null passed along at each step
 * when nothing is found. The task helpers complete an f0 through its set or fail. postJson and
 * saveBitmap block the calling thread until their network or disk work is done.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import c.d.b.d.k.f0;
import c.d.b.d.k.i;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/** The app's helpers: picked-image paths and bitmaps, tasks, JSON requests and saved images. */
public class AppUtils {

    /** The file path of a picked image: a file Uri's path, or MediaStore's DATA column for a content Uri. */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) return null;
        // A file Uri already carries the path, so no query is made.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A provider that returns no cursor yields null, and so do a missing DATA column and an
        // empty result.
        if (cursor == null) return null;
        try {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            return column >= 0 && cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            // Closed in finally so the cursor is released on every return path.
            cursor.close();
        }
    }

    /** The decoded bitmap at path, or null. */
    public static Bitmap loadBitmap(String path) {
        // decodeFile gives null for a missing or undecodable file, so callers get null in both
        // cases.
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** A task completed by running callable on the executor. */
    public static <T> i<T> callAsync(Executor executor, final Callable<T> callable) {
        final f0<T> task = new f0<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Whatever call returns, null included, completes the task. An exception it
                    // throws fails the task rather than escaping on the executor thread.
                    task.set(callable.call());
                } catch (Exception e) {
                    task.fail(e);
                }
            }
        });
        return task;
    }

    /** A task already completed with result. */
    public static <T> i<T> completedTask(T result) {
        f0<T> task = new f0<>();
        task.set(result);
        return task;
    }

    /** POSTs body as JSON and returns the response body as text, on an error status too. */
    public static String postJson(String url, JSONObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows up to 15 seconds to connect and 60 seconds for each read; a timeout reaches
            // the caller as an IOException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            // Status 400 and above is read from the error stream, so a 404 still returns its body.
            // That stream can be null, which is why an empty string is returned.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) return "";
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1. The bytes are decoded as UTF-8 only at
            // the end, so a multi-byte character split across two reads stays whole.
            for (int n; (n = in.read(buffer)) != -1; ) text.write(buffer, 0, n);
            in.close();
            return text.toString("UTF-8");
        } finally {
            // disconnect runs on every path, including exceptions thrown while writing or reading.
            connection.disconnect();
        }
    }

    /** Writes the bitmap as a PNG named after name to external storage and returns its path. */
    public static String saveBitmap(Bitmap bitmap, String name) throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        // The result of mkdirs is not checked. An unwritable directory shows up as a
        // FileNotFoundException, which is an IOException, from the stream constructor.
        dir.mkdirs();
        // A name of "photo" gives photo.png, and an existing file with that name is overwritten.
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return file.getAbsolutePath();
    }
}
