// Stand-in for Permissions4M (com.joker): the proxy a screen's permission results go through.
package com.joker.api.wrapper;

import android.content.Intent;

public class AnnotationWrapper {
    public interface PermissionsProxy<T> {
        void startSyncRequestPermissionsMethod(T target);

        void granted(T target, int requestCode);

        boolean customRationale(T target, int requestCode);

        void denied(T target, int requestCode);

        void rationale(T target, int requestCode);

        void intent(T target, int requestCode, Intent intent);
    }
}
