/*
 * Compresses byte arrays or streams into GZIP format and expands GZIP data back into a byte array,
 * working in chunks of BUFFER bytes. compress(byte[]) wraps its array in in-memory streams and
 * passes them to the stream version, which does the actual writing.
 */
package com.elbebex.mastersim.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * GZIP的工具类
 */
public class GZipUtils {

    /**
     * 设置缓冲区为1024
     */
    public static final int BUFFER = 1024;

    /**
     * 压缩数据
     *
     * @param input      - 压缩内容
     * @return 字节数组
     * @throws IOException
     */
    public static byte[] compress(byte[] input) throws IOException {
        // 创建输入流
        ByteArrayInputStream bais = new ByteArrayInputStream(input);
        // 创建输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 动用辅助方法
        compress(bais, baos);

        // The stream version has already closed baos through the GZIP stream, but closing a
        // ByteArrayOutputStream has no effect, so its bytes can still be read.
        byte[] output = baos.toByteArray();
        // 关闭流
        baos.close();
        bais.close();

        return output;
    }

    /**
     * Returns null instead of throwing when the data is null, is not valid GZIP or is cut short.
     * Otherwise it returns the whole expanded content.
     */
    public static byte[] unGZip(byte[] data) {
        byte[] bytes = null;
        try {
            // 读取压缩数据
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            GZIPInputStream gis;
            gis = new GZIPInputStream(bais);

            byte[] buf = new byte[BUFFER];
            int num = -1;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Each read gives up to 1024 expanded bytes, and -1 marks the end of the GZIP data.
            while ((num = gis.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, num);
            }

            bytes = baos.toByteArray();
            baos.flush();
            // 关闭流
            baos.close();
            gis.close();
            bais.close();
        } catch (Exception e) {

        }

        return bytes;
    }

    /**
     * 压缩数据 - 辅助方法
     *
     * @param inputStream  - 输入流
     * @param outputStream - 输出流
     * @throws IOException
     */
    public static void compress(InputStream inputStream, OutputStream outputStream) throws IOException {
        // 创建gzip输出流（方便处理 - 缓存更方便）
        GZIPOutputStream gos = new GZIPOutputStream(outputStream);

        // 创建缓存区域
        byte[] buf = new byte[BUFFER];

        // Reads until the input reports end of stream. Closing the GZIP stream also closes the
        // caller's outputStream, so the caller cannot write to it afterwards.
        int num = -1;
        // 将输入流中的内容写入到缓冲区，再将缓冲区数据写入到输出流中
        while ((num = inputStream.read(buf, 0, buf.length)) != -1) {
            gos.write(buf, 0, num);
        }

        // 由于只是缓存，所以需要将数据写入到输出流中，释放缓存
        gos.finish();
        // 关闭流
        gos.close();
    }

}
