/*
 * Builds the change-password screen: setContentView inflates changepwd and returns its binding.
 * One ChangePasswordVo then goes both to the binding, whose text fields write into it, and to the
 * ChangePasswordHandler, so the same object carries the typed values to the handler.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fenvarix.bellasante.databinding.ChangepwdBindingImpl;
import com.fenvarix.wacclientlib.handlers.ChangePasswordHandler;
import com.fenvarix.wacclientlib.pojos.ChangePasswordVo;

/**
 * Change password: the changepwd layout bound to a ChangePasswordVo and its ChangePasswordHandler.
 */
public class ChangePassword extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChangepwdBindingImpl binding = DataBindingUtil.setContentView(this, R.layout.changepwd);
        ChangePasswordVo changePasswordVo = new ChangePasswordVo();
        binding.setChangePasswordVo(changePasswordVo);
        binding.setChangePasswordHandler(new ChangePasswordHandler(this, changePasswordVo));
    }
}
