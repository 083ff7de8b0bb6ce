/*
 * Generic response block pairing one message header with a list of payload rows whose element type
 * T is chosen by the caller, so one class serves every answer shape.
 */
package com.lanlatro.epark.wuzhong.model.json;

import java.util.List;

public class ANSWERSModel<T> {
	private ANS_MSG_HDRModel ANS_MSG_HDR;
	private List<T> ANS_COMM_DATA;
	public List<T> getANS_COMM_DATA() {
		return ANS_COMM_DATA;
	}
	public void setANS_COMM_DATA(List<T> aNS_COMM_DATA) {
		ANS_COMM_DATA = aNS_COMM_DATA;
	}

	public ANS_MSG_HDRModel getANS_MSG_HDR() {
		return ANS_MSG_HDR;
	}

	public void setANS_MSG_HDR(ANS_MSG_HDRModel aNS_MSG_HDR) {
		ANS_MSG_HDR = aNS_MSG_HDR;
	}

	@Override
	public String toString() {
		return "ANSWERSModel [ANS_COMM_DATA=" + ANS_COMM_DATA + ", ANS_MSG_HDR=" + ANS_MSG_HDR + ", getANS_COMM_DATA()="
				+ getANS_COMM_DATA() + ", getANS_MSG_HDR()=" + getANS_MSG_HDR() + ", getClass()=" + getClass()
				+ ", hashCode()=" + hashCode() + ", toString()=" + super.toString() + "]";
	}
	
	
}
