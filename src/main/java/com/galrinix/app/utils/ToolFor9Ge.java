package com.galrinix.app.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ToolFor9Ge {

    /**
     * The file's bytes as Base64 text, or null when it can't be read.
     */
    public static String getBase64FromPath(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
