package com.zennora.open.sec.info;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.zennora.open.data.log.WKLog;
import com.zennora.open.sec.Global;
import com.zennora.open.sec.Tagable;
import com.zennora.open.config.util.Md5Util;
import com.zennora.open.sec.utils.DataUtil;
import com.zennora.open.sec.utils.FileUtils;
import com.zennora.open.sec.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class HardwareInfo implements Tagable {

    private static final String MANU = "manu";
    private static final String MANU2 = "nm";
    private static final String BRAND = "brand";
    private static final String BRAND2 = "nb";
    private static final String MODEL = "mod";
    private static final String MODEL2 = "nmo";
    private static final String CPU_PROCESSOR = "cpua";
    private static final String CPU_VARIANT = "cpuv";
    private static final String CPU_HARDWARE = "cpuhard"; // cpu型号
    private static final String CPU_MAXFREQ = "cpumax"; // 最大主频
    private static final String CPU_COUNT = "cpucnt"; // cpu个数
    private static final String CPU_ABI = "abi";
    private static final String CPU_ABI2 = "abi2";
    private static final String MEM_TOTAL = "mems";
    private static final String SD_TOTAL = "sds";
    private static final String SCREEN_DPI = "dpi"; // 屏幕DPI
    private static final String SCREEN_PHYSIC = "scr"; // 屏幕物理大小
    private static final String DISK_TOTAL = "ds"; // data 分区大小
    private static final String TYPE = "type"; // UiModeManager 的当前模式类型
    private static final String BLOCK_COUNT = "bc";// sdcard 的块数目
    private static final String SD_CSD = "sd_csd";
    private static final String SD_SERIAL = "sd_serial";
    private static final String SD_MANFID = "sd_manfid";
    private static final String SEN1 = "sen1";
    private static final String SEN2 = "sen2";

    // 获取CPU信息：处理器、变体、型号、最大频率（单位KHZ）
    public static String[] getCpuInfo() {
        String[] info = new String[4];
        for (int i = 0; i < 4; i++) {
            info[i] = "";
        }
        try {
            ArrayList<String> list = new ArrayList<String>();
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr, 1024);
            String line;
            boolean isOp = true;
            while (true) {
                try {
                    line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    list.add(line);
                } catch (Throwable t) {
                    isOp = false;
                    break;
                }
                if (list.size() > 102400) {
                    try {
                        br.close();
                        fr.close();
                    } catch (IOException e) {
                    }
                    return info;
                }
            }
            try {
                br.close();
                fr.close();
            } catch (IOException e) {
            }

            String[] regs = new String[]{"Processor\\s*:\\s*(.*)", "CPU\\s*variant\\s*:\\s*0x(.*)", "Hardware\\s*:\\s*(.*)",};
            if (isOp) {
                int size = list.size();
                for (int i = 0; i < regs.length; ++i) {
                    Pattern p = Pattern.compile(regs[i]);
                    for (int j = 0; j < size; ++j) {
                        Matcher matcher = p.matcher(list.get(j));
                        if (matcher.find()) {
                            info[i] = matcher.toMatchResult().group(1);
                        }
                    }
                }
            }
            info[3] = FileUtils.readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
        } catch (Throwable t) {
            // do nothing
        }
        return info;
    }

    // 获取CPU核数
    private int getCpuNum() {
        int cpuNumber = 1;
        try {
            // 私有CPU过滤器
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    try {
                        if (pathname != null) {
                            String name = pathname.getName();
                            if (name != null) {
                                if (name.startsWith("cpu")) {
                                    for (int i = 3; i < name.length(); i++) {
                                        if (name.charAt(i) < '0' || name.charAt(i) > '9') {
                                            return false;
                                        }
                                    }
                                    return true;
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // do nothing
                    }
                    return false;
                }
            }

            File dir = new File("/sys/devices/system/cpu/");
            File[] cpus = dir.listFiles(new CpuFilter());
            if (cpus != null) {
                cpuNumber = cpus.length;
            }
        } catch (Throwable t) {
            // do nothing
        }
        return cpuNumber;
    }

    private long getDiskTotalSize() {
        long ret = 0;
        try {
            File dataDir = Environment.getDataDirectory();
            StatFs dataDirStat = new StatFs(dataDir.getAbsolutePath());
            long dataTotal = dataDirStat.getBlockCount();
            int blockSize = dataDirStat.getBlockSize();
            ret = dataTotal * blockSize;
        } catch (Throwable t) {
            // do nothing
        }
        return ret;
    }

    private String getSDCardCsd() {
        try {
            File fd = new File("/sys/block/mmcblk0");
            if (fd.exists() && fd.isDirectory()) {
                Process process = Runtime.getRuntime().exec("cat /sys/block/mmcblk0/device/csd");
                try {
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String csd = reader.readLine();
                    if (!TextUtils.isEmpty(csd)) {
                        csd = csd.trim();
                    }
                    return csd;
                } finally {
                    closeProcess(process);
                }
            }
        } catch (IOException e) {
            return "-998";
        }
        return null;
    }

    private String getSDCardManfid() {
        try {
            File fd = new File("/sys/block/mmcblk0");
            if (fd.exists() && fd.isDirectory()) {
                Process process = Runtime.getRuntime().exec("cat /sys/block/mmcblk0/device/manfid");
                try {
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String manfid = reader.readLine();
                    if (!TextUtils.isEmpty(manfid)) {
                        manfid = manfid.trim();
                    }
                    return manfid;
                } finally {
                    closeProcess(process);
                }
            }
        } catch (IOException e) {
            return "-998";
        }
        return null;
    }

    private String getSDCardSerial() {
        try {
            File fd = new File("/sys/block/mmcblk0");
            if (fd.exists() && fd.isDirectory()) {
                Process process = Runtime.getRuntime().exec("cat /sys/block/mmcblk0/device/serial");
                try {
                    InputStream inputStream = process.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String serial = reader.readLine();
                    if (!TextUtils.isEmpty(serial)) {
                        serial = serial.trim();
                    }
                    return serial;
                } finally {
                    closeProcess(process);
                }
            }
        } catch (IOException e) {
            return "-998";
        }
        return null;
    }

    private static void closeProcess(Process process) {
        try {
            process.getInputStream().close();
            process.getOutputStream().close();
            process.getErrorStream().close();
        } catch (IOException e) {
            // do nothing
        }
        process.destroy();
    }

    private static String SCREEN_SIZE_CACHE;

    private String getScreenPhysic(Context context) {
        try {
            if (!TextUtils.isEmpty(SCREEN_SIZE_CACHE)) {
                return SCREEN_SIZE_CACHE;
            }
            Display display = null;
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (Build.VERSION.SDK_INT >= 17) {
                display = windowManager.getDefaultDisplay();
                display.getRealMetrics(dm);
            } else {
                windowManager.getDefaultDisplay().getMetrics(dm);
            }
            int heightPixels = dm.heightPixels;
            int widthPixels = dm.widthPixels;
            if (heightPixels > widthPixels) {
                SCREEN_SIZE_CACHE = heightPixels + "*" + widthPixels;
            } else {
                SCREEN_SIZE_CACHE = widthPixels + "*" + heightPixels;
            }
            return SCREEN_SIZE_CACHE;
        } catch (Throwable t) {
            return "-998";
        }
    }

    private int[] getScreenSize(Context context) {
        int[] result = new int[3];
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            if (displayMetrics != null) {
                result[0] = displayMetrics.widthPixels;
                result[1] = displayMetrics.heightPixels;
                result[2] = displayMetrics.densityDpi;
            }
        } catch (Throwable t) {
            // do nothing
        }
        return result;
    }

    private int getSdcardBlockCount() {
        try {
            String storageState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                return statFs.getBlockCount();
            }
        } catch (Throwable t) {
            // do nothing
        }
        return -1;
    }

    private long getSdcardTotalSize() {
        long ret = 0;
        try {
            String storageState = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                File file = Environment.getExternalStorageDirectory();
                StatFs statFs = new StatFs(file.getPath());
                int blockSize = statFs.getBlockSize();
                long blockCount = statFs.getBlockCount();
                ret = blockCount * blockSize;
            }
        } catch (Throwable t) {
            // do nothing
        }
        return ret;
    }


    private String getSen1() {
        try {
            File fd = new File("/etc/sensor_def_hh.conf");

            if (!fd.exists()) {
                return null;
            }
            Process process = Runtime.getRuntime().exec("cat /etc/sensor_def_hh.conf");
            try {
                InputStream inputStream = process.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String result = null;
                while ((result = reader.readLine()) != null) {
                    sb.append(result);
                    sb.append("\n");
                }
                return sb.toString();
            } finally {
                closeProcess(process);
            }
        } catch (IOException e) {
            return "-998";
        }
    }

    private String getSen2() {
        try {
            File fd = new File("/etc/sensors/sensor_def_qcomdev.conf");

            if (!fd.exists()) {
                return null;
            }
            Process process = Runtime.getRuntime().exec("cat /etc/sensors/sensor_def_qcomdev.conf");
            try {
                InputStream inputStream = process.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                String result = null;
                while ((result = reader.readLine()) != null) {
                    sb.append(result);
                    sb.append("\n");
                }
                return sb.toString();
            } finally {
                closeProcess(process);
            }
        } catch (IOException e) {
            return "-998";
        }
    }

    @SuppressWarnings("deprecation")
    private long getTotalMemory(Context context) {
        long memTotal = 0;
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(info);
            if (Build.VERSION.SDK_INT >= 16) {
                memTotal = info.totalMem;
            }
        } catch (Exception e) {
            WKLog.d(e);
            return -998;
        }
        return memTotal;
    }

    private int getType(Context ct) {
        UiModeManager umm = (UiModeManager) ct.getSystemService(Context.UI_MODE_SERVICE);
        if (umm != null) {
            return umm.getCurrentModeType();
        }
        return Configuration.UI_MODE_TYPE_UNDEFINED;
    }

    public String onh() {

        Context context = Global.context;
        if (context == null)
            return null;

        JSONObject hardJo = new JSONObject();
        DataUtil.addString(hardJo, MANU, Build.MANUFACTURER);
        DataUtil.addString(hardJo, BRAND, Build.BRAND);
        DataUtil.addString(hardJo, MODEL, Build.MODEL);
        DataUtil.addStringWithDefault(hardJo, MANU2, Utils.getNativeManu());
        DataUtil.addStringWithDefault(hardJo, BRAND2, Utils.getNativeBrand());
        DataUtil.addStringWithDefault(hardJo, MODEL2, Utils.getNativeModel());

        String[] cpuInfo = getCpuInfo();
        DataUtil.addString(hardJo, CPU_PROCESSOR, cpuInfo[0]);
        DataUtil.addString(hardJo, CPU_VARIANT, cpuInfo[1]);
        DataUtil.addString(hardJo, CPU_HARDWARE, cpuInfo[2]);
        DataUtil.addString(hardJo, CPU_MAXFREQ, cpuInfo[3]);
        DataUtil.addInt(hardJo, CPU_COUNT, getCpuNum());
        DataUtil.addString(hardJo, CPU_ABI, Build.CPU_ABI);
        DataUtil.addString(hardJo, CPU_ABI2, Build.CPU_ABI2);

        DataUtil.addLong(hardJo, MEM_TOTAL, getTotalMemory(context));
        DataUtil.addLong(hardJo, SD_TOTAL, getSdcardTotalSize());

        int[] sizes = getScreenSize(context);
        DataUtil.addInt(hardJo, SCREEN_DPI, sizes[2]);
        DataUtil.addStringWithDefault(hardJo, SCREEN_PHYSIC, getScreenPhysic(context));

        // 机器的总物理磁盘
        DataUtil.addLong(hardJo, DISK_TOTAL, getDiskTotalSize());
        DataUtil.addInt(hardJo, TYPE, getType(context));
        DataUtil.addInt(hardJo, BLOCK_COUNT, getSdcardBlockCount());

        // for sd
        DataUtil.addStringWithDefault(hardJo, SD_SERIAL, getSDCardSerial());
        DataUtil.addStringWithDefault(hardJo, SD_MANFID, getSDCardManfid());
        DataUtil.addStringWithDefault(hardJo, SD_CSD, getSDCardCsd());

        // for sensor
        String sen1 = getSen1();
        if (!TextUtils.isEmpty(sen1)) {
            DataUtil.addStringWithDefault(hardJo, SEN1, Md5Util.md5(sen1));
        } else {
            DataUtil.addString(hardJo, SEN1, "-998");
        }
        String sen2 = getSen2();
        if (!TextUtils.isEmpty(sen2)) {
            DataUtil.addStringWithDefault(hardJo, SEN2, Md5Util.md5(sen2));
        } else {
            DataUtil.addString(hardJo, SEN2, "-998");
        }
        return hardJo.toString();
    }

    @Override
    public String getTag() {
        return "h";
    }

}
