/*
 * Wraps the model map's dcType and msg in a DCRequestBean and frames it through
 * PBUtils.getRequestBody under the map's pid, then hands the same model on to the next upload
 * step.
 */
package com.zennora.open.dcpb;

import com.zennora.open.sec.rdid.internal.wifi.WkParams;
import com.zennora.open.dcpb.model.DCRequestBeanOuterClass;
import com.zennora.open.dcupload.UploadConfig;
import com.zennora.open.dcupload.UploadModel;
import com.zennora.open.dcupload.UploadProcess;

import java.util.HashMap;

/**
 * Upload step that sets model.uploadData to the same frame DCProtoBufRequest sends as its body.
 */
public class ProtoBufBytesAdder implements UploadProcess {
	@Override
	public UploadModel process(UploadModel model, UploadConfig config) {
		HashMap<String, String> needUploadMap = model.map;
		DCRequestBeanOuterClass.DCRequestBean.Builder builder = DCRequestBeanOuterClass.DCRequestBean.newBuilder();
		builder.setDcType(needUploadMap.get(WkParams.DCTYPE));
		builder.setMsg(needUploadMap.get(WkParams.MSG));

		// protobuf重新封装
		try {
			byte[] data = PBUtils.getRequestBody(needUploadMap.get(WkParams.PID), needUploadMap, builder.build().toByteArray());
			// If AES encryption fails, getRequestBody returns null and null is stored; if a
			// Throwable escapes, uploadData keeps whatever it held before.
			model.uploadData = data;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return model;
	}
}
