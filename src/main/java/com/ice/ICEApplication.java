/*
 * Sets up process-wide state when the Android application starts and exposes it through static
 * helpers. onCreate stores the application as the global Context, initializes the crash handler,
 * sets the debug state and, when isHttps is true, builds an HTTPS Scheme from a certificate
 * bundled in assets. The static helpers for resources, version info, keyboard hiding and exit all
 * read that stored Context, so they work only after onCreate has run. exit calls close on every
 * ICEActivityManage in listActivitys before ending the process.
 */
package com.ice;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ice.app.ICEActivityManage;
import com.ice.debug.ICECrashHandler;
import com.ice.debug.ICEDebug;
import com.ice.debug.ICELog;
import com.ice.network.SSLSocketFactoryEx;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;

import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Application的ICE封装
 *
 */
public class ICEApplication extends Application {

	private static final String TAG = "ICEApplication";

	/**
	 * Set once in onCreate and null before then, so any static helper that reads it throws a
	 * NullPointerException if called earlier.
	 */
	private static Context mContext;

	//启用Https
	public static boolean isHttps = false;
	/**
	 * Stays null unless isHttps was true when onCreate ran and getScheme finished without an
	 * exception, so callers must check it for null.
	 */
	public static Scheme scheme;

	public static ICECrashHandler crashHandler;

	/**
	 * The same mutable list is handed out by getListActivitys, and exit calls close on each entry
	 * in index order.
	 */
	private static ArrayList<ICEActivityManage> listActivitys = new ArrayList<ICEActivityManage>();

	@Override
	public void onCreate() {
		super.onCreate();

		mContext = this;

		crashHandler = ICECrashHandler.getInstance();
		crashHandler.init();

		ICEDebug.setState("state");

		// isHttps is read only here, so it must be set before the application is created to have
		// any effect.
		if (isHttps) {
			getScheme();
		}
	}

	/********************************************************* 静态方法 **********************************************************/

	/**
	 * 全局的Context
	 *
	 * @return 当前的Application
	 */
	public static Context getContext() {
		return mContext;
	}

	/**
	 * 得到应用管理的Activity的集合
	 *
	 * @return 应用管理的Activity
	 */
	public static ArrayList<ICEActivityManage> getListActivitys() {
		return listActivitys;
	}

	/**
	 * 加载XML中的值
	 *
	 * @param id XML中的ID
	 * @return XML中的值
	 */
	public static String getResourcesString(int id) {
		return mContext.getResources().getString(id);
	}

	/**
	 * 内部版本（比如1.0.1的1）
	 *
	 * @return 当前应用的内部版本
	 */
	public static int getVersionCode() {
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			int version = info.versionCode;
			return version;
		} catch (PackageManager.NameNotFoundException e) {
			ICELog.e(TAG, "获取当前应用的内部版本号失败.原因为：" + e.getMessage());
			e.printStackTrace();
			// A lookup failure yields 0 instead of throwing, so callers cannot tell it apart from
			// a package whose versionCode really is 0.
			return 0;
		}

	}

	/**
	 * 外部版本（比如1.0.1）
	 *
	 * @return 当前应用的外部版本
	 */
	public static String getVersionString() {
		try {
			PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			String version = info.versionName;
			return version;
		} catch (PackageManager.NameNotFoundException e) {
			ICELog.e(TAG, "获取当前应用的外部版本号失败.原因为：" + e.getMessage());
			e.printStackTrace();
			// A lookup failure yields an empty name rather than null or an exception.
			return "";
		}
	}

	/**
	 * 关闭EditText的软键盘输入
	 *
	 * @param editText 输入的类型
	 */
	public static void closeKeyboard(View editText) {
		// 获取InputMethodManager
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// 隐藏软键盘
		imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 关闭所有的Activity
	 */
	public static void exit() {
		for (int i = 0; i < listActivitys.size(); i++) {
			listActivitys.get(i).close();
		}

		// Ends the process with status 0 only after every close call has returned, so no code
		// after exit runs.
		System.exit(0);
	}

	/**
	 * Builds an HTTPS Scheme that trusts the certificate in assets/admin.cer; on any exception it
	 * only prints the stack trace and leaves scheme as it was.
	 */
	private void getScheme() {
		InputStream is = null;
		try {
			is = getAssets().open("admin.cer");
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			Certificate cer = cf.generateCertificate(is);
			KeyStore keyStore = KeyStore.getInstance("PKCS12", "BC");
			// Loading with a null stream creates an empty key store, which must happen before
			// setCertificateEntry can add to it.
			keyStore.load(null, null);
			// The asset certificate becomes the only entry in the store, under the alias trust.
			keyStore.setCertificateEntry("trust", cer);

			// 生成SSL Socket 工厂
			SSLSocketFactoryEx ssf = new SSLSocketFactoryEx(keyStore);

			// Host names are checked with the Apache HttpClient browser-compatible rule.
			ssf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			// 设置https访问的端口
			scheme = new Scheme("https", ssf, 443);
			Log.e("Application", scheme.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (KeyManagementException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed on both the success and the failure paths, and an error while
			// closing is only printed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
