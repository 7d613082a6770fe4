/*
 * Streams gravity-sensor readings to a Callback as JSON holding "g" ("x,y,z") and "m" (a movement
 * flag that stays true once set). start registers the listener once and stop unregisters it so
 * start can run again. Readings with the same component sum as the previous one are dropped. After
 * each delivered reading, the server config's diffDisable, or Global.diffDisable when there is no
 * config, stops the listener.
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

public class AsynGravityInfo implements Tagable{

	private SensorManager mSensorManager;

	private RuntimeSensorListener mLightSensorListener;

	private Callback callback;

	private boolean mHasStarted = false;

	private boolean isMove = false;

	private float lastSum = 0f;

	/**
	 * Any component that is exactly neither 0 nor 9.8 sets isMove; it is never cleared. For
	 * example, (0, 0, 9.8) leaves it unchanged.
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
	 * Passes Global.context straight to start, which calls getApplicationContext on it.
	 */
	public void onG(Callback callback){
		start(Global.context, callback);
	}

	public void start(Context context, Callback callback){
		if(mHasStarted){
			return;
		}

		// Set before the sensor lookup, so a device without a gravity sensor still counts as
		// started.
		mHasStarted = true;
		this.callback = callback;

		mSensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
		if(sensor != null){
			mLightSensorListener = new RuntimeSensorListener();
			mSensorManager.registerListener(mLightSensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void stop(){
		if(!mHasStarted){
			return;
		}
		if(mSensorManager != null){
			// Clearing the flag lets a later start register a fresh listener and callback.
			mHasStarted = false;
			mSensorManager.unregisterListener(mLightSensorListener);
		}
	}

	@Override
	public String getTag() {
		return "a-g";
	}

	private class RuntimeSensorListener implements SensorEventListener{

		@Override
		public void onSensorChanged(SensorEvent event) {
			int type = event.sensor.getType();
			if(type == Sensor.TYPE_GRAVITY){
				float[] values = event.values;
				// Change is detected by sum alone, so (1,2,0) after (2,1,0) is dropped.
				float sum = values[0]+values[1]+values[2];
				if(lastSum==sum){
					return;
				}
				lastSum=sum;
				move(values[0], values[1], values[2]);
				// Without a callback, lastSum and isMove still update but the listener never stops
				// itself.
				if(callback!=null){

					StringBuilder sb = new StringBuilder();
					sb.append(values[0]).append(",").append(values[1]).append(",").append(values[2]);
					JSONObject json = new JSONObject();
					try {
						json.putOpt("g", sb.toString());
						json.putOpt("m", isMove);
					} catch (Exception e) {
					}
					callback.onInfo(json.toString());

					ServerConfig serverConfig = Global.serverConfig;
					// Whenever a server config exists, its own flag decides and Global.diffDisable
					// is ignored.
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
