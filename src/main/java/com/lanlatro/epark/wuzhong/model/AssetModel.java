/*
 * Plain holder for an asset record linked to an account, with three string identifiers, getters,
 * setters and a toString that lists them.
 */
package com.lanlatro.epark.wuzhong.model;

/**
 * 账户关联资产实体类
 *
 */
public class AssetModel {
	
	private String assetId;
	private String security_account_code;
	private String assets_code;
	
	public String getAssetId() {
		return assetId;
	}
	public void setAssetId(String assetId) {
		this.assetId = assetId;
	}
	/**
	 * Accessor names differ from the field names, so bean-style tools see securityAccountCode and
	 * assetscode while the fields keep their underscores.
	 */
	public String getSecurityAccountCode() {
		return security_account_code;
	}
	public void setSecurityAccountCode(String security_account_code) {
		this.security_account_code = security_account_code;
	}
	public String getAssetscode() {
		return assets_code;
	}
	public void setAssetscode(String assets_code) {
		this.assets_code = assets_code;
	}
	@Override
	public String toString() {
		return "AssetModel [assetId=" + assetId + ", security_account_code="
				+ security_account_code + ", assets_code=" + assets_code + "]";
	}
	
	

}
