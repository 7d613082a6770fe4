/*
 * Writes a multipart/form-data body: one text/plain part per form field, then one binary part per
 * file, then the trailer, and finally closes the stream. HttpClient.uploadFile sets the fields
 * before the writer is used. filePaths and contentTypes are parallel lists read by the same index.
 */
package com.elbebex.conn.sdk.core.common;

import app.common.base.FileUtils2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

final class MultipartBodyWriter implements HttpClient.RequestBodyWriter {

	String boundary;
	String trailer;

	/**
	 * Field names map to values; both are cast to String when written. A null map writes no text
	 * parts.
	 */
	Map formFields;

	/**
	 * Must not be null, since its size drives the file loop. contentTypes needs at least as many
	 * entries.
	 */
	List filePaths;

	List contentTypes;

	@Override
	@SuppressWarnings("unchecked")
	public void writeTo(OutputStream os) throws IOException {
		if (formFields != null) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry entry : (java.util.Set<Map.Entry>) formFields.entrySet()) {
				sb.append("--");
				sb.append(boundary);
				sb.append("\r\n");

				sb.append("Content-Disposition: form-data; name=\""
						+ (String) entry.getKey() + "\"\r\n");

				sb.append("Content-Type: text/plain; charset=UTF-8\r\n");
				sb.append("Content-Transfer-Encoding: 8bit\r\n");
				sb.append("\r\n");

				sb.append((String) entry.getValue());
				sb.append("\r\n");
			}
			// All text parts are encoded as UTF-8 and written in one call, before any file data.
			os.write(sb.toString().getBytes("UTF-8"));
		}

		int size = filePaths.size();
		for (int i = 0; i < size; i++) {
			// The filename attribute comes from FileUtils2.getFileName applied to the path. The
			// part name is the literal file for every file.
			String fileName = FileUtils2.getFileName((String) filePaths
					.get(i));

			StringBuilder headerSb = new StringBuilder();
			headerSb.append("--").append(boundary).append("\r\n");
			headerSb.append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(fileName)
					.append("\"\r\n");

			headerSb.append("Content-Type: ").append((String) contentTypes.get(i))
					.append("\r\n");
			headerSb.append("Content-Transfer-Encoding: binary\r\n\r\n");
			os.write(headerSb.toString().getBytes("UTF-8"));

			FileInputStream is = new FileInputStream((String) filePaths.get(i));
			// copyStream flushes the output and closes the file stream.
			HttpClient.copyStream(is, os);

			// CRLF ends the file data before the next boundary or the trailer is written.
			os.write("\r\n".getBytes());
			os.flush();
		}
		os.write(trailer.getBytes());
		os.flush();

		// Closing here ends the request body; doRequest then reads the response.
		os.close();
	}

}
