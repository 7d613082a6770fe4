/*
 * Builds a request body that is protobuf-framed, gzip-compressed and AES-encrypted, and decodes
 * the binary reply. The constructor turns the parameter map into a body through
 * PBUtils.getRequestBody, which wraps a DCRequestBean in one business block. On reply,
 * parseNetworkResponse first lets the subclass inspect the headers, then reads a 4-byte big-endian
 * code. A code of zero sends the rest of the reply to parseSuccessResponse, which decrypts,
 * optionally un-gzips and checks each per-pid result; any other code goes to parseErrorResponse.
 * Every failure is reported with the fixed code PARSE_RESPONSE_ERROR.
 */
package com.zennora.open.dcpb;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zennora.open.sec.rdid.internal.wifi.WkParams;
import com.zennora.open.data.log.WKLog;
import com.zennora.open.data.wknet.http.WkNetworkResponse;
import com.zennora.open.data.wknet.http.WkRequest;
import com.zennora.open.data.wknet.http.WkResponse;
import com.zennora.open.dcpb.model.DCRequestBeanOuterClass;
import com.zennora.open.dcpb.model.ProtobufResponseModelOuterClass;
import com.zennora.openapi.common.WKCommon;

import java.util.Map;

/**
 * Subclasses supply only parseResponseHeader; the String result type is never filled, since
 * success responses carry no body.
 */
public abstract class DCProtoBufRequest extends WkRequest<String> {

	// error response
	private static final int PARSE_RESPONSE_ERROR = -100;

	public DCProtoBufRequest(String url, Map<String, String> params) {
		super(1, url, getProtoBufBody(params));
		headers.put("Content-Type", "application/octet-stream");
		headers.put("User-Agent", "a");
	}

