/*
 * Wraps a protobuf response as a transport code plus raw bytes. When the code is -1, the bytes are
 * parsed as a base response, and its code and message fill the inherited retcode and retmsg.
 */
package com.elbebex.mastersim.model.api.protobuf;

import proto.server.common.api.base.response.PbBaseResponse;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * 为适应pb协议对响应数据的再封装。
 */
public class PBResponse extends WkResponse {

    /**
     * Transport-level code. isSuccess tests only this value and never the parsed retcode.
     */
    private int mCode = -1;
    private byte[] mData;

    public PBResponse(int code, String message, String rawInfo) {
        super(message, rawInfo);
        mCode = code;
    }


    public PBResponse(int code, byte[] binaryData) {
        mCode = code;
        mData = binaryData;

        // 尝试解析基础信息
        // 支持pb解析
        if (code == -1) {
            PbBaseResponse responsePb = null;
            try {
                responsePb = PbBaseResponse.parseFrom(mData);
                if (responsePb != null) {
                    setRetcode(responsePb.getCode());
                    setRetmsg(responsePb.getMsg());
                }
            } catch (InvalidProtocolBufferException e) {
                // A parse failure is reported as retcode "-2" instead of being thrown.
                setRetcode("-2");
                setRetmsg("InvalidProtocolBufferException");
            }
        }
    }

    public byte[] getServerData() {
        return mData;
    }

    @Override
    public boolean isSuccess() {
        return mCode == 0;
    }

}
