/*
 * Adds activity navigation to the base view: open by class, with an optional Bundle or for a
 * result.
 */
package com.evrotix.ruex.base;

import android.os.Bundle;
import androidx.annotation.NonNull;

public interface IBaseActivity extends IBaseView {
    void startNewActivity(@NonNull Class<?> clazz);

    void startNewActivity(@NonNull Class<?> clazz, Bundle bundle);

    void startNewActivityForResult(@NonNull Class<?> clazz, Bundle bundle,int requestCode);

}
