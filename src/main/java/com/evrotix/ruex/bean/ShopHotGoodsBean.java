/*
 * Data class that declares no fields or methods.
 */
package com.evrotix.ruex.bean;

public class ShopHotGoodsBean {
}
