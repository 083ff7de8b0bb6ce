package com.lanlatro.epark.wuzhong.model;

import java.io.Serializable;

/**
 * 行程记录关联的订单
 */
public class Order implements Serializable {
}
