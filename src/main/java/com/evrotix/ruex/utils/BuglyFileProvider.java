package com.evrotix.ruex.utils;

import android.support.v4.content.FileProvider;

/**
 * Description: 7.0以后拍照的路径<br>
 */

public class BuglyFileProvider extends FileProvider {
}
