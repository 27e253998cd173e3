/*
 * Stand-in for the lstutil utility library (not served): toggles the soft keyboard (shows it when
 * hidden, hides it when shown).
 */
package com.songtao.lstutil.utils.soft;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class SoftKeyHideShow {
    public static void HideShowSoftKey(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
