package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * Serializable holder for registration data. The id 1L must stay fixed for serialized copies to
 * remain readable.
 */
public class UserRegisterModel implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String cust_id;
	/**
	 * pwd and cust_pwd are two separate fields, and setting one never updates the other.
	 */
	private String pwd;
	private String already_reg;
	private String cust_pwd;
	private String mobile;

	/**
	 * @return the cust_id
	 */
	public String getCust_id() {
		return cust_id;
	}
	/**
	 * @param cust_id the cust_id to set
	 */
	public void setCust_id(String cust_id) {
		this.cust_id = cust_id;
	}
	
	
	public String getPwd() {
		return pwd;
	}
	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
	/**
	 * @return the already_reg
	 */
	public String getAlready_reg() {
		return already_reg;
	}
	/**
	 * @param already_reg the already_reg to set
	 */
	public void setAlready_reg(String already_reg) {
		this.already_reg = already_reg;
	}
	/**
	 * @return the cust_pwd
	 */
	public String getCust_pwd() {
		return cust_pwd;
	}
	/**
	 * @param cust_pwd the cust_pwd to set
	 */
	public void setCust_pwd(String cust_pwd) {
		this.cust_pwd = cust_pwd;
	}
	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return mobile;
	}
	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
