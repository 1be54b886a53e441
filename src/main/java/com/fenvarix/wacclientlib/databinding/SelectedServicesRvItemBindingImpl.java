/*
 * Binds one selected-service row. The constructor finds the row's six views once, and
 * setLocalServiceVo copies the service name and amount into two of them.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.pojos.LocalServiceVo;

/**
 * The selected_services_rv_item binding: its views are looked up once in the inflated row.
 */
public class SelectedServicesRvItemBindingImpl extends SelectedServicesRvItemBinding {

    public SelectedServicesRvItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 0 means the binding watches no observable fields. A view id missing from the layout
        // leaves its field null.
        super(bindingComponent, root, 0,
                (ImageView) root.findViewById(R.id.iv_delete_service),
                (LinearLayout) root.findViewById(R.id.ll_delete_service),
                (LinearLayout) root.findViewById(R.id.ll_header),
                (TextView) root.findViewById(R.id.tv_amount),
                (TextView) root.findViewById(R.id.tv_amount_suffix),
                (TextView) root.findViewById(R.id.tv_service_name));
    }

    @Override
    public void setLocalServiceVo(LocalServiceVo localServiceVo) {
        // The value is stored as well as shown, so the binding keeps its current item. A null
        // value blanks both texts, and the amount suffix and delete views are never changed here.
        mLocalServiceVo = localServiceVo;
        tvServiceName.setText(localServiceVo == null ? "" : localServiceVo.getServiceName());
        tvAmount.setText(localServiceVo == null ? "" : localServiceVo.getAmount());
    }
}
