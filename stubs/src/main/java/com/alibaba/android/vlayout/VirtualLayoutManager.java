// Stand-in for vlayout (com.alibaba.android.vlayout): the rows one below the other.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class VirtualLayoutManager extends LinearLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context);
    }
}
