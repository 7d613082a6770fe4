/*
 * Records a short video with the legacy Camera API and MediaRecorder, then hands the file back to
 * the caller as a URI. When the preview surface changes or the activity resumes, camera and
 * storage permissions are requested. Once both are granted, the camera opens and previews into a
 * ResizeableSurfaceView. The shutter button either prepares a MediaRecorder on the unlocked camera
 * or stops it. An Rx countdown, fed the maximum duration from the intent, stops recording when it
 * reaches zero. mRecordStatus decides which buttons are visible, and user actions and permission
 * results are sent out as tracking broadcasts.
 */
package com.elbebex.mastersim.view.web.sub.VideoRecorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.elbebex.mastersim.R;
import com.elbebex.mastersim.tools.Loge;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.subjects.PublishSubject;
public class VideoRecorderActivity extends FragmentActivity implements OnClickListener {

    private static final String TAG = "VideoRecorderActivity";
    /**
     * These are the states held in mRecordStatus: before recording, while recording, and after a
     * stop until retry or commit.
     */
    private static final int RECORD_READY = 0;
    private static final int RECORD_RECORDING = 1;
    private static final int RECORD_DONE = 2;
    /**
     * Intent extra holding the maximum recording length in seconds. onCreate uses 1 when the extra
     * is absent.
     */
    public static final String MAX_DURATION = "maxDuration";
    /**
     * Action of the broadcasts sent by wnk_log and wnk_recordPrivilege.
     */
    public static final String ACTION_VIDEO_RECORDER_TACKER_ID = "VideoRecorderTrackerId";
    public static final String EXTRA_METHOD_NAME = "MethodName";
    public static final String EXTRA_RECORD_PRIVILEGE_VALUE = "RecordPrivilege";

    private PowerManager.WakeLock mWakeLock;
    private ResizeableSurfaceView mCameraPreview;
    private ImageButton mShutter;
    private ImageButton mCancelBtn;
    private ImageButton mTurnBtn;
    private TextView mCommitBtn;
    private TextView mRetryBtn;
    private TextView mCountDownTimeView;

    private SurfaceHolder mSurfaceHolder;
    private MediaRecorder mRecorder;
    private Camera mCamera;
    /**
     * Camera index that startPreview opens. It starts at 1, the switch button flips it between 0
     * and 1, and it is forced to the back camera when the device reports one camera or fewer.
     */
    private int CAMERA_ID = 1;
    /**
     * Set by the surface callbacks. startPreview opens the camera only while this is true, because
     * the preview needs a live surface.
     */
    private boolean mIsSufaceCreated = false;
    private int mRecordStatus;
    private int mMaxDuration;
    /**
     * Path of the latest output file. initMediaRecorder sets it and setResult reads it.
     */
    private String mLastFileName;
    /**
     * Each value emitted here is a duration in seconds that restarts the countdown through
     * switchMap.
     */
    private PublishSubject<Long> mTimer = PublishSubject.create();
    /**
     * Holds the countdown subscription. stopRecording and onDestroy clear it.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Non-null while the denial dialog exists, which keeps a second dialog from being stacked on
     * top.
     */
    private AlertDialog mPermissionDialog;

