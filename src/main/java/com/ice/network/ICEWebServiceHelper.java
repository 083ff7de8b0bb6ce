/*
 * Sends a SOAP request through ksoap2: namespace, method, endpoint, action and SOAP version come
 * from the ICEWebServiceModel, and each parameter becomes a property of the outgoing SoapObject in
 * list order. The reply body's string form is returned, or null when the call throws.
 */
package com.ice.network;

import com.ice.debug.ICELog;
import com.ice.model.ICEParameterModel;
import com.ice.model.ICEWebServiceModel;

import java.util.List;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 
 * Package ： com.ice.network <br>
 * Class ： {@link ICEWebServiceHelper} <br>
 * Description ： 进行Web service开发的工具类 <br>
 */
public class ICEWebServiceHelper
{
    
    private final static String TAG = "ICEWebServiceHelper";
    
    /**
     * 
     * description ： 进行Web service访问，并且返回访问的结果 <br>
     * @param webServiceModel 包含命名空间、方法名、访问地址、SOAPAction和soap协议版本
     * @param parametersList 请求参数
     * @return String 失败时返回null
     */
    public static String executeWebService(ICEWebServiceModel webServiceModel,
            List<ICEParameterModel> parametersList)
    {
        // A null webServiceModel throws here, before the try, so it reaches the caller.
        String nameSpace = webServiceModel.getNameSpace();
        String methodName = webServiceModel.getMethodName();
        String pathUrl = webServiceModel.getPathUrl();
        String soapAction = webServiceModel.getSoapAction();
        int soapVersion = webServiceModel.getSoapVersion();
        
        ICELog.i(TAG, "nameSpace:" + nameSpace);
        ICELog.i(TAG, "methodName:" + methodName);
        ICELog.i(TAG, "pathUrl:" + pathUrl);
        ICELog.i(TAG, "soapAction:" + soapAction);
        ICELog.i(TAG, "soapVersion:" + soapVersion);
        
        String result = null;
        
        SoapObject soap = new SoapObject(nameSpace, methodName);
        
        // A null parametersList likewise throws to the caller, since this loop runs outside the
        // try.
        for (int i = 0; i < parametersList.size(); i++)
        {
            ICEParameterModel parameterModel = (ICEParameterModel)parametersList.get(i);
            
            soap.addProperty(parameterModel.getName(),
                    parameterModel.getValue());
            
            ICELog.i(TAG,
                    "第" + (i + 1) + "个参数=>" + parameterModel.getName() + ":"
                            + parameterModel.getValue());
        }
        
        // soapVersion is passed straight to the envelope, so it must be one of the version
        // constants ksoap2 accepts.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(soapVersion);
        envelope.bodyOut = soap;
        // 设置是否调用的是.Net开发的WebService
        envelope.dotNet = true;
        // 等价于envelope.bodyOut = soap;
        envelope.setOutputSoapObject(soap);
        
        HttpTransportSE androidHttpTransport = new HttpTransportSE(pathUrl);
        
        try
        {
            androidHttpTransport.call(soapAction, envelope);
            
            // A null response is only logged; execution still goes on to read bodyIn.
            if (envelope.getResponse() == null)
            {
                ICELog.e(TAG, "111111111111111111111111111111111111111");
            }
            
            // On a SOAP fault bodyIn holds a fault object, so this cast throws and the catch
            // returns null.
            SoapObject object = (SoapObject)envelope.bodyIn;
            
            ICELog.i(TAG, object.toString());
            
            // The whole response object's text form is returned, not one property, so callers must
            // parse that format.
            result = object.toString();
            
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            ICELog.e(TAG, exception.toString());
            result = null;
            
        }
        return result;
        
    }
    
}
