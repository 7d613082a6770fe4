/*
 * Streams accelerometer readings to a Callback as JSON holding "a" ("x,y,z") and "m" (the movement
 * flag). start registers a listener once and stop unregisters it. A reading whose component sum
 * equals the previous sum is dropped. After each delivered reading, the listener stops itself when
 * diffDisable is set in the server config, or in Global when there is no config.
 */
package com.zennora.open.sec.info;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.zennora.open.sec.Callback;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.ServerConfig;
import com.zennora.open.sec.Tagable;

import org.json.JSONObject;

public class AsynAccInfo implements Tagable{

	private SensorManager mSensorManager;

	private RuntimeSensorListener runtimeSensorListener;

	private Callback callback;

	private boolean mHasStarted = false;

	private boolean isMove = false;

	private float lastSum = 0;

	/**
	 * Float comparison is exact: (0.1, 9.8, 0) sets isMove, while (0, 9.8, 0) leaves it unchanged.
	 * Nothing resets isMove to false, so it stays true for the instance's lifetime.
	 */
	private void move(float vx, float vy, float vz){

		if(vx != 0f && vx != 9.8f){
			isMove = true;
		}

		if(vy != 0f && vy != 9.8f){
			isMove = true;
		}

		if(vz != 0f && vz != 9.8f){
			isMove = true;
		}

	}

	/**
	 * Returns silently when Global.context is null.
	 */
	public void onA(Callback callback){
		Context context = Global.context;
		if(context == null){
			return;
		}
		start(context, callback);
	}

	public void start(Context context, Callback callback){

		// Repeated start calls are no-ops, and the callback from the first call is kept.
		if(mHasStarted){
			return;
		}

		// The flag is set before the sensor check, so without an accelerometer the instance still
		// counts as started and later start calls do nothing.
		mHasStarted = true;
		this.callback = callback;

		mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if(sensor != null){
			runtimeSensorListener = new RuntimeSensorListener();
			mSensorManager.registerListener(runtimeSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void stop(){
		if(!mHasStarted){
			return;
		}
		if(mSensorManager != null){
			// Clearing the flag lets a later start register again with a new callback.
			mHasStarted = false;
			mSensorManager.unregisterListener(runtimeSensorListener);
		}
	}

	@Override
	public String getTag() {
		return "a-acc";
	}

	private class RuntimeSensorListener implements SensorEventListener{

		@Override
		public void onSensorChanged(SensorEvent event) {
			int type = event.sensor.getType();
			if(type == Sensor.TYPE_ACCELEROMETER){
				float[] values = event.values;
				// Dedupes by sum only: (1,2,3) followed by (3,2,1) both sum to 6, so the second
				// reading is dropped.
				float sum = values[0]+values[1]+values[2];
				if(lastSum==sum){
					return;
				}
				lastSum=sum;
				move(values[0], values[1], values[2]);
				// With a null callback, readings still update lastSum and isMove, but the
				// diffDisable stop is never reached.
				if(callback!=null){

					StringBuffer sb = new StringBuffer();
					sb.append(values[0]).append(",").append(values[1]).append(",").append(values[2]);
					JSONObject json = new JSONObject();
					try {
						json.putOpt("a", sb.toString());
						json.putOpt("m", isMove);
					} catch (Exception e) {
					}
					callback.onInfo(json.toString());

					ServerConfig serverConfig = Global.serverConfig;
					// Whenever a server config exists, its flag decides and Global.diffDisable is
					// ignored.
					if((serverConfig==null && Global.diffDisable) || (serverConfig!=null && serverConfig.diffDisable)){
						stop();
					}
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

	}

}
