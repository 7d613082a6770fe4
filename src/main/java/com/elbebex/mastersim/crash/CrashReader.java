/*
 * Lists and deletes crash log files in the directory chosen by
 * FetchParamsUtils.getCrashFileSavePath, with the type taken from the file name suffix. Three
 * filename filters match the native, Java and ANR suffixes. crashLogList picks one filter by the
 * requested type and sorts the matches newest first, and removeCrashLog deletes one file by name.
 * getFileString reads a log back as text.
 */
package com.elbebex.mastersim.crash;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;

public class CrashReader {


    /**
     * These type strings double as the suffixes the filters match, so a file is listed only if its
     * name ends with one of them.
     */
    public static final String CRASH_TYPE_NATIVE = "native.xcrash";
    public static final String CRASH_TYPE_JAVA = "java.xcrash";
    public static final String CRASH_TYPE_ANR = "anr.xcrash";

    public CrashReader(Context context) {
        mCrashLogDir = new File(FetchParamsUtils.getCrashFileSavePath(context));
    }

    private File mCrashLogDir;
    private FilenameFilter mFilterNative = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            if (filename.endsWith(CRASH_TYPE_NATIVE)) {
                return true;
            }
            return false;
        }
    };

    private FilenameFilter mFilterJava = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            if (filename.endsWith(CRASH_TYPE_JAVA)) {
                return true;
            }
            return false;
        }
    };
    private FilenameFilter mFilterAnr = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            if (filename.endsWith(CRASH_TYPE_ANR)) {
                return true;
            }
            return false;
        }
    };

    /**
     * Copies the stream into memory in 8192-byte chunks until read returns -1, then closes it, so
     * the caller hands over ownership of the stream.
     */
    private static byte[] getData(InputStream inStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = inStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        byte[] data = bos.toByteArray();
        inStream.close();
        bos.close();
        return data;
    }

    public static String getFileString(File file, String ecode) {
        // A null or empty encoding falls back to UTF-8. An unknown encoding name raises
        // UnsupportedEncodingException, which is an IOException, so the method returns "" just as
        // it does for a missing or unreadable file.
        if (null == ecode || ecode.length() == 0) {
            ecode = "UTF-8";
        }
        try {
            InputStream inputStream = new FileInputStream(file);
            byte[] data = getData(inputStream);
            return new String(data, ecode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Returns null for an unknown type and an empty array when the directory cannot be listed, for
     * example when it does not exist; a null type throws. Being synchronized with removeCrashLog
     * keeps a listing and a delete on the same reader from interleaving.
     */
    public synchronized File[] crashLogList(String crashType) {
        FilenameFilter filter = null;
        if (crashType.equals(CRASH_TYPE_NATIVE)) {
            filter = mFilterNative;
        }
        if (crashType.equals(CRASH_TYPE_JAVA)) {
            filter = mFilterJava;
        }
        if (crashType.equals(CRASH_TYPE_ANR)) {
            filter = mFilterAnr;
        }
        if (filter == null) {
            return null;
        }
        File[] files = mCrashLogDir.listFiles(filter);
        if (files == null) {
            return new File[0];
        }
        // newest first
        Arrays.sort(files, new Comparator<File>() {
            // A larger lastModified sorts first. For example, times 300, 100, 200 come out as 300,
            // 200, 100. Ties compare as 0 and keep the order listFiles gave.
            @Override
            public int compare(File obj1, File obj2) {
                if (obj1.lastModified() > obj2.lastModified()) {
                    return -1;
                } else if (obj1.lastModified() == obj2.lastModified()) {
                    return 0;
                }
                return 1;
            }
        });
        return files;

    }


    /**
     * logName is resolved inside the crash directory; returns false if that file does not exist or
     * cannot be deleted.
     */
    public synchronized boolean removeCrashLog(String logName) {
        File log = new File(mCrashLogDir, logName);
        return log.delete();
    }

}