    private SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mIsSufaceCreated = true;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Preview starts from here: checkPermission leads to startPreview, which now sees
            // mIsSufaceCreated as true.
            if (!isFinishing()) {
                checkPermission();
                try {
                    // Only cameras without continuous-video focus get a one-shot autoFocus; the
                    // others were already switched to that mode in startPreview. mCamera is null
                    // when no camera has been opened yet, and then this block is skipped.
                    if (mCamera != null && mCamera.getParameters().getSupportedFocusModes() != null && !mCamera
                            .getParameters().getSupportedFocusModes().contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                        mCamera.autoFocus(new AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean success, Camera camera) {
                                Loge.d("autoFocus !!");
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mIsSufaceCreated = false;
        }
    };

    @SuppressLint("CheckResult")
    private void checkPermission() {
        // The request is skipped while the denial dialog is up, so further resumes or surface
        // changes do not stack more prompts.
        if (!isPermissionDialogShowing()) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                    // RxPermissions emits true only when every requested permission is granted.
                    if (granted) {
                        startPreview();
                    } else {
                        showPermissionDialog(rxPermissions);
                        Loge.d("At least one permission is denied");
                    }
                }, Loge::w);
        }
    }

    private boolean isPermissionDialogShowing() {
        return null != mPermissionDialog && mPermissionDialog.isShowing();
    }

    @SuppressLint({"AndroidLintInlinedApi", "CheckResult"})
    private void showPermissionDialog(RxPermissions rxPermissions) {
        if (!isPermissionDialogShowing()) {
            // Builds a bullet list of the denied permissions and a two-digit code: the first digit
            // is camera, the second is storage, with 1 for granted and 0 for denied. For example,
            // camera granted and storage denied gives "10".
            String unauthorizedItems = "";
            String recordResult = "";
            if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                unauthorizedItems += "- 相机\n";
                recordResult += "0";
            } else {
                recordResult += "1";
            }
            if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                unauthorizedItems += "- 读写手机存储";
                recordResult += "0";
            } else {
                recordResult += "1";
            }
            wnk_recordPrivilege(recordResult);
            AlertDialog.Builder permissionBuilder = new AlertDialog.Builder(this);
            permissionBuilder.setTitle("权限不足");
            permissionBuilder.setMessage(String.format("请打开以下权限，完成万能卡的激活:\n\n%s", unauthorizedItems));
            // This is the dialog's only button and it closes the activity. Because the dialog is
            // not cancelable, there is no other way out of it.
            permissionBuilder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                dialog.dismiss();
                mPermissionDialog = null;
                finish();
            });
            permissionBuilder.setCancelable(false);
            mPermissionDialog = permissionBuilder.create();
            mPermissionDialog.show();
        }
    }

    /**
     * Camera preview sizes are landscape, so the surface sizes are swapped first and an exact
     * match is returned if one exists. Otherwise the method returns the size with the smallest
     * aspect-ratio difference, keeping the first on ties, or null when the list is empty. For
     * example, a 1080x1440 surface becomes a 1440x1080 request (ratio 1.333); with no exact match,
     * 640x480 (1.333) beats 1280x720 (1.778).
     */
    protected Size getCloselyPreSize(int surfaceWidth, int surfaceHeight, List<Size> preSizeList) {
        int ReqTmpWidth;
        int ReqTmpHeight;
        // 相机预览尺寸按横屏给出，宽高互换
        ReqTmpWidth = surfaceHeight;
        ReqTmpHeight = surfaceWidth;

        //先查找preview中是否存在与surfaceview相同宽高的尺寸
        for (Size size : preSizeList) {
            if ((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)) {
                return size;
            }
        }

        // 得到与传入的宽高比最接近的size
        float reqRatio = ((float) ReqTmpWidth) / ReqTmpHeight;
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Size retSize = null;
        for (Size size : preSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        return retSize;
    }

    private void startPreview() {
        if (null == mCamera && mIsSufaceCreated) {
            if (Camera.getNumberOfCameras() <= 1) {
                CAMERA_ID = CameraInfo.CAMERA_FACING_BACK;
            }
            try {
                mCamera = Camera.open(CAMERA_ID);
                Parameters parameters = mCamera.getParameters();
                // The requested surface is the screen width by a 4:3 portrait height; for example,
                // 1080 pixels wide gives 1440 tall.
                Size bestPreviewSize = getCloselyPreSize(getResources().getDisplayMetrics().widthPixels,
                        getResources().getDisplayMetrics().widthPixels * 4 / 3, parameters.getSupportedPreviewSizes());
                if (null != bestPreviewSize) {
                    parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
                    // Stretches the view to full width and scales its height by the chosen
                    // preview's aspect ratio, using integer division. For example, a 1080 width
                    // with a 1920x1080 preview gives 1080*1920/1080 = 1920.
                    mCameraPreview.resize(getResources().getDisplayMetrics().widthPixels,
                            getResources().getDisplayMetrics().widthPixels * bestPreviewSize.width / bestPreviewSize.height);
                }
                if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                        .contains(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                // Rotates the landscape sensor image for the portrait screen.
                mCamera.setDisplayOrientation(90);
                mCamera.setParameters(parameters);
                mCamera.setPreviewDisplay(mSurfaceHolder);
                mCamera.startPreview();
            } catch (Exception e) {
                Loge.e(e.getMessage());
            }
        } else {
            Loge.d("startPreview will return");
        }
    }

    /**
     * Releases the camera so it can be opened again, for example after switching cameras. mCamera
     * is set to null even when the release throws, so that startPreview can reopen it.
     */
    private void stopPreview() {
        try {
            if (null != mCamera) {
                mCamera.stopPreview();
                mCamera.release();
                mCamera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            mCamera = null;
        }
    }

    private void initMediaRecorder() {
        try {
            if (null == mCamera) {
                return;
            }
            mRecorder = new MediaRecorder();
            // The camera must be unlocked before it is handed to MediaRecorder; stopRecording and
            // the failure path in startRecording lock it again.
            mCamera.unlock();

            mRecorder.setCamera(mCamera);

            // Tags the file with a rotation so it plays upright in portrait: 270 degrees for the
            // front camera, 90 for the back.
            if (CAMERA_ID == CameraInfo.CAMERA_FACING_FRONT) {
                mRecorder.setOrientationHint(270);
            } else {
                mRecorder.setOrientationHint(90);
            }
            // MediaRecorder needs its sources set before the output format, and its encoders, size
            // and rate after it; the calls here follow that order.
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setVideoEncodingBitRate(512 * 1024);
            mRecorder.setVideoSize(640, 480);
            mRecorder.setVideoFrameRate(20);
            // Converts seconds to milliseconds; for example, 15 becomes 15000.
            mRecorder.setMaxDuration(mMaxDuration * 1000);
            mRecorder.setPreviewDisplay(mSurfaceHolder.getSurface());
            File basePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
            File myvideoDir = new File(basePath.getAbsolutePath() + File.separator + "browser-video");
            if (!myvideoDir.exists()) {
                myvideoDir.mkdirs();
            }
            // A millisecond timestamp makes each recording's name distinct inside
            // Movies/browser-video.
            String recorderFileName = myvideoDir.getPath() + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
            mLastFileName = recorderFileName;
            mRecorder.setOutputFile(recorderFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecording() {
        if (null != mRecorder) {
            try {
                // prepare must come before start. On failure, the status goes back to ready, the
                // camera is relocked for preview, and the recorder is released.
                mRecorder.prepare();
                mRecorder.start();
            } catch (Exception e) {
                Loge.w(e);
                Toast.makeText(VideoRecorderActivity.this, "无法启动视频录制", Toast.LENGTH_SHORT).show();
                updateRecordStatus(RECORD_READY);
                if (null != mCamera) {
                    try {
                        mCamera.lock();
                    } catch (RuntimeException e1) {
                        e1.printStackTrace();
                    }
                }
                mRecorder.release();
                mRecorder = null;
                return;
            }
        }
        updateRecordStatus(RECORD_RECORDING);
        // The wake lock keeps the screen on while recording; stopRecording releases it.
        if (null != mWakeLock) {
            mWakeLock.acquire();
        }
    }

    /**
     * Ends a recording: it releases the recorder, marks the state done, cancels the countdown,
     * blanks the timer and releases the camera, so a retry has to reopen it.
     */
    private void stopRecording() {
        if (null != mCamera) {
            mCamera.lock();
        }
        if (null != mRecorder) {
            try {
                // stop throws a RuntimeException when no valid data was recorded, for example
                // right after start; the exception is caught so that teardown continues.
                mRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        updateRecordStatus(RECORD_DONE);
        // Disposing the countdown keeps it from calling stopRecording again. Passing -1 to
        // updateCountDown blanks the label.
        mCompositeDisposable.clear();
        updateCountDown(-1);
        stopPreview();
        if (null != mWakeLock) {
            mWakeLock.release();
        }
    }

    private void startCountDown() {
        // intervalRange emits duration+1 values, 0 to duration, one per second with no initial
        // delay, and the map turns them into duration down to 0. For example, 3 gives 3, 2, 1, 0,
        // and 0 triggers stopRecording. The subscription exists before onNext because a
        // PublishSubject drops values sent before anyone subscribes.
        Disposable downTimer = mTimer.switchMap(duration -> Observable
                .intervalRange(0L, duration + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> duration - aLong))
                .doOnNext(aLong -> {
                    if (aLong == 0) {
                        stopRecording();
                    } else {
                        updateCountDown(aLong);
                    }
                }).subscribe();
        mCompositeDisposable.add(downTimer);
        mTimer.onNext((long) mMaxDuration);
    }

    /**
     * A negative value clears the label; otherwise the label shows hh:mm:ss, so 3725 gives
     * 01:02:05.
     */
    private void updateCountDown(long leftSecond) {
        if (leftSecond < 0) {
            mCountDownTimeView.setText("");
        } else {
            String recordCountDownText = String.format(Locale.CHINA, "%02d:%02d:%02d",
                    (leftSecond / 60) / 60, (leftSecond / 60) % 60, leftSecond % 60);
            mCountDownTimeView.setText(recordCountDownText);
        }
    }

    @SuppressLint("NewApi")
    private void updateRecordStatus(int newStatus) {
        mRecordStatus = newStatus;
        if (mRecordStatus == RECORD_READY) {
            mCancelBtn.setVisibility(View.VISIBLE);
            mTurnBtn.setVisibility(View.VISIBLE);
            mShutter.setImageDrawable(getResources().getDrawable(R.drawable.video_recorder_shutter));
            mShutter.setVisibility(View.VISIBLE);
            mCommitBtn.setVisibility(View.INVISIBLE);
            mRetryBtn.setVisibility(View.INVISIBLE);
        } else if (mRecordStatus == RECORD_RECORDING) {
            mCancelBtn.setVisibility(View.INVISIBLE);
            mShutter.setImageDrawable(getResources().getDrawable(R.drawable.video_recorder_shutter_hl));
            mShutter.setVisibility(View.VISIBLE);
            mTurnBtn.setVisibility(View.INVISIBLE);
            mCommitBtn.setVisibility(View.INVISIBLE);
            mRetryBtn.setVisibility(View.INVISIBLE);
        } else {
            mCancelBtn.setVisibility(View.INVISIBLE);
            mTurnBtn.setVisibility(View.INVISIBLE);
            mShutter.setImageDrawable(getResources().getDrawable(R.drawable.video_recorder_shutter));
            mShutter.setVisibility(View.INVISIBLE);
            mRetryBtn.setVisibility(View.VISIBLE);
            mCommitBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets RESULT_OK with a URI only when the last file exists; otherwise no result is set here.
     * From Android N, file URIs cannot be shared with other apps, so a FileProvider URI is used,
     * and its authority must match the provider declared in the manifest.
     */
    private void setResult() {
        if (!TextUtils.isEmpty(mLastFileName)) {
            File file = new File(mLastFileName);
            Uri uri = null;
            if (file.exists()) {
                // 从File 到 Uri(FileProvider)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "com.elbebex.mastersim.fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }
            if (uri != null) {
                Intent intent = new Intent();
                intent.setData(uri);
                setResult(RESULT_OK, intent);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.record_shutter) {
            // The shutter toggles between starting and stopping a recording.
            if (mRecordStatus == RECORD_RECORDING) {
                stopRecording();
                wnk_log("wnk_recorder_stop");
            } else {
                initMediaRecorder();
                startRecording();
                // The countdown starts only if recording began, because startRecording resets the
                // status to ready when it fails.
                if (mRecordStatus == RECORD_RECORDING) {
                    startCountDown();
                }
                wnk_log("wnk_recorder_start");
            }
        } else if (view.getId() == R.id.record_cancel) {
            finish();
            wnk_log("wnk_recorder_exit");
        } else if (view.getId() == R.id.record_retry) {
            // stopRecording released the camera, so a retry opens it again before going back to
            // the ready state.
            startPreview();
            wnk_log("wnk_recorder_restart");
            updateRecordStatus(RECORD_READY);
        } else if (view.getId() == R.id.record_turn) {
            stopPreview();
            // Flips the index between 1 and 0, then reopens the preview on the other camera.
            CAMERA_ID = (CAMERA_ID == 1 ? 0 : 1);
            startPreview();
            wnk_log("wnk_recorder_switch");
        } else if (view.getId() == R.id.record_commit) {
            setResult();
            finish();
            wnk_log("wnk_recorder_ok");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing extra gives a 1-second limit.
        mMaxDuration = getIntent().getIntExtra(MAX_DURATION, 1);
        setContentView(R.layout.activity_browser_video_recorder);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (null != pm) {
            // The lock is only created here; startRecording acquires it.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, TAG);
        }
        mCameraPreview = findViewById(R.id.camera_preview);
        mCountDownTimeView = findViewById(R.id.countdown_time);

        mSurfaceHolder = mCameraPreview.getHolder();
        mSurfaceHolder.addCallback(mSurfaceCallback);
        // Push buffers were needed for camera preview on old Android versions; newer versions set
        // this automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        mShutter = findViewById(R.id.record_shutter);
        mCancelBtn = findViewById(R.id.record_cancel);
        mTurnBtn = findViewById(R.id.record_turn);
        mCommitBtn = findViewById(R.id.record_commit);
        mRetryBtn = findViewById(R.id.record_retry);
        mShutter.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
        mTurnBtn.setOnClickListener(this);
        mCommitBtn.setOnClickListener(this);
        mRetryBtn.setOnClickListener(this);
        mCommitBtn.setVisibility(View.INVISIBLE);
        updateRecordStatus(RECORD_READY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the countdown so it cannot fire after the activity is gone.
        mCompositeDisposable.clear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // An active recording is stopped before the camera is released. onResume then goes through
        // checkPermission to preview again.
        if (RECORD_RECORDING == mRecordStatus) {
            stopRecording();
        }
        stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both onResume and surfaceChanged call checkPermission; startPreview ignores the call
        // when a camera is already open or no surface exists yet.
        checkPermission();
    }

    /**
     * Sends the event name as a broadcast under the tracker action.
     */
    private void wnk_log(String methodName) {
        Intent intent =  new Intent(ACTION_VIDEO_RECORDER_TACKER_ID);
        intent.putExtra(EXTRA_METHOD_NAME, methodName);
        sendBroadcast(intent);
    }

    /**
     * Sends the two-digit permission code built in showPermissionDialog.
     */
    private void wnk_recordPrivilege(String recordResult) {
        Intent intent =  new Intent(ACTION_VIDEO_RECORDER_TACKER_ID);
        intent.putExtra(EXTRA_METHOD_NAME, "wnk_recordPrivilege");
        intent.putExtra(EXTRA_RECORD_PRIVILEGE_VALUE, recordResult);
        sendBroadcast(intent);
    }
}
