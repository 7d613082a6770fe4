/*
 * Wraps a native media player library behind MediaPlayerApi, and almost every public method
 * forwards to a native method with mNativePlayerPara as its first argument. Native events enter
 * through postEventFromNative and are posted to a Handler bound to the constructing thread's
 * looper, so the event listener runs on that thread. Native logs reach the log listener directly
 * on the calling thread. Spectrum reads and release share the object's lock, so reads stop once
 * release has run. On a video size change, the video is fitted into the bounds given to
 * setViewSize and the result is written to the SurfaceView's layout params.
 */
package com.jaltabex.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

public class ZMMediaPlayer implements MediaPlayerApi
{
	private final static String TAG = "ZMMediaPlayer";

	public static final int SEEK_FAST    = 0;			//非精准定位
	public static final int SEEK_CORRECT = 1;		    //精准定位

	public static final int OPEN_DEFAULT      = 0;               //直接缓冲
	public static final int OPEN_BUFFER	      = 1;               //直接缓冲
	public static final int OPEN_PRE_LOADING  = 2 ;              //下载缓冲
	public static final int OPEN_PRE_LOADED   = 4;               //成功下载缓冲

	public static final int ZMNotifyInfo	 = 0;
	public static final int ZMNotifyError	 = 1;
	public static final int ZMNotifyWarning	 = 2;
	public static final int ZMNotifyDebug	 = 3;
	public static final int ZMNotifyValue	 = 4;

	/**
	 * Each corner flag is a distinct single bit (1, 2, 4, 8), so corners can be combined with
	 * bitwise OR and tested with AND.
	 */
	public static final int  VIDEOCORN_LeftTop     = 0x1;             //旋转角1       
	public static final int  VIDEOCORN_LeftBottom  = 0x2;             //旋转角2       
	public static final int  VIDEOCORN_RightTop    = 0x4;             //旋转角3		
	public static final int  VIDEOCORN_RightBottom = 0x8;             //旋转角4	

	public static final int EDECODER_DEFAULT = 0;  //默认解码方式
	public static final int EDECODER_SOFT    = 1;  //软解方式

	

	//ZM Media Playerr 事件通知
	public static final int MEDIA_NOP		                    = 0;			
	public static final int MEDIA_PREPARE	                    = 1;
	public static final int MEDIA_PLAY			                = 2;  
	public static final int MEDIA_COMPLETE		                = 3;
	public static final int MEDIA_PAUSE                         = 4;
	public static final int MEDIA_CLOSE                         = 5;
	public static final int MEDIA_EXCEPTION                     = 6;
	public static final int MEDIA_UPDATE_DURATION               = 7;
	public static final int MEDIA_SEEK_COMPLETED                = 11;  //Seek 完成
	public static final int MEDIA_AUDIOFORMAT_CHANGED           = 12;  //音频格式变化
	public static final int MEDIA_VIDEOFORMAT_CHANGED           = 13;  //视频格式变化

	public static final int MEDIA_AUDIOFORMAT_UNSUPPORT         = 14;  //音频格式不支持
	public static final int MEDIA_VIDEOFORMAT_UNSUPPORT         = 15;  //视频格式不支持

	public static final int MEDIA_BUFFERING_START               = 16;  //Buffering Start
	public static final int MEDIA_BUFFERING_DONE                = 17;  //Buffering Done		
	public static final int MEDIA_DNS_DONE                      = 18;  //DNS Done
	public static final int MEDIA_CONNECT_DONE                  = 19;  //Connect Done
	public static final int MEDIA_HTTP_HEADER_RECEIVED          = 20;  //HTTP Header Received
	public static final int MEDIA_START_RECEIVE_DATA            = 21;  //开始receive data
	public static final int MEDIA_PREFETCH_COMPLETED            = 22;  //预获取completed
	public static final int MEDIA_CACHE_COMPLETED               = 23;  //缓存完成
	public static final int MEDIA_START_OPEN                    = 24;  //开始打开文件
	public static final int MEDIA_START_FIRST_FRAME             = 25;  //开始显示第一帧数据

