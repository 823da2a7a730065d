/*
 * Reads a VID string stored in an audio file named ksystem.mp3 in the device's shared external
 * media collection. readVid first confirms through MediaStore that the file's path exists on disk.
 * It then asks findAudioUri for the file's content URI and reads a two-byte length followed by
 * that many bytes. Every failure is logged and turned into an empty string, so callers need only
 * an emptiness check, as AnalyticsManager does.
 */
package com.brivino.sdk.stat;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.DataInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;

public abstract class VidProvider {

    /**
     * Returns the content URI of the first ksystem.mp3 entry in external audio, or null when
     * nothing matches or the query throws. The query uses the volume-specific URI on Android Q and
     * later, but the result is always built on EXTERNAL_CONTENT_URI with the row id appended.
     */
    public static Uri findAudioUri(Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();

            // 根据 Android 版本选择正确的 URI
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            // 查询条件：匹配文件名
            String selection = MediaStore.Audio.Media.DISPLAY_NAME + "=?";
            String[] selectionArgs = {"ksystem.mp3"};
            String projection = MediaStore.Audio.Media._ID;

            try (Cursor cursor = resolver.query(
                    uri,
                    new String[]{projection},
                    selection,
                    selectionArgs,
                    null
            )) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the _ID column is absent. The outer catch
                    // turns that into a null result.
                    long id = cursor.getLong(cursor.getColumnIndexOrThrow(projection));
                    Uri resultUri = Uri.withAppendedPath(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            String.valueOf(id)
                    );
                    Log.d("VIDManager", "找到 URI: " + resultUri);
                    return resultUri;
                }
            }
        } catch (Exception e) {
            Log.e("VIDManager", "查找 URI 失败", e);
        }
        return null;
    }


    /**
     * Requires Android Q or later and returns an empty string below that.
     */
    public static String readVid(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Log.w("VIDManager", "API 版本低于 Q，无法获取 VID");
            return "";
        }

        // 检查文件是否存在
        boolean fileExists = false;
        // Asks for the _data column to get the file's absolute path. Any exception here, including
        // new File throwing on a null path, is caught and leaves fileExists false.
        try (Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"},
                MediaStore.Audio.Media.DISPLAY_NAME + "=?",
                new String[]{"ksystem.mp3"},
                null
        )) {
            // Only the first matching row is checked.
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                fileExists = new File(path).exists();
                Log.d("VIDManager", "文件路径：" + path + "，存在：" + fileExists);
            }
        } catch (Exception e) {
            Log.e("VIDManager", "检查文件存在失败", e);
        }
        if (!fileExists) {
            Log.d("VIDManager", "文件不存在");
            return "";
        }

        try {
            Uri audioUri = findAudioUri(context);
            if (audioUri == null) {
                Log.w("VIDManager", "未找到 URI");
                return "";
            }

            ContentResolver resolver = context.getContentResolver();
            try (InputStream inputStream = resolver.openInputStream(audioUri)) {
                if (inputStream == null) {
                    Log.w("VIDManager", "打开输入流失败");
                    return "";
                }

                byte[] lengthBuffer = new byte[2];
                // If fewer than two bytes come back, for example from an empty file where read
                // returns -1, there is no VID.
                if (inputStream.read(lengthBuffer) != lengthBuffer.length) {
                    return "";
                }

                // ByteBuffer reads big-endian, so the bytes 0x00 0x20 give a length of 32. Because
                // the value is a signed short, a high byte of 0x80 or more makes it negative.
                short vidLength = ByteBuffer.wrap(lengthBuffer).getShort();
                Log.d("VIDManager", "数据长度：" + vidLength);

                // A zero or negative length means no VID, which caps usable lengths at 32767
                // bytes.
                if (vidLength <= 0) {
                    return "";
                }

                byte[] vidBuffer = new byte[vidLength];
                // readFully throws EOFException, giving "", when fewer bytes follow than the prefix declares.
                new DataInputStream(inputStream).readFully(vidBuffer);
                // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
                String vidStr = new String(vidBuffer);
                if (!vidStr.isEmpty()) {
                    Log.i("VIDManager", "成功获取 VID");
                    return vidStr;
                }
            }
        } catch (Exception e) {
            Log.e("VIDManager", "获取 VID 失败", e);
        }
        // Reached after a caught exception or when the decoded string is empty.
        return "";
    }

}
