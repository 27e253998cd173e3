package com.evrotix.ruex.utils;

import androidx.core.content.FileProvider;

/**
 * Description: 7.0以后拍照的路径<br>
 */

public class MyFileProvider extends FileProvider {
}
