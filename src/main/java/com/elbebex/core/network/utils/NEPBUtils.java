package com.elbebex.core.network.utils;

import com.elbebex.core.network.NEPBResponse;
import com.elbebex.core.network.NESecretKey;
import com.zennora.open.dcpb.model.ProtobufRequestBeanOuterClass;
import com.zennora.open.dcpb.model.SecurityParameterOuterClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The protobuf frame of the maker's servers. Request: [0][4-byte length][SecurityParameter{kt 0,
 * et}] + AES(gzip([2][4-byte length][public params][4-byte pid][4-byte length][data])). Reply:
 * [4-byte code]; code 0 is followed by [zip flag][encrypt flag] + AES(data), which (gunzipped
 * when flagged) holds [count] and records [4-byte pid][4-byte length][bytes]; another code by a
 * plain ProtobufResponseModel. AES is NESecretKey's (the app's key and IV). An empty pid counts
 * as pid 0.
 */
public class NEPBUtils {

    public static byte[] getRequest(String encryptType, String pid, byte[] data) {
        try {
            byte[] security = SecurityParameterOuterClass.SecurityParameter.newBuilder()
                    .setKt(0).setEt(encryptType == null ? "" : encryptType).build().toByteArray();
            byte[] publicBytes = ProtobufRequestBeanOuterClass.ProtobufRequestBean.newBuilder()
                    .setTs(String.valueOf(System.currentTimeMillis())).build().toByteArray();
            int pidValue = pid == null || pid.length() == 0 ? 0 : Integer.parseInt(pid);

            ByteBuffer busi = ByteBuffer.allocate(1 + 4 + publicBytes.length + 8 + data.length);
            busi.put((byte) 2).putInt(publicBytes.length).put(publicBytes)
                    .putInt(pidValue).putInt(data.length).put(data);
            byte[] encrypted = NESecretKey.encryptAES(gzip(busi.array()));
            if (encrypted == null) {
                return null;
            }
            ByteBuffer frame = ByteBuffer.allocate(5 + security.length + encrypted.length);
            frame.put((byte) 0).putInt(security.length).put(security).put(encrypted);
            return frame.array();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static NEPBResponse getResponse(byte[] response) throws IOException {
        ByteBuffer buf = ByteBuffer.wrap(response);
        int code = buf.getInt();
        if (code != 0) {
            byte[] model = new byte[buf.remaining()];
            buf.get(model);
            return new NEPBResponse(-1, model);
        }
        byte zipFlag = buf.get();
        buf.get();
        byte[] encrypted = new byte[buf.remaining()];
        buf.get(encrypted);
        byte[] plain = NESecretKey.decryptAES(encrypted);
        if (plain == null) {
            throw new IOException("response decrypt error");
        }
        if (zipFlag == 1) {
            plain = gunzip(plain);
        }
        ByteBuffer records = ByteBuffer.wrap(plain);
        int count = records.get();
        if (count < 1) {
            throw new IOException("response has no record");
        }
        records.getInt();
        byte[] data = new byte[records.getInt()];
        records.get(data);
        return new NEPBResponse(0, data);
    }

    private static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(data);
        gzip.close();
        return out.toByteArray();
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
