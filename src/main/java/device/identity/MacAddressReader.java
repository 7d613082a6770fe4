/*
 * Returns a hardware address string by trying sources in turn until one gives a non-empty result.
 * getMacAddress asks WifiManager.getConnectionInfo first. readWlan0Mac then runs cat on the wlan0
 * sysfs file, reads the eth0 sysfs file, and finally walks the NetworkInterface list. Inside
 * readWlan0Mac each source has its own catch, so a failure falls through to the next one. In
 * getMacAddress, an exception in the WifiManager step returns at once instead.
 */
package device.identity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

// wlan adress impl
@Deprecated
public class MacAddressReader {

    /**
     * Only the first line of cat's output is used, trimmed of whitespace.
     */
    private static String readWlan0Mac() {
        String macSerial = "";
        try {
            Process pp = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            for (String line = ""; line != null; ) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim();
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (macSerial == null || "".equals(macSerial)) {
            try {
                // substring(0, 17) keeps the 17 characters of a six-byte "AA:BB:CC:DD:EE:FF"
                // address and drops the trailing newline. A shorter file throws, which is caught
                // and leaves macSerial unchanged. Unlike the wlan0 path, this result is
                // uppercased.
                macSerial = readFile("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (macSerial == null || "".equals(macSerial)) {
            try {
                // If no interface name matches, getMacFromInterfaces returns null, and that null
                // becomes this method's result.
                macSerial = getMacFromInterfaces();
            } catch (Exception e) {
            }
        }

        return macSerial;
    }

    /**
     * A null WifiManager makes getConnectionInfo throw a NullPointerException, which the catch
     * below turns into a "" result.
     */
    public static String getMacAddress(Context context) {
        String macAddress = "";

        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            if (info == null) {
                return "";
            }

            macAddress = info.getMacAddress();
            if (macAddress == null) {
                macAddress = "";
            }

            if (!macAddress.equals("") && !macAddress.equals("")) {
                return macAddress;
            }
        } catch (Exception e) {
            // Returns what was read before the failure, with no sysfs fallback on this path.
            return macAddress;
        }

        try {
            macAddress = readWlan0Mac();
        } catch (Exception e) {
        }

        return macAddress;
    }

    private static String readFile(String file) throws IOException {
        FileReader reader = new FileReader(file);
        String content = readAll(reader);
        reader.close();
        return content;
    }

    /**
     * Appends 4096-char chunks until read returns -1 at end of stream.
     */
    private static String readAll(Reader reader) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];

        for (int len = reader.read(buffer); len >= 0; len = reader.read(buffer)) {
            builder.append(buffer, 0, len);
        }

        return builder.toString();
    }

    /**
     * Builds a hex string from each interface's hardware address and keeps the one whose name
     * matches. A later match overwrites an earlier one, and the result stays null if nothing
     * matches.
     */
    private static String getMacFromInterfaces() throws SocketException {
        String wlan = null;

        for (Enumeration enumeration = NetworkInterface.getNetworkInterfaces(); enumeration.hasMoreElements(); ) {
            NetworkInterface nif = (NetworkInterface) enumeration.nextElement();
            byte[] mac = nif.getHardwareAddress();
            if (mac != null && mac.length != 0) {
                StringBuilder buf = new StringBuilder();
                byte[] bytes = mac;
                int length = mac.length;

                for (int index = 0; index < length; ++index) {
                    byte b = bytes[index];
                    buf.append(String.format("", b));
                }

                if (buf.length() > 0) {
                    // Drops the final character of the joined bytes before the name checks.
                    buf.deleteCharAt(buf.length() - 1);
                }

                String address = buf.toString();
                if (nif.getName().equals("wlan0")) {
                    wlan = address;
                }

                if (nif.getName().equals("")) {
                    wlan = address;
                }
            }
        }

        return wlan;
    }
}
