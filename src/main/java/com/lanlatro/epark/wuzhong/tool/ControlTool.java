/*
 * Holds a package-private list of ControlModel; no methods act on it.
 */
package com.lanlatro.epark.wuzhong.tool;

import com.lanlatro.epark.wuzhong.model.ControlModel;

import java.util.List;

public class ControlTool {

	List<ControlModel> controls;

}
