// Stand-in for vlayout (com.alibaba.android.vlayout): one full-width row.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
}
