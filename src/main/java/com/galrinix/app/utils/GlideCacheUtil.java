/*
 * Reports and clears Glide's image cache through one shared instance that keeps no state.
 * clearImageAllCache empties the memory cache on the calling thread and deletes the disk cache
 * files on a new thread. getCacheSize walks the same directory on the calling thread and formats
 * the byte total.
 */
package com.galrinix.app.utils;

import android.app.Activity;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide's image cache: its size and clearing it.
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public void clearImageAllCache(Activity activity) {
        Glide.get(activity).clearMemory();
        // Looked up on the caller's thread, so the worker thread only deletes files.
        final File dir = Glide.getPhotoCacheDir(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                deleteFiles(dir);
            }
        }).start();
    }

    public String getCacheSize(Activity activity) {
        return Formatter.formatFileSize(activity, folderSize(Glide.getPhotoCacheDir(activity)));
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Goes depth first, emptying each child before deleting it, because a directory must be empty
     * to delete; the cache directory itself is kept, only emptied.
     */
    private static void deleteFiles(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFiles(child);
                child.delete();
            }
        }
    }
}
