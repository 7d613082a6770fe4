package app.common.base;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * File helpers. Reads return null and writes false when the file cannot be read or written.
 */
public class FileUtils2 {

    /** Copies in to out until the end of in; neither stream is closed. */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    public static byte[] readFile(String path) {
        return readBytes(new File(path));
    }

    public static byte[] readBytes(String path) {
        return readBytes(new File(path));
    }

    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copyStream(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            Logger.exception(e);
            return null;
        } finally {
            close(in);
        }
    }

    /** Writes data as the whole content of file, creating its folders. */
    public static boolean writeFile(File file, byte[] data) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (IOException e) {
            Logger.exception(e);
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean writeBytes(File file, byte[] data) {
        return writeFile(file, data);
    }

    public static boolean copyFile(File src, File dest) {
        byte[] data = readBytes(src);
        return data != null && writeFile(dest, data);
    }

    /** The last part of a path or URL, without a query: "/a/b.apk?x=1" gives "b.apk". */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** 512 gives "512B", 1536 gives "1.5K", 3 MB gives "3.0M". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fK", size / 1024f);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fM", size / (1024f * 1024));
        }
        return String.format(Locale.US, "%.1fG", size / (1024f * 1024 * 1024));
    }

    public static String formatSize(long size) {
        return formatFileSize(size);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                Logger.exception(e);
            }
        }
    }
}
