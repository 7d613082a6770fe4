/*
 * Sends the stored configuration version to the config server as a protobuf body over NetEngine's
 * HTTP POST, then turns the reply into Configuration objects. The callback parses the Commands
 * message, builds one entry per usable command, and passes the server's version and its all flag
 * to ConfigCallBack. Every outcome reaches onConfig or onFailed.
 */
package com.elbebex.core.configuration;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.elbebex.core.business.ParamHelper;
import com.elbebex.core.network.NetEngine;
import com.elbebex.core.network.utils.NECallback;
import com.elbebex.core.protobuf.config.CommandsResponseBean;
import com.elbebex.core.protobuf.config.RequestBeanOuterClass;

import java.util.ArrayList;
import java.util.List;

public class RequestHelper {
    private static final String TAG = "RequestHelper";
    public static void request(int version, ConfigCallBack configCallBack){
        NetEngine netEngine = NetEngine.getInstance();
        RequestBeanOuterClass.RequestBean.Builder builder = RequestBeanOuterClass.RequestBean.newBuilder();
        // The version is sent as a decimal string, so 0 becomes "0".
        builder.setVersion(String.valueOf(version));
        byte[] btArray = builder.build().toByteArray();
        RequestCallback requestCallback = new RequestCallback(configCallBack);
        netEngine.httpPost(ParamHelper.getConfigUrl(), ParamHelper.getConfigPid(), btArray,requestCallback);
    }

    private static class RequestCallback implements NECallback {
        ConfigCallBack configCallBack;
        public RequestCallback(ConfigCallBack callBack) {
            this.configCallBack = callBack;
        }

        @Override
        public void run(int tag, String error, Object obj) {
            // Tag 1 is the only success case; any other tag is treated as a failed request, and
            // error is not read.
            if (tag == 1) {
                try {

                    CommandsResponseBean.Commands commands = CommandsResponseBean.Commands.parseFrom((byte[]) obj);
                    List<Configuration> list = new ArrayList<>();
                    // Only the string "1" marks a full set, which ConfigService bulk-inserts;
                    // anything else is a partial set to upsert.
                    boolean all = "1".equals(commands.getAll());

                    for (int i = 0; i < commands.getCommandCount(); i++) {

                        CommandsResponseBean.Command command = commands.getCommand(i);
                        if (null!=command){
                            // A command whose level, time or limit is not a valid number is
                            // skipped on its own, so a limit of "abc" drops that entry while the
                            // rest are kept.
                            try {
                                Configuration configuration = new Configuration(command.getEventId(),
                                        Integer.parseInt(command.getLevel()),
                                        Long.parseLong(command.getAvailableTime()),
                                        Integer.parseInt(command.getLimit()));
                                list.add(configuration);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }
                    // A non-numeric version throws NumberFormatException, which is caught below,
                    // so the whole reply is reported as failed.
                    int version = Integer.valueOf(commands.getVersion());
                    configCallBack.onConfig(version, all, list);
                } catch (InvalidProtocolBufferException e) {
                    Log.d(TAG, "RequestCallback run: ",e);
                    configCallBack.onFailed();
                }catch (Exception e){
                    e.printStackTrace();
                    configCallBack.onFailed();
                }
            } else {
                configCallBack.onFailed();
            }
        }
    }

}
