/*
 * Receives the outcome of a configuration fetch: parsed entries or failure.
 */
package com.elbebex.core.configuration;

import java.util.List;

public interface ConfigCallBack {
    void onConfig(int version,boolean isInsert,List<Configuration> configurations);
    void onFailed();
}
