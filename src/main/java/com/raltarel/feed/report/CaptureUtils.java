/*
 * Stores a screen capture as an encrypted archive in the app cache and provides the file helpers
 * it needs. saveCaptureFile drives the path. saveBitmapJpeg writes a low-quality JPEG with a .cap
 * suffix into getCaptureDir. zipFile packs it into a .cdt archive and removes the .cap. The
 * encrypted output from ReportFileCipher then replaces the archive under the same path.
 */
package com.raltarel.feed.report;

import android.graphics.Bitmap;

import app.common.base.Logger;
import app.common.handler.AppContext;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CaptureUtils {
    /**
     * One formatter is shared by every call to generateFileName, and its pattern yields a 14-digit
     * timestamp.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    public CaptureUtils() {
    }

    /**
     * Null is skipped and close failures are only printed, so finally blocks can call this without
     * extra checks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Deletes depth-first, with children removed before their directory, because File.delete
     * removes a directory only when it is empty. A null or missing path does nothing, and failures
     * are logged rather than thrown.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.exists()) {
            if (fileOrDirectory.isDirectory()) {
                File[] childs = fileOrDirectory.listFiles();
                // listFiles returns null when the directory cannot be listed, and that case goes
                // straight to deleting the directory itself.
                if (childs != null && childs.length > 0) {
                    File[] list = childs;
                    int count = childs.length;

                    for (int index = 0; index < count; ++index) {
                        File child = list[index];
                        deleteRecursively(child);
                    }
                }

                try {
                    fileOrDirectory.delete();
                } catch (Exception e) {
                    Logger.d(e);
                }
            } else {
                try {
                    fileOrDirectory.delete();
                } catch (Exception e) {
                    Logger.d(e);
                }
            }

        }
    }

    /**
     * The Capture folder under the app cache dir is created on first use and holds both the .cap
     * and .cdt files.
     */
    public static File getCaptureDir() {
        File dir = new File(AppContext.getContext().getCacheDir(), "Capture");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    public static String generateFileName() {
        try {
            // Keeps the digits after "0." of a random double, e.g. 0.4821 gives "4821", which are
            // appended to the timestamp.
            String e = String.valueOf(Math.random()).substring(2);
            String fileName = dateFormat.format(new Date()) + e;
            // Caps the name at 32 characters, so the 14 timestamp digits leave room for at most 18
            // random digits.
            if (fileName.length() >= 32) {
                fileName = fileName.substring(0, 32);
            }

            return fileName;
        } catch (Exception ex) {
            // Any failure while building the name falls back to a random UUID string.
            return generateUuid();
        }
    }

    public static String generateUuid() {
        // Removing the hyphens leaves the 32 hex digits of a random UUID.
        return UUID.randomUUID().toString().replace("-", "");
    }

    // Zips the given file into zipFile and deletes the source file afterwards
    private static boolean zipFile(File zipFile, File file) {
        File[] files = new File[]{file};
        ZipOutputStream zos = null;

        try {
            // The archive is created before the source is checked, so a missing or unreadable
            // source returns true early with an archive that has no entries.
            zos = new ZipOutputStream(new FileOutputStream(zipFile));

            for (int i = 0; i < files.length; ++i) {
                if (files[i].exists() && files[i].isFile() && files[i].canRead()) {
                    FileInputStream is = null;

                    try {
                        is = new FileInputStream(files[i]);
                        // The entry takes the bare file name, giving one flat entry with no folder
                        // path.
                        ZipEntry ze = new ZipEntry(files[i].getName());
                        zos.putNextEntry(ze);
                        byte[] bytes = new byte[1024];

                        int numBytes;
                        // Copies through a 1024-byte buffer until read returns -1 at end of
                        // stream.
                        while ((numBytes = is.read(bytes)) > -1) {
                            zos.write(bytes, 0, numBytes);
                            zos.flush();
                        }
                    } catch (Exception e) {
                        Logger.d(e);
                        return false;
                    } finally {
                        closeQuietly(is);
                    }
                } else if (files[i] == file) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.d(e);
            return false;
        } finally {
            // Runs on every return path, including the early returns inside the loop, so the
            // source is removed whether or not zipping succeeded. Closing the stream afterwards
            // writes the zip's trailing directory.
            if (file != null) {
                file.delete();
            }

            closeQuietly(zos);
        }

        return true;
    }

    /**
     * Always returns the .cdt path, but on any failure that file has been deleted, so callers must
     * check exists() before using it.
     */
    public static File saveCaptureFile(Bitmap capture, String fileName) {
        File dir = getCaptureDir();
        File wrapZip = new File(dir, fileName + ".cdt");
        File bmp = saveBitmapJpeg(capture, fileName);
        if (zipFile(wrapZip, bmp)) {
            try {
                File encrypted = ReportFileCipher.encryptFile(wrapZip);
                // Only a non-empty encrypted file replaces the archive: the plain zip is deleted
                // and the encrypted file is renamed onto its path.
                if (encrypted != null && encrypted.exists() && encrypted.isFile() && encrypted.length() > 0L) {
                    String path = wrapZip.getAbsolutePath();
                    wrapZip.delete();
                    encrypted.renameTo(new File(path));
                } else {
                    wrapZip.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                wrapZip.delete();
            }
        } else {
            wrapZip.delete();
        }

        return wrapZip;
    }

    public static File saveBitmapJpeg(Bitmap pBitmap, String pName) {
        File capFile = null;
        FileOutputStream fos = null;

        try {
            capFile = new File(getCaptureDir(), pName + ".cap");
            fos = new FileOutputStream(capFile);
            // Quality 10 out of 100 keeps the capture small at the cost of detail.
            pBitmap.compress(Bitmap.CompressFormat.JPEG, 10, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }

        // Returned whenever the path was built, even if compressing or writing failed, so the file
        // may be absent or partial.
        return capFile;
    }
}