	public static final int MEDIA_BUFFER_UPDATE                 = 26;  //更新缓存大小
	public static final int MEDIA_BIBDWUDTH_UPDATE              = 27;  //更新带宽


	public static final int MEDIA_CONTEXT_START                 = 150; //开始播放
	public static final int MEDIA_CONTEXT_FIRSTFRAME            = 151; //开始显示第一帧数据
	public static final int MEDIA_CONTEXT_EOS                   = 153; //已经播完结束
	public static final int MEDIA_CONTEXT_STOP                  = 152; //播放停止
	public static final int MEDIA_CONTEXT_ARRIVED               = 154;
	public static final int MEDIA_CONTEXT_ERROR                 = 160;

	

	/**
	 * These are also distinct single bits, 16, 32 and 64, none of which overlap the corner flags.
	 */
	public static final int EContextUnMute                      = (16);
	public static final int EContextNoLoop                      = (32);
	public static final int EContextNoFitWindow                 = (64);


	/**
	* 视频码率切换状态变化
	* 50：视频码率切换开始
	* 51：视频码率切换成功
	* 52：视频码率切换失败
	*/

	public static final int VIDEO_QUALITY_SWITCH_START			= 50;
	public static final int VIDEO_QUALITY_SWITCH_SUCCESS 		= 51;
	public static final int VIDEO_QUALITY_SWITCH_FAILED 		= 52;


	public static final int MIN_SAMPLE_NUM	= 256;
	public static final int MAX_SAMPLE_NUM = 1024;

	private MediaPlayerEventListener mMediaPlayerNotifyEventListener;
    private MediaPlayerLogListener mMediaPlayerNotifyLogListener;

	/**
	 * Set to 1 when any library in the static block fails to load, and stays 0 on success; the
	 * constructor and isAvailable read it.
	 */
	private static int mLoadSoError;
	/**
	 * getBufferPercent multiplies the native buffered percent by this factor, so 45 becomes 0.45.
	 */
	private static final float PERCENT = 0.01f;

