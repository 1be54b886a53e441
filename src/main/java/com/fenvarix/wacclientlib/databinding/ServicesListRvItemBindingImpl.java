/*
 * Binds one row of the services list. The constructor finds the header, sub-data, stylists list
 * and text views once, and setLocalServiceVo fills in the name and amount.
 */
package com.fenvarix.wacclientlib.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.wacclientlib.R;
import com.fenvarix.wacclientlib.pojos.LocalServiceVo;

/**
 * The services_list_rv_item binding: its views are looked up once in the inflated row.
 */
public class ServicesListRvItemBindingImpl extends ServicesListRvItemBinding {

    public ServicesListRvItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The stylists RecyclerView is only looked up; this class gives it no adapter.
        super(bindingComponent, root, 0,
                (LinearLayout) root.findViewById(R.id.ll_header),
                (LinearLayout) root.findViewById(R.id.ll_sub_data),
                (RecyclerView) root.findViewById(R.id.rv_stylists),
                (TextView) root.findViewById(R.id.tv_amount),
                (TextView) root.findViewById(R.id.tv_amount_suffix),
                (TextView) root.findViewById(R.id.tv_service_name));
    }

    @Override
    public void setLocalServiceVo(LocalServiceVo localServiceVo) {
        // A null value blanks both texts. ll_sub_data, the stylists list and the amount suffix are
        // left untouched.
        mLocalServiceVo = localServiceVo;
        tvServiceName.setText(localServiceVo == null ? "" : localServiceVo.getServiceName());
        tvAmount.setText(localServiceVo == null ? "" : localServiceVo.getAmount());
    }
}
