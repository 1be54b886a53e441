/*
 * Binding for the changepwd layout. The constructor wires a text watcher to each of the three
 * password fields and a click listener to the change button. Each of these acts only once the
 * matching setter has stored a ChangePasswordVo or ChangePasswordHandler. Every edit copies the
 * whole field text into the VO, so at click time it holds the latest text of each field.
 */
package com.fenvarix.bellasante.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.fenvarix.bellasante.R;
import com.fenvarix.wacclientlib.handlers.ChangePasswordHandler;
import com.fenvarix.wacclientlib.pojos.ChangePasswordVo;

/**
 * The changepwd binding: the three password fields write into the bound ChangePasswordVo, and the
 * button calls the bound handler.
 */
public class ChangepwdBindingImpl extends ViewDataBinding {
    private ChangePasswordVo mChangePasswordVo;
    private ChangePasswordHandler mChangePasswordHandler;

    public ChangepwdBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked (0), since the values move through text watchers
        // instead.
        super(bindingComponent, root, 0);
        watch(root, R.id.et_old_password, 0);
        watch(root, R.id.et_new_password, 1);
        watch(root, R.id.et_confirm_password, 2);
        root.findViewById(R.id.btn_change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setChangePasswordHandler does nothing.
                if (mChangePasswordHandler != null) {
                    mChangePasswordHandler.onChangePasswordClick();
                }
            }
        });
    }

    private void watch(View root, int id, final int field) {
        ((EditText) root.findViewById(id)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before setChangePasswordVo are dropped, and text already typed is not
                // copied when the VO is set; only later edits reach it.
                if (mChangePasswordVo == null) {
                    return;
                }
                // 0 is the old password, 1 the new one, and any other number the confirmation.
                if (field == 0) {
                    mChangePasswordVo.setOldPassword(s.toString());
                } else if (field == 1) {
                    mChangePasswordVo.setNewPassword(s.toString());
                } else {
                    mChangePasswordVo.setConfirmPassword(s.toString());
                }
            }
        });
    }

    public void setChangePasswordVo(ChangePasswordVo changePasswordVo) {
        mChangePasswordVo = changePasswordVo;
    }

    public void setChangePasswordHandler(ChangePasswordHandler changePasswordHandler) {
        mChangePasswordHandler = changePasswordHandler;
    }
}
