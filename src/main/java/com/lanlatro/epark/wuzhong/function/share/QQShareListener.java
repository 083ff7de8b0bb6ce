/*
 * Reports the outcome of a QQ share to the user: each of the three IUiListener callbacks shows a
 * short Toast on the Context given to the constructor, with fixed text for cancel and complete and
 * a fixed retry message for any UiError, whose fields are not shown.
 */
package com.lanlatro.epark.wuzhong.function.share;

import android.content.Context;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQShareListener implements IUiListener{
	private Context context;
	
	public QQShareListener(Context context){
		this.context = context;
	}
	 @Override  
	  public void onCancel() {  
		 Toast toast = Toast.makeText(context, "QQ Share onCancel", Toast.LENGTH_SHORT);
		 toast.show();
	 }  

	  @Override  
	  public void onComplete(Object response) {  
		  Toast toast = Toast.makeText(context, "QQ Share onComplete", Toast.LENGTH_SHORT);
		  toast.show();
	  }  

	  @Override  
	  public void onError(UiError e) {  
		  Toast toast = Toast.makeText(context, "分享失败,请稍后在试!", Toast.LENGTH_SHORT);
		  toast.show();
	}  

}
