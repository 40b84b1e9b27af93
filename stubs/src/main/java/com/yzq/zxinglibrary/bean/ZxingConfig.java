// Stand-in for zxinglibrary (com.yzq.zxinglibrary): the scanner's settings.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

/**
 * Keeps only the full-screen flag; the library's config also carries its other scanner settings.
 */
public class ZxingConfig implements Serializable {
    private boolean fullScreenScan = true;

    public boolean isFullScreenScan() {
        return fullScreenScan;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }
}
