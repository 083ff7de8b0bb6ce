/*
 * Outermost response wrapper holding a list of ANSWERSModel blocks that all share payload type T,
 * so one type argument fixes the row type for the whole tree.
 */
package com.lanlatro.epark.wuzhong.model.json;

import java.util.List;

public class JsonModel<T> {
	
	
	@Override
	public String toString( ) {
		return "JsonModel [ANSWERS=" + ANSWERS + ", getANSWERS()=" + getANSWERS( ) + ", getClass()=" + getClass( )
				+ ", hashCode()=" + hashCode( ) + ", toString()=" + super.toString( ) + "]";
	}

	private List<ANSWERSModel<T>> ANSWERS;
	public List<ANSWERSModel<T>> getANSWERS() {
		return ANSWERS;
	}

	public void setANSWERS(List<ANSWERSModel<T>> aNSWERS) {
		ANSWERS = aNSWERS;
	}

}