	static {
		// The libraries load in this order, and the first failure jumps to the catch, so none of
		// the later ones are loaded.
		try {
			System.loadLibrary("osal");
			System.loadLibrary("AACDec");
			System.loadLibrary("H264Dec");
            System.loadLibrary("MediaCodecJDec");
			System.loadLibrary("mediaplayer");
		}
		catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			mLoadSoError = 1;
		}
	}


	private SurfaceHolder mSurfaceHolder;
	private SurfaceView mSurfaceView;
	private Surface mSurface;
	/**
	 * release sets this under the object lock, and the three spectrum reads check it so they
	 * return -1 instead of calling native code.
	 */
	private boolean mPlayerReleased = false;
	private EventHandler mEventHandler;
	/**
	 * Every instance native call receives this as its first argument; Java code here never changes
	 * it from 0.
	 */
	private long mNativePlayerPara = 0;

	/**
	 * Holds the last video size accepted by videoSizeChanged, so a call repeating that size
	 * returns false early.
	 */
	private int mWidth = 0;
	private int mHeight = 0;
	
	/**
	 * videoSizeChanged fits the video into these bounds from setViewSize; while either is 0, no
	 * layout is applied.
	 */
	private int mViewWidth = 0;
	private int mViewHeight = 0;

	private static String sdkVersion = "1.0.0.1";
	/**
	 * This is the value setVolume sends for gain 0, and gain 1 sends 0.
	 */
	private static final int MIN_HARDWARE_VOLUME = -990;

    public void setDecoderType(int type)
    {
        nativeSetDecoderType(mNativePlayerPara, type);
    }
	/**
	 * Builds the event handler on the calling thread's looper first and reads the maximum output
	 * sample rate from ZMAudioTrack. It calls nativeSetup only when every library loaded.
	 */
	public ZMMediaPlayer(byte[] context, String key)
	{
		mEventHandler = new EventHandler(this, Looper.myLooper());
		int maxSampler = ZMAudioTrack.maxOutputSamplerate();

		if (mLoadSoError == 0) {
			nativeSetup(this, context, maxSampler, key);
		}
	}

	public void setCacheFilePath(String cacheFilePath) {
		nativeSetCacheFilePath(mNativePlayerPara, cacheFilePath);
	}

	@Override
	public int play()
	{
		return nativePlay(mNativePlayerPara);
	}

	@Override
	public void pause(boolean isSwitch)
	{
		nativePause(mNativePlayerPara, isSwitch);
	}

	@Override
	public void resume(boolean isSwitch)
	{
		nativeResume(mNativePlayerPara, isSwitch);
	}
	
	/**
	 * seekFlag takes SEEK_FAST or SEEK_CORRECT, and the native result code is returned unchanged.
	 */
	@Override
	public int setPosition(int timeMSec, int seekFlag)
	{
		return nativeSetPosition(mNativePlayerPara, timeMSec, seekFlag);
	}
	
	public void setPlayRange(int begin, int end)
	{
		nativeSetPlayRange(mNativePlayerPara, begin,  end);
	}

	public void setPlayRangeStart(int begin)
	{
		nativeSetPlayRangeStart(mNativePlayerPara, begin);
	}

    /**
     * Reports only whether the static block loaded every library; it does not reflect whether
     * nativeSetup or release has run.
     */
    @Override
    public boolean isAvailable()
    {
        return (mLoadSoError==0);
    }

	public void setPlayRangeEnd(int end)
	{
		nativeSetPlayRangeEnd(mNativePlayerPara, end);
	}
	
	@Override
	public int getPosition()
	{
		return nativeGetPosition(mNativePlayerPara);
	}
	
	@Override
	public int duration()
	{
		return nativeDuration(mNativePlayerPara);
	}	


	/**
	 * Calls native code without a player handle, so the metadata is not tied to this instance;
	 * setHostAddr reaches the same native method.
	 */
	public void SetHostMetadata(String data)
	{
		nativeSetHostMetadata(data);
	}

	public int size()
	{
		return nativeSize(mNativePlayerPara);
	}
	
	public int bufferedSize()
	{
		return nativeBufferedSize(mNativePlayerPara);
	}

	public int bufferedPercent()
	{
		return nativeBufferedPercent(mNativePlayerPara);
	}

	public int getStatus()
	{
		return nativeGetStatus(mNativePlayerPara);
	}

	/**
	 * Turns the integer percent from bufferedPercent into a fraction, so 80 becomes 0.8.
	 */
	@Override
	public float getBufferPercent()
	{
		return PERCENT * bufferedPercent();
	}

	public int getBufferSize()
	{
		return bufferedSize();
	}

	@Override
	public int bufferedBandWidth()
	{
		return nativeBufferBandWidth(mNativePlayerPara);
	}

	@Override
	public int bufferedBandPercent()
	{
		return nativeBufferBandPercent(mNativePlayerPara);
	}

	
	public int getFileSize()
	{
		return size();
	}

	/**
	 * A null view clears the view, the holder and the surface, and sends null to native code.
	 * Otherwise the view is kept for videoSizeChanged and the Surface is read from its holder now;
	 * a null holder also sends null.
	 */
	public void setView(SurfaceView surface)
	{
		if (null == surface)
		{
			mSurface = null;
			mSurfaceView = null;
			mSurfaceHolder = null;
			nativeSetSurface(mNativePlayerPara, null);
			return;
		}

		mSurfaceView = surface;
		mSurfaceHolder = mSurfaceView.getHolder();
		if (null != mSurfaceHolder)
		{
			mSurface = mSurfaceHolder.getSurface();
		}
		else
		{
			mSurface = null;
		}

		nativeSetSurface(mNativePlayerPara, mSurface);
		
	}

	@Override
	public void setSurface(Surface surface)
	{
		// Unlike setView, this leaves mSurfaceView and mSurfaceHolder as they are, so
		// videoSizeChanged still resizes any view set earlier.
		if (null == surface) {
			mSurface = null;
			nativeSetSurface(mNativePlayerPara, mSurface);
			return;
		}

		mSurface = surface;
		nativeSetSurface(mNativePlayerPara, mSurface);
	}


	/**
	 * Fills the caller's fft and wave arrays through native code while holding the same lock as
	 * release, so a read never overlaps release. After release it returns -1 without touching the
	 * arrays.
	 */
	public int getCurFreqAndWave(short fft[], short wave[], int length)
	{
		synchronized(this)
		{
			if (!mPlayerReleased)
			{
				return nativeGetCurFreqAndWave(mNativePlayerPara, fft, wave, length);
			}
			return -1;
		}
	}
	/**
	 * Uses the same locking and the same -1 after release as getCurFreqAndWave, but fills only the
	 * fft array.
	 */
	public int getCurFreq(short fft[], int length)
	{
		synchronized(this)
		{
			if (!mPlayerReleased)
			{
				return nativeGetCurFreq(mNativePlayerPara, fft, length);
			}
			return -1;
		}
	}
	/**
	 * Uses the same locking and the same -1 after release as getCurFreqAndWave, but fills only the
	 * wave array.
	 */
	public int getCurWave(short wave[], int length)
	{
		synchronized(this)
		{
			if (!mPlayerReleased)
			{
				return nativeGetCurWave(mNativePlayerPara, wave, length);
			}
			return -1;
		}
	}

	
	/**
	 * Maps a gain of 0 to 1 onto -990 to 0: left 1.0 gives 0, left 0.0 gives -990, and left 0.25
	 * gives -742.5, which the cast truncates toward zero to -742.
	 */
	public void setVolume(float left , float right)
	{
		nativeSetVolume(mNativePlayerPara, (int)(MIN_HARDWARE_VOLUME * (1.0f - left)), (int) ( MIN_HARDWARE_VOLUME * (1.0f - right)));
	}

	@Override
	public void stop()
	{
		// A nonzero native result counts as failure and is thrown as IllegalStateException instead
		// of being returned.
		if (0 != nativeStop(mNativePlayerPara))
		{
			throw new IllegalStateException("can not be stopped!");
		}		
	}

	/**
	 * startPosition goes into the native parameter named type, and isSync only chooses which
	 * native entry point runs.
	 */
	private int setDataSource(String source, int startPosition, boolean isSync)
	{
		if (isSync) {
			return nativeSetDataSourceSync(mNativePlayerPara, source, startPosition);
		} else {
			return nativeSetDataSourceAsync(mNativePlayerPara, source, startPosition);
		}
	}

	/**
	 * This public synchronous form returns the native result code to the caller rather than
	 * throwing.
	 */
	public int setDataSource(String source, int startPosition)
	{
		return setDataSource(source, startPosition, true);
	}
	@Override
	public void setDataSourceAsync(String source, int startPosition)
	{
		// The asynchronous form throws on any nonzero code.
		if (setDataSource(source, startPosition, false) != 0) {
			throw new IllegalStateException("can not setDataSourceAsync !");
		}
	}

	@Override
	public void release()
	{
		// Holding the lock keeps every spectrum read out of native code during release, and the
		// flag is set only after nativeRelease returns.
		synchronized(this)
		{
			nativeRelease(mNativePlayerPara);
			mPlayerReleased = true;
		}
	}

	/**
	 * Balance 0 keeps both sides at 1.0, a negative balance lowers the right side and a positive
	 * one lowers the left, and Math.min caps the louder side at 1.0.
	 */
	public void setChannelBalance(float balance)
	{
		// Balance 0.5 gives left 0.5 and right 1.0, which setVolume turns into -495 and 0.
		float left = Math.min(1.0f, 1.0f - balance);
		float right = Math.min(1.0f, 1.0f + balance);
		setVolume(left, right);
	}

	/**
	 * Receives an event with the player passed as Object, and drops it if that reference or its
	 * handler is null. Otherwise the values are copied into a Message and posted, so the listener
	 * runs later on the handler's looper thread.
	 */
	private static void postEventFromNative(Object player_ref, int what, int arg1, int arg2, Object obj) {

		ZMMediaPlayer mplayer_ref = (ZMMediaPlayer)player_ref;
		if (mplayer_ref == null) {
			return;
		}

		if (mplayer_ref.mEventHandler != null) {
			Message msg = mplayer_ref.mEventHandler.obtainMessage(what, arg1, arg2, obj);
			mplayer_ref.mEventHandler.sendMessage(msg);
		}
	}

    @Override
    public void setOnMediaPlayerNotifyEventListener(MediaPlayerEventListener l) {
        // Each message reads the listener when it is handled, so replacing the listener also
        // redirects events already queued.
        mMediaPlayerNotifyEventListener = l;
    }

    public void setOnMediaPlayerNotifyLogListener(MediaPlayerLogListener l) {
        mMediaPlayerNotifyLogListener = l;
    }
	/**
	 * Unlike events, logs are not queued; the log listener runs at once on whichever thread called
	 * this method.
	 */
	private static void postLogFromNative(Object player_ref, int level, Object info, Object message) {
		ZMMediaPlayer mplayer_ref = (ZMMediaPlayer)player_ref;
		if (mplayer_ref == null) {
			return;
		}
        mplayer_ref.handleLogMessage(level, info, message);
	}

	/**
	 * This inner handler reads the outer player's event listener field at dispatch time, and it
	 * does not store its mp argument.
	 */
	private class EventHandler extends Handler {
		public EventHandler(ZMMediaPlayer mp, Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (mMediaPlayerNotifyEventListener != null) { //POST到OnMediaPlayerNotifyEventListener
				mMediaPlayerNotifyEventListener.onNotifyEvent(msg.what, msg.arg1, msg.arg2, msg.obj);
			}
		}
	}


    private void handleLogMessage(int level, Object info, Object message) {
        if (mMediaPlayerNotifyLogListener != null) { //POST到OnMediaPlayerNotifyLogListener
            mMediaPlayerNotifyLogListener.onNotifyLog(level, info, message);
        }
    }

	public void setAudioEffectLowDelay(boolean lowDelay)
	{
		nativeSetAudioEffectLowDelay(mNativePlayerPara, lowDelay);
	}
	
	public void setHostAddr(String urlHost)
	{
		nativeSetHostMetadata(urlHost);
	}
	
	/**
	 * Only stores the bounds; nothing is resized until videoSizeChanged next sees a new video
	 * size.
	 */
	public void setViewSize(int width, int height)
	{
		mViewWidth = width;
		mViewHeight = height;
	}
	/**
	 * Returns true only when it changed the SurfaceView's layout params. A zero dimension, an
	 * unchanged size or a missing view returns false, and a new size is stored before the fit is
	 * computed.
	 */
	public boolean videoSizeChanged(int width, int height)
	{
		if (width != 0 && height != 0 )
		{
			if (mWidth != width || mHeight !=height)
			{
				if (null == mSurfaceView)
				{
					return false;
				}

				mWidth = width;
				mHeight = height;

				ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();

				int nMaxOutW = mViewWidth;
				int nMaxOutH = mViewHeight;

				Log.e(TAG, "LayoutParams: nMaxOutW " + nMaxOutW + " nMaxOutH " + nMaxOutH);
				// 视频高宽比例大于玩家高宽比例
				if (mHeight*nMaxOutW > mWidth*nMaxOutH)
				{
					// The video is relatively taller, so the height is kept and the width shrinks;
					// a 1080x1920 video in a 1080x1080 view gets width 607.
					nMaxOutW = mWidth*nMaxOutH/mHeight;
				}
				else
				{
					nMaxOutH = mHeight*nMaxOutW/mWidth;
				}
				// When the fitted size already matches the layout params, setLayoutParams is
				// skipped and the call returns false.
				if (layoutParams.width != nMaxOutW || layoutParams.height != nMaxOutH)
				{
					// A fit with a zero side leaves the layout params as they are and
					// reports false. If setViewSize was never called, both bounds are 0, the fit
					// is 0x0 and the call returns false.
					if (nMaxOutW == 0 || nMaxOutH == 0)
					{
						return false;
					}
					
					layoutParams.width  = nMaxOutW;
					layoutParams.height = nMaxOutH;
					mSurfaceView.setLayoutParams(layoutParams);
					return true;
				}
			}
		}

		return false;
	}

	public void setProxyServerConfig(String ip, int port, String auth, boolean enable)
	{
		nativeCongfigProxyServer(mNativePlayerPara, ip, port, auth, enable);
	}

	/**
	 * Calls native code without a player handle, unlike setProxyServerConfig, which passes this
	 * player's handle.
	 */
	public void setProxyServerConfigByDomain(String domain, int port, String auth, boolean enable)
	{
		nativeCongfigProxyServerByDomain(domain, port, auth, enable);
	}

	public void setActiveNetWorkType(int type)
	{
	}

	@Override
	public void SetNetWorkChanged(boolean enable)
	{
		nativeSetNetWorkchanged(mNativePlayerPara, enable);	
	}


	
	/**
	 * Returns the fixed string held in sdkVersion, not a value read from the native libraries.
	 */
	public static String GetSdkVersion()
	{
		return sdkVersion;
	}
	/**
	 * The constructor passes the maximum output sample rate in the int named percent.
	 */
	private native void nativeSetup(Object mediaplayer_this, byte[] context, int percent, String key);
	private native void nativeSetHostMetadata(String data);
	private native void nativeSetCacheFilePath(long paras, String cacheFilePath);
	private native int  nativeSetDataSourceSync(long paras, String source, int type);
	private native int  nativeSetDataSourceAsync(long paras, String source, int type);
	private native int  nativeGetPosition(long nCurPos);
	private native void nativeSetPlayRange(long nPlayerPara, int nBegin, int nEnd);
	private native void nativeSetPlayRangeStart(long nPlayerPara, int nBegin);
	private native void nativeSetPlayRangeEnd(long nPlayerPara, int nEnd);
	private native int  nativeSetPosition(long nPlayerPara, int nCurPos, int nSeekType);
	private native int  nativeDuration(long nDuration);
	private native int  nativeSize(long nSize);
	private native int  nativeBufferedSize(long bufferedSize);
	private native int  nativeBufferedPercent(long bufferedPercent);
	private native int  nativeBufferBandPercent(long bufferBandPercent);
	private native int  nativeBufferBandWidth(long bufferBandWidth);
	private native int  nativeGetStatus(long status);
	private native int  nativePlay(long bRet);
	private native void nativePause(long nPlayerPara, boolean isSwitch);
	private native void nativeResume(long nPlayerPara, boolean isSwitch);
	private native int  nativeSetSurface(long nDummy, Object surface);

	private native int  nativeGetCurFreq(long nPlayerPara, short fft[], int length);
	private native int  nativeGetCurWave(long nPlayerPara, short wave[], int length);
	private native int  nativeGetCurFreqAndWave(long nPlayerPara, short fft[], short wave[], int length );
	private native void nativeSetVolume(long nVolume, int LeftVolume, int rightVolume);
	private native int  nativeStop(long bRet);
	private native void nativeRelease(long bRet);
    private native void nativeSetDecoderType(long type, int uType);
	private native void nativeSetAudioEffectLowDelay(long lowdelay, boolean lowDelay);
	private native void nativeCongfigProxyServer(long proxy, String ip, int port, String auth, boolean enable);
	private native void nativeSetNetWorkchanged(long proxy, boolean enable);
		
	private native static void nativeCongfigProxyServerByDomain(String proxy, int port, String auth, boolean enable);

}
