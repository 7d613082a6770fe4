/*
 * Formats byte counts as text for display and reads a whole text file into a String.
 */
package com.zennora.open.sec.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class FileUtils {
    public static String formatFileSize(Context context, long fileSize){
        // Output depends on the context's locale. For example, 1536 bytes may be shown as about
        // "1.5 kB".
        return Formatter.formatFileSize(context, fileSize);
    }

    /**
     * Returns "" when the file cannot be opened. An IOException during reading is swallowed and
     * returns whatever was read up to that point.
     */
    public static String readFile(String filename) {
        StringBuffer sbResponse = new StringBuffer();
        try {
            FileReader fileReader = new FileReader(filename);
            try {
                char[] aryChar = new char[1024];
                BufferedReader bufferedReader = new BufferedReader(fileReader,
                        1024);
                int cchReadLen = 0;
                // Reads up to 1024 chars per pass and appends only the cchReadLen chars actually
                // filled.
                while ((cchReadLen = bufferedReader.read(aryChar, 0, 1024)) != -1) {
                    sbResponse.append(new String(aryChar, 0, cchReadLen));
                }
                bufferedReader.close();
                fileReader.close();
            } catch (IOException e) {
            } finally {
                fileReader.close();
            }

        } catch (Throwable e) {}

        return sbResponse.toString();
    }
}
