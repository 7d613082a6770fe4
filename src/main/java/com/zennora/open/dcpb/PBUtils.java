/*
 * Frames a request body: a plain security-parameter protobuf followed by business data that is
 * packed, gzip-compressed and AES-encrypted. getRequestBody builds the security and public
 * protobufs from one parameter map. packageReqBytes then packs the public block with each
 * pid-tagged business block, compresses and encrypts them, and prepends the version byte and the
 * length-prefixed security block. int2byte and byte2int are the big-endian 4-byte codec that
 * DCProtoBufRequest also uses to parse replies.
 */
package com.zennora.open.dcpb;

import com.zennora.open.sec.rdid.internal.wifi.WkParams;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.dcpb.model.ProtobufRequestBeanOuterClass;
import com.zennora.open.dcpb.model.SecurityParameterOuterClass;
import com.zennora.openapi.common.WKCommon;

import java.util.Map;

public class PBUtils {

	/**
	 * Written as the first byte of the final frame.
	 */
	private static final byte PV = 0;

	/**
	 * Layout is [count byte][4-byte public length][public bytes], then per block [4-byte
	 * pid][4-byte length][data], where count is the number of blocks plus one for the public
	 * block. pids and busiBytes must be the same length, since the buffer is sized from busiBytes
	 * but filled by walking pids. Example: a 20-byte public block and one 10-byte block give
	 * 1+4+20+4+4+10 = 43 bytes with count 2.
	 */
	private static byte[] assembleBusiBytes(byte[] publicBytes, String[] pids, byte[]... busiBytes) {
		byte sum = (byte) (busiBytes.length + 1); //包号总和
		int publicBytesLength = (1 + 4 + publicBytes.length); //公共参数数b,l,v
		int allBusiBytesLength = 0; //业务参数总和
		for (byte[] busiBytes1 : busiBytes) {
			allBusiBytesLength += (4 + 4 + busiBytes1.length);
		}

		byte[] assembledBytes = new byte[publicBytesLength + allBusiBytesLength];
		int offset = 0; //写入位移

		//填入sum,用于服务器拆包
		assembledBytes[offset] = sum;
		offset += 1;

		//填入公共参数 b/l
		byte[] publicParamsLen = int2byte(publicBytes.length);
		System.arraycopy(publicParamsLen, 0, assembledBytes, offset, publicParamsLen.length);
		offset += publicParamsLen.length;

		//填入公共参数 v
		System.arraycopy(publicBytes, 0, assembledBytes, offset, publicBytes.length);
		offset += publicBytes.length;

		//填入业务参数
		for (int busiIndex = 0; busiIndex < pids.length; busiIndex++) {
			//填入pid
			byte[] pid = int2byte(Integer.parseInt(pids[busiIndex]));
			System.arraycopy(pid, 0, assembledBytes, offset, pid.length);
			offset += pid.length;

			//填入业务参数bl
			byte[] dataLen = int2byte(busiBytes[busiIndex].length);
			System.arraycopy(dataLen, 0, assembledBytes, offset, dataLen.length);
			offset += dataLen.length;
			//填入业务参数v
			System.arraycopy(busiBytes[busiIndex], 0, assembledBytes, offset, busiBytes[busiIndex].length);
			offset += busiBytes[busiIndex].length;
		}
		return assembledBytes;
	}

	/**
	 * Needs at least four bytes; masking each with 0xff stops sign extension, so 00 00 01 2C gives
	 * 300 and FF FF FF FF gives -1.
	 */
	public static int byte2int(byte[] res) {
		// 大端序4字节转int
		return (res[0] & 0xff) << 24 | (res[1] & 0xff) << 16 | (res[2] & 0xff) << 8 | res[3] & 0xff;
	}

	/**
	 * On failure the exception is logged and the uncompressed input is returned, so encryption
	 * then runs on the raw bytes.
	 */
	private static byte[] compress(byte[] content) {
		try {
			content = GZipUtils.compress(content);
		} catch (Exception ex) {
			WKLog.e(ex);
		}
		return content;
	}

	/**
	 * @param params 所有参数集合
	 * @return 公共参数数据protobuf的字节数组
	 */
	public static byte[] getPublicParamsPBNew(Map<String, String> params) {
		// Only keys with non-null values are set, so missing entries leave fields at their
		// protobuf defaults; the FIXED_MANUF value feeds setLongi and the FIXED_MODEL value feeds
		// setLati.
		ProtobufRequestBeanOuterClass.ProtobufRequestBean.Builder builder = ProtobufRequestBeanOuterClass.ProtobufRequestBean.newBuilder();

		String value;
		if ((value = params.get(WkParams.APPID)) != null) {
			builder.setAppId(value);
		}
		if ((value = params.get(WkParams.LANG)) != null) {
			builder.setLang(value);
		}
		if ((value = params.get(WkParams.VERNAME)) != null) {
			builder.setVerName(value);
		}
		if ((value = params.get(WkParams.VERCODE)) != null) {
			builder.setVerCode(value);
		}
		if ((value = params.get(WkParams.CHANID)) != null) {
			builder.setChanId(value);
		}
		if ((value = params.get(WkParams.IMEI)) != null) {
			builder.setImei(value);
		}
		if ((value = params.get(WkParams.MAC)) != null) {
			builder.setMac(value);
		}
		if ((value = params.get(WkParams.DHID)) != null) {
			builder.setDhid(value);
		}
		if ((value = params.get(WkParams.UHID)) != null) {
			builder.setUhid(value);
		}
		if ((value = params.get(WkParams.CAPBSSID)) != null) {
			builder.setCapBssid(value);
		}
		if ((value = params.get(WkParams.CAPSSID)) != null) {
			builder.setCapSsid(value);
		}
		if ((value = params.get(WkParams.NETMODEL)) != null) {
			builder.setNetModel(value);
		}
		if ((value = params.get(WkParams.MAPSP)) != null) {
			builder.setMapSP(value);
		}
		if ((value = params.get(WkParams.FIXED_MANUF)) != null) {
			builder.setLongi(value);
		}
		if ((value = params.get(WkParams.FIXED_MODEL)) != null) {
			builder.setLati(value);
		}
		if ((value = params.get(WkParams.TS)) != null) {
			builder.setTs(value);
		}
		return builder.build().toByteArray();
	}