	/**
	 * dcType and msg go into the business message, pid becomes that block's id, and the whole map
	 * also feeds the public and security blocks. Any Throwable from framing, such as a non-numeric
	 * pid failing Integer.parseInt, is printed and yields a null body.
	 */
	private static byte[] getProtoBufBody(Map<String, String> params) {
		DCRequestBeanOuterClass.DCRequestBean.Builder builder = DCRequestBeanOuterClass.DCRequestBean.newBuilder();

		builder.setDcType(params.get(WkParams.DCTYPE));
		builder.setMsg(params.get(WkParams.MSG));

		try {
			return PBUtils.getRequestBody(params.get(WkParams.PID), params, builder.build().toByteArray());
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Every byte after startPos is treated as one ProtobufResponseModel, whose code and msg go
	 * into the error text; with nothing after the code, len is 0 and the empty array parses to a
	 * message with default fields.
	 */
	private WkResponse<String> parseErrorResponse(byte[] respData, int startPos) {
		int len = respData.length - startPos;
		byte[] pidRespBytes = new byte[len];
		System.arraycopy(respData, startPos, pidRespBytes, 0, len);

		try {
			ProtobufResponseModelOuterClass.ProtobufResponseModel pidResponse = ProtobufResponseModelOuterClass.ProtobufResponseModel.parseFrom(pidRespBytes);
			return WkResponse.error(PARSE_RESPONSE_ERROR, null, String.format("response code error[code=%s,msg=%s]", pidResponse.getCode(), pidResponse.getMsg()));
		} catch (InvalidProtocolBufferException e) {
			return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response protobuf parse error");
		}
	}

	/**
	 * Expects at startPos a gzip flag byte, then a second flag byte that is only logged, then AES
	 * ciphertext; decryption always runs with the WKCommon key and IV, whatever the second flag
	 * says.
	 */
	private WkResponse<String> parseSuccessResponse(byte[] respData, int startPos) {
		if (respData.length < startPos + 2) {
			return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response data length error");
		}
		// 解析加密和压缩标志位
		byte zipFlag = respData[startPos];
		byte encryptFlag = respData[startPos + 1];
		WKLog.d("response zf = %d, cf = %c", zipFlag, encryptFlag);

		// 解析加密数据体
		byte[] secDataBytes = new byte[respData.length - (startPos + 2)];
		System.arraycopy(respData, startPos + 2, secDataBytes, 0, secDataBytes.length);
		secDataBytes = WkSecretKey.decryptAES(secDataBytes, WKCommon.getInstance().getAesKey(), WKCommon.getInstance().getAesIv());

		if (secDataBytes == null || secDataBytes.length == 0) {
			return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response decrypt error");
		}

		// 解析解压数据体
		if (zipFlag == 1) {
			secDataBytes = GZipUtils.unGZip(secDataBytes);
			if (secDataBytes == null || secDataBytes.length == 0) {
				return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response unGzip error");
			}
		}

		// 解析pid返回数据
		int bodySize = secDataBytes[0];
		boolean parseOk = false;
		int offset = 1;

		for (int i = 0; i < bodySize; i++) {
			if (secDataBytes.length - offset < 8) {
				return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response data length error");
			}
			// 拷贝pid - 4个字节
			byte[] pidBytes = new byte[4];
			System.arraycopy(secDataBytes, offset, pidBytes, 0, pidBytes.length);
			offset += pidBytes.length;

			// response字节长度拷贝 - 4个字节
			byte[] lengthBytes = new byte[4];
			System.arraycopy(secDataBytes, offset, lengthBytes, 0, lengthBytes.length);
			offset += lengthBytes.length;
			int length = PBUtils.byte2int(lengthBytes);
			// Negative or overlong lengths are rejected, so the copy below never reads past the
			// buffer; bytes left after the last entry are ignored.
			if (length < 0 || length > secDataBytes.length - offset) {
				return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response data length error");
			}

			// response字节数组 - 长度为服务器返回来的
			byte[] pidRespBytes = new byte[length];
			System.arraycopy(secDataBytes, offset, pidRespBytes, 0, pidRespBytes.length);
			offset += pidRespBytes.length;
			try {
				ProtobufResponseModelOuterClass.ProtobufResponseModel pidResponse = ProtobufResponseModelOuterClass.ProtobufResponseModel.parseFrom(pidRespBytes);
				WKLog.d("pidResponse[code = %s, msg = %s]", pidResponse.getCode(), pidResponse.getMsg());

				// Each entry must report code "0", and the first other code ends parsing; success
				// needs at least one entry and returns status 200 with no body.
				if ("0".equals(pidResponse.getCode())) {
					parseOk = true;
				} else {
					return WkResponse.error(PARSE_RESPONSE_ERROR, null, String.format("response return error[code=%s,msg=%s]", pidResponse.getCode(), pidResponse.getMsg()));
				}

			} catch (InvalidProtocolBufferException e) {
				return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response protobuf parse error");
			}
		}
		return parseOk ? WkResponse.success(200, null) : WkResponse.error(PARSE_RESPONSE_ERROR, null, "response unknown error");
	}

	@Override
	protected WkResponse<String> parseNetworkResponse(WkNetworkResponse response) {
		// 解析response header
		WkResponse<String> headerParseResp = parseResponseHeader(response);
		// A non-null result from the subclass ends parsing with that response; null means carry on
		// with the body.
		if (headerParseResp != null) {
			return headerParseResp;
		}

		byte[] respData = response.data;
		if (respData == null || respData.length < 4) {
			return WkResponse.error(PARSE_RESPONSE_ERROR, null, "response data length error");
		}
		// 解析code
		byte[] resultLengthBytes = new byte[4];
		System.arraycopy(respData, 0, resultLengthBytes, 0, resultLengthBytes.length);
		int httpCode = PBUtils.byte2int(resultLengthBytes);
		WKLog.d("response code = " + httpCode);

		if (httpCode == 0) {
			// 正常解析成功
			return parseSuccessResponse(respData, 4);
		}
		return parseErrorResponse(respData, 4);
	}

	/**
	 * 解析返回的response header
	 */
	protected abstract WkResponse<String> parseResponseHeader(WkNetworkResponse response);
}
