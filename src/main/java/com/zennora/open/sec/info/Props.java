package com.zennora.open.sec.info;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The system properties as the getprop command lists them ("[key]: [value]" per line); null when
 * they cannot be read.
 */
public class Props {
    public static String getSystemProp() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
            return sb.toString();
        } catch (Throwable t) {
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
