package com.welnevia.app.kwmzyhsproject.utlis;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache folders (internal and external cache dir).
 */
public class DataCleanManager {

    /**
     * Formatted as "12.34K" / "1.50M"; under 1 KB reads "0K" (the text of R.string.cache).
     */
    public static String getTotalCacheSize(Context context) {
        // Either folder may be null. walk counts a null folder as 0 bytes.
        long size = walk(context.getCacheDir(), false) + walk(context.getExternalCacheDir(), false);
        if (size < 1024) {
            // For example, 1536 bytes gives "1.50K" and 3145728 bytes gives "3.00M". String.format
            // uses the default locale, so the decimal mark may be a comma.
            return "0K";
        } else if (size < 1024 * 1024) {
            return String.format("%.2fK", size / 1024.0);
        }
        return String.format("%.2fM", size / (1024 * 1024.0));
    }

    public static void clearAllCache(Context context) {
        walk(context.getCacheDir(), true);
        walk(context.getExternalCacheDir(), true);
    }

    /**
     * Size of what the folder holds, deleting it on the way when asked (the folder itself stays).
     * The external cache dir is null when external storage is not available.
     */
    private static long walk(File dir, boolean delete) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // The size is taken before deleting. A subfolder is emptied by the recursive walk
                // first, because File.delete fails on a non-empty folder.
                size += file.isDirectory() ? walk(file, delete) : file.length();
                if (delete) {
                    // The result is ignored: a file that cannot be deleted stays, yet its size was
                    // already counted.
                    file.delete();
                }
            }
        }
        return size;
    }
}