	/**
	 * 拼接请求的protobuf数据
	 *
	 * @param pid      业务pid
	 * @param params   所有参数集合
	 * @param bodyData 业务参数protobuffer数据
	 */
	public static byte[] getRequestBody(String pid, Map<String, String> params, byte[] bodyData) {
		// There is always exactly one business block, so the packed count byte is 2; the same map
		// feeds both the security and the public protobufs.
		return PBUtils.packageReqBytes(PBUtils.getSecurityParamsPBNew(params), PBUtils.getPublicParamsPBNew(params), new String[]{pid}, bodyData);
	}


	/**
	 * @param params 所有参数集合
	 * @return 加密参数数据protobuf的字节数组
	 */
	public static byte[] getSecurityParamsPBNew(Map<String, String> params) {
		// Only a subset of keys is copied; kt is fixed at 0 and et at ENCRYPT_TYPE_AES regardless
		// of the map. These bytes stay outside compression and encryption.
		SecurityParameterOuterClass.SecurityParameter.Builder builder = SecurityParameterOuterClass.SecurityParameter.newBuilder();

		String value;
		if ((value = params.get(WkParams.APPID)) != null) {
			builder.setAppId(value);
		}
		if ((value = params.get(WkParams.DHID)) != null) {
			builder.setDhid(value);
		}
		if ((value = params.get(WkParams.VERCODE)) != null) {
			builder.setVerCode(value);
		}
		if ((value = params.get(WkParams.CHANID)) != null) {
			builder.setChanId(value);
		}
		if ((value = params.get(WkParams.LANG)) != null) {
			builder.setLang(value);
		}
		if ((value = params.get(WkParams.IMEI)) != null) {
			builder.setImei(value);
		}

		builder.setKt(0);
		builder.setEt(WkParams.ENCRYPT_TYPE_AES);
		return builder.build().toByteArray();
	}

	/**
	 * 所有业务数据重新组装
	 *
	 * @param secParameters 加密参数数据protobuf的字节数组
	 * @param publicBytes   公共参数数据prorobuffer的字节数组
	 * @param pids          每个业务参数protobuffer数据对应的pid
	 * @param busiBytes     业务参数protobuffer数据的字节数组，每个业务一个protobuffer数据结构，此处为多字节数组
	 * @return 加密参数数据与压缩加密后的业务数据组成的整体字节数据
	 */
	private static byte[] packageReqBytes(byte[] secParameters, byte[] publicBytes, String[] pids, byte[]... busiBytes) {
		// Compression runs before encryption; the response parser reverses this by decrypting
		// first and un-gzipping after.
		byte[] assembledBusiBytes = assembleBusiBytes(publicBytes, pids, busiBytes);
		assembledBusiBytes = compress(assembledBusiBytes); // 压缩
		byte[] safeBusiBytes = WkSecretKey.encryptAES(assembledBusiBytes, WKCommon.getInstance().getAesKey(), WKCommon.getInstance().getAesIv()); // 加密
		// A failed encryption (logged by WkSecretKey) gives no frame: the request goes without a body.
		if (safeBusiBytes == null) {
			return null;
		}
		return packageSecBusiBytes(secParameters, safeBusiBytes);
	}

	private static byte[] packageSecBusiBytes(byte[] secParameters, byte[] safeBusiBytes) {
		// The 5 is one PV byte plus the 4-byte security length; the encrypted part has no length
		// field and runs to the end, so 12 security bytes and 48 encrypted bytes give 65.
		int length = 5 + secParameters.length + safeBusiBytes.length;
		byte[] finalBytes = new byte[length];

		int offset = 0;

		//填入pv
		finalBytes[offset] = PV;
		offset += 1;

		//填入加密参数数据 b/l
		byte[] secParamBytes = int2byte(secParameters.length);
		System.arraycopy(secParamBytes, 0, finalBytes, offset, secParamBytes.length);
		offset += secParamBytes.length;

		//填入加密参数数据 v
		System.arraycopy(secParameters, 0, finalBytes, offset, secParameters.length);
		offset += secParameters.length;

		//填入业务参数数据(加密) v
		System.arraycopy(safeBusiBytes, 0, finalBytes, offset, safeBusiBytes.length);
		return finalBytes;
	}


	/**
	 * Big-endian and the inverse of byte2int: 300 becomes 00 00 01 2C.
	 */
	public static byte[] int2byte(int res) {
		byte[] targets = new byte[4];

		targets[0] = (byte) (res >> 24 & 0xff); // 最高位
		targets[1] = (byte) (res >> 16 & 0xff); // 次高位
		targets[2] = (byte) (res >> 8 & 0xff);  // 次低位
		targets[3] = (byte) (res & 0xff);       // 最低位

		return targets;
	}


}
