/*
 * Holds a server reply as an int code plus raw bytes, and counts as successful only when that code
 * is 0. The byte constructor with code -1 parses the bytes as a protobuf response model and copies
 * its code and message into the inherited retcode and retmsg. If parsing fails, retcode becomes
 * "-2". The three-argument constructor passes its string code and message to the parent.
 */
package com.elbebex.core.network;

import com.google.protobuf.InvalidProtocolBufferException;
import com.zennora.open.dcpb.model.ProtobufResponseModelOuterClass;

public class NEPBResponse extends NEResponse {

    private int mCode = -1;
    private byte[] mData;

    public NEPBResponse(int resultCode, String resultCodeX, String msg) {
        super(resultCodeX, msg);
        mCode = resultCode;
    }

    public NEPBResponse(int type, byte[] result) {
        this.mCode = type;
        this.mData = result;

        // Only code -1 triggers parsing, and such a response never reports success.
        if (type == -1) {
            try {
                ProtobufResponseModelOuterClass.ProtobufResponseModel response =
                        ProtobufResponseModelOuterClass.ProtobufResponseModel.parseFrom(result);
                if (response != null) {
                    setRetcode(response.getCode());
                    setRetmsg(response.getMsg());
                }

            } catch (InvalidProtocolBufferException e) {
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
