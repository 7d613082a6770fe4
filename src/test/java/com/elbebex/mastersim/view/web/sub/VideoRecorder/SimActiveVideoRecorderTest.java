package com.elbebex.mastersim.view.web.sub.VideoRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elbebex.mastersim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The video the activation page records: with the camera refused the recorder says which
 * permissions are missing and closes; with it granted the front camera's preview starts and a
 * recording can be started and stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class SimActiveVideoRecorderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private VideoRecorderActivity open() {
        Intent intent = new Intent(app, VideoRecorderActivity.class).putExtra(VideoRecorderActivity.MAX_DURATION, 10);
        VideoRecorderActivity activity = Robolectric.buildActivity(VideoRecorderActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void refusedCameraNamesTheMissingPermissionsAndCloses() {
        VideoRecorderActivity activity = open();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedCameraRecordsUntilStopped() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id;
            ShadowCamera.addCameraInfo(id, info);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoRecorderActivity activity = open();
        ResizeableSurfaceView preview = activity.findViewById(R.id.camera_preview);
        SurfaceHolder holder = preview.getHolder();
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, 0, 1080, 1440);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());

        View shutter = activity.findViewById(R.id.record_shutter);
        shutter.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.record_cancel).getVisibility());
        shutter.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_commit).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.record_retry).getVisibility());
    }
}
