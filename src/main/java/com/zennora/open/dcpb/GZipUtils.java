/*
 * Gzip-compresses and decompresses byte arrays in memory, copying through a 1024-byte buffer.
 * compress(byte[]) wraps the array in streams and delegates to the stream version, which lets
 * IOException propagate, while unGZip swallows every exception and reports failure as null.
 */
package com.zennora.open.dcpb;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZipUtils {
	public static final int BUFFER = 1024;

	public static byte[] compress(byte[] bytes) throws IOException {
		ByteArrayInputStream bis = null;
		ByteArrayOutputStream bos = null;
		try {
			bis = new ByteArrayInputStream(bytes);
			bos = new ByteArrayOutputStream();
			compress(bis, bos);
			// Reading after compress has closed bos is fine: closing the GZIPOutputStream also
			// closes bos, and a ByteArrayOutputStream keeps its data after close.
			bytes = bos.toByteArray();
			bos.flush();
		} finally {
			if (bos != null) {
				bos.close();
			}
			if (bis != null) {
				bis.close();
			}
		}
		return bytes;
	}

	public static byte[] unGZip(byte[] compressedBytes) {
		byte[] decompressedBytes = null;
		ByteArrayInputStream byteArrayInputStream = null;
		GZIPInputStream gzipInputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayInputStream = new ByteArrayInputStream(compressedBytes);
			gzipInputStream = new GZIPInputStream(byteArrayInputStream);
			byte[] buffer = new byte[BUFFER];
			int count;
			byteArrayOutputStream = new ByteArrayOutputStream();
			// Input that is not gzip, or is truncated, throws here or in the constructor and lands
			// in the catch.
			while ((count = gzipInputStream.read(buffer, 0, buffer.length)) != -1) {
				byteArrayOutputStream.write(buffer, 0, count);
			}
			// This is set only after the whole stream has been read, so any exception leaves the
			// result null; valid but empty gzip data gives an empty array.
			decompressedBytes = byteArrayOutputStream.toByteArray();
			byteArrayOutputStream.flush();
		} catch (Exception ex) {
			// 解压失败时返回已得到的结果（可能为null）
		} finally {
			if (byteArrayOutputStream != null) {
				try {
					byteArrayOutputStream.close();
				} catch (IOException ex) {
				}
			}
			if (gzipInputStream != null) {
				try {
					gzipInputStream.close();
				} catch (IOException ex) {
				}
			}
			if (byteArrayInputStream != null) {
				try {
					byteArrayInputStream.close();
				} catch (IOException ex) {
				}
			}
		}
		return decompressedBytes;
	}

	public static void compress(InputStream in, OutputStream out) throws IOException {
		GZIPOutputStream gzipOutputStream = null;
		try {
			gzipOutputStream = new GZIPOutputStream(out);
			byte[] buffer = new byte[BUFFER];
			int count;
			while ((count = in.read(buffer, 0, buffer.length)) != -1) {
				gzipOutputStream.write(buffer, 0, count);
			}
			// finish writes the gzip trailer; the close below also closes out, while in stays open
			// for the caller.
			gzipOutputStream.finish();
		} finally {
			if (gzipOutputStream != null) {
				gzipOutputStream.close();
			}
		}
	}
}
