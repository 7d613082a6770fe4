/*
 * A service that hands android.os.Message objects arriving in start intents to the app's message
 * manager. onStartCommand reads the Parcelable extra "msg" and the boolean extra "thread", then
 * dispatches asynchronously when "thread" is true and synchronously otherwise. It returns
 * START_NOT_STICKY, so the system does not restart the service after killing it unless start
 * intents are still pending. A subclass that overrides isPriorityBoostEnabled to return true makes
 * onCreate call raisePriority.
 */
package com.raltarel.core.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;

import app.common.base.Logger;
import app.common.handler.AppContext;

public class MsgService extends Service {

    private static void dispatchMessage(Message msg, boolean bThread){
        if(bThread){
            AppContext.getMessageManager().dispatchAsync(msg);
        }else{
            AppContext.getMessageManager().dispatch(msg);
        }
    }

    /**
     * Calls startForeground with the same id and an empty Notification as the outer service, then
     * calls stopSelf whether or not that succeeded. onDestroy calls stopForeground(true), which
     * also removes its notification.
     */
    public static class InnerService extends Service
    {
        @Override public void onCreate()
        {
            super.onCreate();
            try {
                startForeground(32776, new Notification());
            } catch (Throwable e) {
                Logger.error("InnerService set service for push exception:" + e);
            }
            stopSelf();
        }

        @Override public IBinder onBind(Intent intent)
        {
            return null;
        }

        @Override public void onDestroy()
        {
            stopForeground(true);
            super.onDestroy();
        }
    }

    private void raisePriority()
    {
        Logger.debug("try to increase patch process priority");
        try
        {
            // From API 24 on nothing happens. Below 18 only this service goes to the foreground;
            // from 18 to 23 it also starts InnerService.
            if (Build.VERSION.SDK_INT < 24) {
                Notification localNotification = new Notification();
                if (Build.VERSION.SDK_INT < 18) {
                    startForeground(32776, localNotification);
                } else {
                    startForeground(32776, localNotification);
                    startService(new Intent(this, InnerService.class));
                }
            }

        }
        catch (Throwable e)
        {
            Logger.error("try to increase patch process priority error:" + e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("MsgService onCreate");
        if(isPriorityBoostEnabled()){
            raisePriority();
        }
    }

    protected boolean isPriorityBoostEnabled(){
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.infoFormat("intent:%s,flags:%d,startId:%d", intent, flags, startId);
        if(intent != null){
            // The cast assumes the sender stored an android.os.Message under "msg"; any other
            // Parcelable throws ClassCastException here.
            Parcelable msg = intent.getParcelableExtra("msg");
            if(msg != null){
                dispatchMessage((Message) msg, intent.getBooleanExtra("thread", false));
            }
        }

        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        Logger.info("MsgService onDestroy");
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        Logger.info("MsgService onLowMemory");
        super.onLowMemory();
    }


    @Override
    public void onTrimMemory(int level) {
        Logger.info("MsgService onTrimMemory level:" + level);
        super.onTrimMemory(level);
    }
}
