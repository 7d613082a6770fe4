package com.elbebex.settings.util;

import java.io.File;

/**
 * File helpers of the settings module.
 */
public class BLFile {

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }
}
