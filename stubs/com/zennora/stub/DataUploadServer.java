package com.zennora.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zennora.open.dcpb.model.DCRequestBeanOuterClass;
import common.protocol.base.api.device.init.model.DhidResponse;
import device.identity.proto.DeviceInfoProto;
import com.zennora.open.dcpb.model.ProtobufRequestBeanOuterClass;
import com.zennora.open.dcpb.model.ProtobufResponseModelOuterClass;
import com.zennora.open.dcpb.model.SecurityParameterOuterClass;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the data-upload endpoints of the report and collect hosts: "/dc/fa.scmd" (signed
 * form, pid 00500101), "/dc/fa.sec" (AES form, pid 00500103: the fields as JSON, URI-encoded,
 * space-padded, AES/CBC in hex in "ed") and "/dc/fcompb.pgs" (protobuf frame, pid 00500104:
 * [0][4-byte length][SecurityParameter] + AES(gzip([count][4-byte length][ProtobufRequestBean] and
 * per record [4-byte pid][4-byte length][DCRequestBean]))). It runs on loopback; the SDK reaches it
 * through the "wk.upload.host" setting. Each accepted upload is decoded into a record (its fields
 * plus "msg" as the JSON array sent) and answered as the SDK expects ({"retCd":"0"}, or for the
 * frame [0,0,0,0][zip 0][enc 1] + AES([1][pid][length][ProtobufResponseModel code "0"])).
 * Requests that do not decode or whose sign does not match are refused and counted.
 * It also stands in for the device-init host ("/alps/fcompb.pgs", "/device/fcompb.pgs"): the
 * NEPBUtils frame carrying a DeviceInfoProto is answered with a DhidResponse whose dhid is the MD5
 * of the device's manufacturer, model and fingerprint (the same device gets the same dhid).
 */
public class DataUploadServer {
    private final String aesKey;
    private final String aesIv;
    private final String md5Key;
    private HttpServer server;

    /** Accepted uploads in arrival order. */
    public final List<JSONObject> records = new ArrayList<>();
    /** Devices that asked for a dhid, by the dhid handed out. */
    public final Map<String, DeviceInfoProto> devices = new HashMap<>();
    /** Requests refused (bad sign, bad frame). */
    public volatile int rejected;
    /** Code the frame answer gives each accepted record ("0" = taken). */
    public volatile String recordCode = "0";
    /** When set, sent as header "WKOpen-DataConfig" (entries "type=hours") with each upload answer. */
    public volatile String dataConfig;

    public DataUploadServer(String aesKey, String aesIv, String md5Key) {
        this.aesKey = aesKey;
        this.aesIv = aesIv;
        this.md5Key = md5Key;
    }

