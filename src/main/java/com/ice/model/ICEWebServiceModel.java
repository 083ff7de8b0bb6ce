/*
 * Bundles the five settings of one web service call, all fixed in the constructor and exposed only
 * through getters, so an instance never changes after it is built.
 */
package com.ice.model;

/**
 * @describe Web service 访问参数：命名空间、方法名、访问地址、SOAPAction和soap协议版本
 */
public class ICEWebServiceModel {

	private String nameSpace;
	private String methodName;
	private String pathUrl;
	private String soapAction;
	/**
	 * Kept as a plain int and returned as given; the constructor does not check its range.
	 */
	private int soapVersion;

	public ICEWebServiceModel(String nameSpace, String methodName, String pathUrl,
			String soapAction, int soapVersion) {
		this.nameSpace = nameSpace;
		this.methodName = methodName;
		this.pathUrl = pathUrl;
		this.soapAction = soapAction;
		this.soapVersion = soapVersion;
	}

	public String getNameSpace() {
		return nameSpace;
	}

	public String getMethodName() {
		return methodName;
	}

	public String getPathUrl() {
		return pathUrl;
	}

	public String getSoapAction() {
		return soapAction;
	}

	public int getSoapVersion() {
		return soapVersion;
	}
}
