/*
 * Wraps one Umeng social service controller for third-party login: singleSignOn runs OAuth
 * verification, getUserInfo fetches the authorized platform's profile, and deleteOauth revokes the
 * authorization. Each call forwards the SDK callbacks to one of two listeners set through the
 * setters, and each forward is skipped while that listener is null. umengRegister adds the WeChat
 * platform with ShareFunction's app id and secret, and isWXAppSupported checks the WeChat client
 * against the same id.
 */
package com.lanlatro.epark.wuzhong.function.umeng;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lanlatro.epark.wuzhong.function.share.ShareFunction;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.Map;

public class SingleSignOnFounction {
	private static SingleSignOnFounction instance;
	/**
	 * One controller per instance, and since the class is a singleton, all calls share it.
	 */
	private UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");
	/**
	 * Receives both the auth and the user-info callbacks. Each callback reads this field when it
	 * fires, so it reaches whichever listener is set at that moment, not the one set when the call
	 * was made.
	 */
	private SingleSignOnListener singleSignOnListener;
	private DeleteOauthListener deleteOauthListener;
	
	public interface SingleSignOnListener{
        public void onAuthStart(SHARE_MEDIA platform);
        public void onAuthError(SocializeException e, SHARE_MEDIA platform);
        public void onAuthComplete(Bundle value, SHARE_MEDIA platform);
        public void onAuthCancel(SHARE_MEDIA platform);
        public void onDataStart();
        //根据返回的数据，获取相关信息
        public void onDataComplete(int status, Map<String, Object> info);
    }
	
	public interface DeleteOauthListener {
		public void onDeleteOauthStart();
		public void onDeleteOauthComplete(int status, SocializeEntity entity);
	}
	
	/**
	 * Private, so getInstance is the only way to obtain the shared object.
	 */
	private SingleSignOnFounction() {}
	
	public static SingleSignOnFounction getInstance() {
		if (instance == null) {
			synchronized (SingleSignOnFounction.class) {
				if (instance == null)
					instance = new SingleSignOnFounction();
			}
		}
		return instance;
	}
	
	/**
	 * Registers the WeChat handler with the social SDK using the credentials defined in
	 * ShareFunction.
	 */
	public void umengRegister(Activity context) {
		// 添加微信平台
		UMWXHandler wxHandler = new UMWXHandler(context, ShareFunction.WX_APPID, ShareFunction.WX_APPSECRET);
		wxHandler.addToSocialSDK();
	}
	
	/**
     * 授权
     */
    public void singleSignOn(Context context,SHARE_MEDIA platform) {
    	// Each call creates a new anonymous auth listener that relays all four auth events to
    	// singleSignOnListener.
    	mController.doOauthVerify(context, platform, 
    			new SocializeListeners.UMAuthListener() {
					
					@Override
					public void onStart(SHARE_MEDIA platform) {
						if (singleSignOnListener != null ) {
							singleSignOnListener.onAuthStart(platform);
						}
					}
					
					@Override
					public void onError(SocializeException e, SHARE_MEDIA platform) {
						if (singleSignOnListener != null ) {
							singleSignOnListener.onAuthError(e, platform);
						}
					}
					
					@Override
					public void onComplete(Bundle value, SHARE_MEDIA platform) {
						if (singleSignOnListener != null ) {
							singleSignOnListener.onAuthComplete(value, platform);
						}
					}
					
					@Override
					public void onCancel(SHARE_MEDIA platform) {
						if (singleSignOnListener != null ) {
							singleSignOnListener.onAuthCancel(platform);
						}
					}
				});
    }
    
    /**
     * 获取授权平台的用户信息
     */
    public void getUserInfo(Context context,SHARE_MEDIA platform) {
    	// The data callback has no separate error path, so status and info are passed on unchanged
    	// for the listener to interpret.
    	mController.getPlatformInfo(context, platform, new SocializeListeners.UMDataListener() {
			
			@Override
			public void onStart() {
				if (singleSignOnListener != null) {
					singleSignOnListener.onDataStart();
				}
			}
			
			@Override
			public void onComplete(int status, Map<String, Object> info) {
				if (singleSignOnListener != null ) {
					singleSignOnListener.onDataComplete(status, info);
				}
			}
		});
    }
    
    public void deleteOauth(Context context, SHARE_MEDIA platform) {
    	// Uses the same relay pattern, with start and complete forwarded to deleteOauthListener.
    	mController.deleteOauth(context, platform, new SocializeListeners.SocializeClientListener() {
			
			@Override
			public void onStart() {
				if (deleteOauthListener != null) {
					deleteOauthListener.onDeleteOauthStart();
				}
			}
			
			@Override
			public void onComplete(int status, SocializeEntity entity) {
				if (deleteOauthListener != null) {
					deleteOauthListener.onDeleteOauthComplete(status, entity);
				}
			}
		});
    }
    
    
    /**
     * Sets the receiver for auth and user-info callbacks on every platform; passing null silences
     * them.
     */
    public void setSingleSignOnQQListener(SingleSignOnListener singleSignOnListener) {
		this.singleSignOnListener = singleSignOnListener;
	}
    
    public void setDeleteOauthListener(DeleteOauthListener deleteOauthListener) {
		this.deleteOauthListener = deleteOauthListener;
	}
    
    public boolean isWXAppSupported(Context context) {
    	// Returns true only when WeChat is installed and the installed client supports the API. A
    	// fresh, unregistered IWXAPI is created on each call.
    	IWXAPI api = WXAPIFactory.createWXAPI(context, ShareFunction.WX_APPID);
    	if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
    		return true;
    	}
    	return false;
    }
    
}