    /** Starts on a free loopback port; returns the base URL ("http://127.0.0.1:port"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/dc/fa.scmd", ex -> handle(ex, "form"));
        server.createContext("/dc/fa.sec", ex -> handle(ex, "form"));
        server.createContext("/dc/fcompb.pgs", ex -> handle(ex, "pb"));
        server.createContext("/alps/fcompb.pgs", this::handleInit);
        server.createContext("/device/fcompb.pgs", this::handleInit);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** All events (the JSON objects of "msg") received so far. */
    public synchronized List<JSONObject> events() {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : records) {
            JSONArray msg = record.optJSONArray("msg");
            for (int i = 0; msg != null && i < msg.length(); i++) {
                result.add(msg.optJSONObject(i));
            }
        }
        return result;
    }

    private void handle(HttpExchange ex, String kind) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        byte[] answer;
        try {
            if ("pb".equals(kind)) {
                JSONObject record = decodeFrame(body);
                record.put("etype", ex.getRequestHeaders().getFirst("etype"));
                add(record);
                answer = frameAnswer(0, recordCode, "ok", record.optInt("pid"));
            } else {
                JSONObject record = decodeForm(new String(body, "UTF-8"));
                record.put("etype", ex.getRequestHeaders().getFirst("etype"));
                add(record);
                answer = "{\"retCd\":\"0\"}".getBytes("UTF-8");
            }
        } catch (Exception e) {
            rejected++;
            answer = "pb".equals(kind) ? frameAnswer(1, "1", String.valueOf(e.getMessage()), 0)
                    : "{\"retCd\":\"-1\"}".getBytes("UTF-8");
        }
        if (dataConfig != null) {
            ex.getResponseHeaders().set("WKOpen-DataConfig", dataConfig);
        }
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    private void handleInit(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        byte[] answer;
        try {
            ByteBuffer buf = ByteBuffer.wrap(body);
            buf.get();
            int securityLength = buf.getInt();
            buf.position(buf.position() + securityLength);
            byte[] rest = new byte[buf.remaining()];
            buf.get(rest);
            ByteBuffer busi = ByteBuffer.wrap(gunzip(aes(Cipher.DECRYPT_MODE, "AES/CBC/PKCS5Padding", rest)));
            busi.get();
            int publicLength = busi.getInt();
            busi.position(busi.position() + publicLength);
            int pid = busi.getInt();
            byte[] data = new byte[busi.getInt()];
            busi.get(data);
            DeviceInfoProto device = DeviceInfoProto.parseFrom(data);
            String dhid = md5(device.getManufacturer() + "|" + device.getModel() + "|" + device.getDeviceFingerprint());
            synchronized (this) {
                devices.put(dhid, device);
            }
            byte[] model = DhidResponse.newBuilder().setDhid(dhid).setAidCt(System.currentTimeMillis()).build().toByteArray();
            ByteBuffer records = ByteBuffer.allocate(1 + 8 + model.length);
            records.put((byte) 1).putInt(pid).putInt(model.length).put(model);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{0, 0, 0, 0, 0, 1});
            out.write(aes(Cipher.ENCRYPT_MODE, "AES/CBC/PKCS5Padding", records.array()));
            answer = out.toByteArray();
        } catch (Exception e) {
            rejected++;
            answer = frameAnswer(1, "1", String.valueOf(e.getMessage()), 0);
        }
        ex.sendResponseHeaders(200, answer.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(answer);
        }
    }

    private synchronized void add(JSONObject record) {
        records.add(record);
    }

    private JSONObject decodeForm(String body) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String sign = fields.remove("sign");
        String[] keys = fields.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder plain = new StringBuilder();
        for (String key : keys) {
            plain.append(fields.get(key));
        }
        plain.append(md5Key);
        if (sign == null || !sign.equals(md5(plain.toString()))) {
            throw new IllegalArgumentException("bad sign");
        }
        JSONObject record;
        if ("a".equals(fields.get("et")) && fields.containsKey("ed")) {
            byte[] plainBytes = aes(Cipher.DECRYPT_MODE, "AES/CBC/NoPadding", hex(fields.get("ed")));
            record = new JSONObject(URLDecoder.decode(new String(plainBytes, "UTF-8").trim(), "UTF-8"));
        } else {
            record = new JSONObject(fields);
        }
        record.put("msg", new JSONArray(record.optString("msg", "[]")));
        return record;
    }

    private JSONObject decodeFrame(byte[] body) throws Exception {
        ByteBuffer buf = ByteBuffer.wrap(body);
        if (buf.get() != 0) {
            throw new IllegalArgumentException("bad pv");
        }
        byte[] secBytes = new byte[buf.getInt()];
        buf.get(secBytes);
        SecurityParameterOuterClass.SecurityParameter sec =
                SecurityParameterOuterClass.SecurityParameter.parseFrom(secBytes);
        byte[] rest = new byte[buf.remaining()];
        buf.get(rest);
        ByteBuffer busi = ByteBuffer.wrap(gunzip(aes(Cipher.DECRYPT_MODE, "AES/CBC/PKCS5Padding", rest)));
        int count = busi.get();
        byte[] publicBytes = new byte[busi.getInt()];
        busi.get(publicBytes);
        ProtobufRequestBeanOuterClass.ProtobufRequestBean pub =
                ProtobufRequestBeanOuterClass.ProtobufRequestBean.parseFrom(publicBytes);
        JSONObject record = new JSONObject();
        record.put("appId", sec.getAppId());
        record.put("dhid", pub.getDhid());
        record.put("chanId", pub.getChanId());
        record.put("verCode", pub.getVerCode());
        record.put("netModel", pub.getNetModel());
        record.put("uhid", pub.getUhid());
        JSONArray msg = new JSONArray();
        for (int i = 1; i < count; i++) {
            record.put("pid", busi.getInt());
            byte[] data = new byte[busi.getInt()];
            busi.get(data);
            DCRequestBeanOuterClass.DCRequestBean bean = DCRequestBeanOuterClass.DCRequestBean.parseFrom(data);
            record.put("dcType", bean.getDcType());
            JSONArray part = new JSONArray(bean.getMsg());
            for (int j = 0; j < part.length(); j++) {
                msg.put(part.get(j));
            }
        }
        record.put("msg", msg);
        return record;
    }

    private byte[] frameAnswer(int code, String pidCode, String text, int pid) throws IOException {
        byte[] model = ProtobufResponseModelOuterClass.ProtobufResponseModel.newBuilder()
                .setCode(pidCode).setMsg(text).build().toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ByteBuffer.allocate(4).putInt(code).array());
        if (code != 0) {
            out.write(model);
            return out.toByteArray();
        }
        ByteBuffer records = ByteBuffer.allocate(1 + 8 + model.length);
        records.put((byte) 1).putInt(pid).putInt(model.length).put(model);
        out.write(0);
        out.write(1);
        try {
            out.write(aes(Cipher.ENCRYPT_MODE, "AES/CBC/PKCS5Padding", records.array()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        return out.toByteArray();
    }

    private byte[] aes(int mode, String transformation, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(mode, new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES"),
                new IvParameterSpec(aesIv.getBytes("UTF-8")));
        return cipher.doFinal(data);
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] hex(String s) {
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : d) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
