/*
 * Sets up the process at start: image loading, crash and upgrade reporting, and the three base
 * URLs that HTTP requests are built on. onCreate sets the HTTPS flag before the base class
 * initializes. It then picks production or debug bases from ICEDebug.isDebug() and passes each
 * through server(), so one system property can point all of them at another host. That same
 * property also stops Bugly from being set up.
 */
package com.lanlatro.epark.wuzhong;

import android.content.Context;
import android.os.Environment;
import android.support.multidex.MultiDex;

import com.amap.api.maps.model.LatLng;
import com.lanlatro.epark.wuzhong.model.ParamerEx;
import com.lanlatro.epark.wuzhong.tool.DiscCache;
import com.lanlatro.epark.wuzhong.tool.HttpToolEx;
import com.ice.ICEApplication;
import com.ice.debug.ICEDebug;
import com.ice.util.ICEPreferences;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyApplication extends ICEApplication {


    //是否是https请求，true是是，false不是
    public static final boolean HTTPS = false;
    public static final boolean DEFAULT = true;
    public static final String CVAL = "cval";
    public static final int GET_RED_RAIN_TIMES = 1;//用来判断获取红包次数，如果为1则调用

    @Override
    public void onCreate() {
        // Assigned before super.onCreate() so the base class already has the value while it
        // initializes.
        ICEApplication.isHttps = HTTPS;
        super.onCreate();
        ICEDebug.init(false);

        //初始化imageloader
            initImageLoader(this);

        // Set before Bugly.init so that upgrade downloads go to the public Downloads directory.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // 指向本机替身服务器（epark.server）时，不启动崩溃上报与升级检查，它们只连外网
        if (replacementServer() == null) {
            Bugly.init(this, "", false);
        }

        // Read after ICEDebug.init(false), so the branch follows whatever state that call leaves.
        if (!ICEDebug.isDebug()) {
            HttpToolEx.setUrlPath(server("https://parking.example/kesb_req/"));
            HttpToolEx.setsJavaBase(server("https://parking.example/fly-park/"));
            HttpToolEx.setsPayBase(server("https://parking.example/mpay_app/api/app/"));
        } else {
            HttpToolEx.setUrlPath(server("http://203.0.113.10:81/kesb_req/"));
            HttpToolEx.setsJavaBase(server("http://203.0.113.10:81/fly-park/"));
            HttpToolEx.setsPayBase(server("https://203.0.113.10:81/mpay_app/api/app/"));
        }
    }

    /**
     * 服务器地址：系统属性 epark.server（如 http://127.0.0.1:8099）设置时，以它替换url的协议和主机，
     * 使程序和测试访问本机的替身服务器；未设置时原样返回
     */
    public static String server(String url) {
        String base = replacementServer();
        return base == null ? url : url.replaceFirst("^[a-zA-Z]+://[^/]+", base);
    }

    /** 系统属性 epark.server 设置的替身服务器地址；未设置或为空时为 null */
    private static String replacementServer() {
        String base = System.getProperty("epark.server");
        // An empty value counts the same as an unset property, so every url passes through
        // unchanged.
        return base == null || base.isEmpty() ? null : base;
    }
    public static List<LatLng> points;

    @Override
    public void onTerminate() {
        super.onTerminate();
        ICEPreferences preferences = new ICEPreferences();
        preferences.setData(CVAL,"-1");
        preferences.saveData();
    }

    public static void initImageLoader(Context context) {
        File cacheDir = DiscCache.getCacheDirectory(context);

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // A priority of NORM_PRIORITY - 2, which is 3, keeps image work below normal threads; LIFO
        // serves the most recently requested images first.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.discCacheFileNameGenerator(new Md5FileNameGenerator());
        config.discCacheSize(50 * 1024 * 1024); // 50 MiB
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.discCache(new UnlimitedDiskCache(cacheDir));
        config.writeDebugLogs();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());
    }

    /**
     * 获取坐标点集合
     */
    private List<LatLng> getPoints() {
        // Reads the points.json asset line by line into one string, dropping the line breaks, and
        // hands it to parserResult; an IOException yields null instead of a list.
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;
        InputStream is = null;
        String line = "";
        String result = "";
        try {
            is = getResources().getAssets().open("points.json");
            inputReader = new InputStreamReader(is);
            bufReader = new BufferedReader(inputReader);
            while ((line = bufReader.readLine()) != null)
                result += line;
            return parserResult(result);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                is.close();
                bufReader.close();
                inputReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //按"经度,纬度;"格式解析坐标点
    private List<LatLng> parserResult(String result) {
        List<LatLng> rsList = new ArrayList<>();
        // Example: "120.5,31.2;121.0,31.3;" splits into two entries, since Java drops the trailing
        // empty one, giving LatLng(31.2,120.5) and LatLng(31.3,121.0); longitude comes first in
        // the text but latitude first in LatLng.
        String[] points = result.trim().toString().split(";");
        for (String pointStr : points) {
            String[] ps = pointStr.split(",");
            rsList.add(new LatLng(Double.parseDouble(ps[1]), Double.parseDouble(ps[0])));
        }
        return rsList;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
            // Runs after super.attachBaseContext() so a base context exists, and before onCreate
            // so classes in secondary dex files can load.
            MultiDex.install(this);
    }

    public ParamerEx ex;
}
