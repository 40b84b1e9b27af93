/*
 * Lists UserDataBean accounts through an ArrayAdapter, showing each account name with a delete
 * icon and passing taps on either one to a CallBackClick.
 */
package com.sellerio.lc.maiwang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellerio.lc.maiwang.R;
import com.sellerio.lc.maiwang.bean.UserDataBean;
import com.sellerio.lc.maiwang.mark.CallBackClick;

import java.util.List;

public class AcountAdapter extends ArrayAdapter implements View.OnClickListener {
    private int resource;
    private CallBackClick backClick;

    public AcountAdapter(@NonNull Context context, int resource, @NonNull List<UserDataBean> objects, CallBackClick backClick) {
        super(context, resource, objects);
        this.resource = resource;
        this.backClick = backClick;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UserDataBean userDataBean = (UserDataBean) getItem(position);
        // A new row is inflated on every call, from the resource given to the constructor.
        View view = LayoutInflater.from(getContext()).inflate(resource, null);
        TextView acountName = view.findViewById(R.id.muti_acount);
        ImageView delete = view.findViewById(R.id.image_delete);
        acountName.setText(userDataBean.getAcount());
        acountName.setOnClickListener(this);
        delete.setOnClickListener(this);
        // Both views carry the row position as their tag, so the callback can read the tapped row
        // from the view it receives; the view's id tells the name apart from the delete icon.
        acountName.setTag(position);
        delete.setTag(position);
        return view;
    }

    @Override
    public void onClick(View view) {
        // With no callback set, taps are ignored.
        if (backClick != null) {
            backClick.onClick(view);
        }
    }
}
