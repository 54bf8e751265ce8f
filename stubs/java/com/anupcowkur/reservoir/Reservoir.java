package com.anupcowkur.reservoir;

import android.content.Context;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for Reservoir (com.anupcowkur:reservoir), which no Maven repository serves: a key to
 * JSON disk cache (Gson) in the app's files directory, one file per key, oldest files dropped
 * once the cache grows past its size. init must run first (from the Application).
 */
public class Reservoir {
    private static final Gson GSON = new Gson();
    private static File dir;
    private static long maxSize;

    public static synchronized void init(Context context, long maxSize) throws IOException {
        File cacheDir = new File(context.getFilesDir(), "reservoir");
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        Reservoir.dir = cacheDir;
        Reservoir.maxSize = maxSize;
    }

    public static synchronized boolean contains(String key) {
        return file(key).exists();
    }

    public static synchronized void put(String key, Object object) throws IOException {
        Files.write(file(key).toPath(), GSON.toJson(object).getBytes(StandardCharsets.UTF_8));
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        for (int i = 0; size > maxSize && i < files.length - 1; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static synchronized <T> T get(String key, Type type) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8), type);
    }

    private static File file(String key) {
        if (dir == null) {
            throw new IllegalStateException("Reservoir.init was not called");
        }
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
