/*
 * Turns a base64 image string that carries a comma-separated prefix into a Bitmap, and returns
 * null if any step fails.
 */
package com.evrotix.ruex.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Description: 图片base64转化为Bitmap类<br>
 */

public class Base64ToBitmapUtil {
	//把base64转化为Bitmap
	public static Bitmap stringtoBitmap(String string){
		//将字符串转换成Bitmap类型
		Bitmap bitmap = null;
		try {
				byte[] bitmapArray;
				// Only the text between the first and second comma is decoded, so input with no
				// comma throws here, is caught, and gives null.
				bitmapArray = Base64.decode(string.split(",")[1], Base64.DEFAULT);
				bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
