/*
 * Shows the phone-binding screen by inflating its layout; the activity sets its content view and
 * adds no other behaviour.
 */
package com.evrotix.ruex.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evrotix.ruex.R;

//绑定手机号
public class BindPhoneActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }
}
