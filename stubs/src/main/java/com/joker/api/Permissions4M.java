// Stand-in for Permissions4M (com.joker): checks the permissions and answers through the
// "$$PermissionsProxy" class of the activity's class or its nearest superclass that has one.
package com.joker.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.joker.api.wrapper.AnnotationWrapper;

public class Permissions4M {
    private final Activity activity;
    private String[] permissions = new String[0];
    private int[] codes = new int[0];
    private boolean force;

    private Permissions4M(Activity activity) {
        this.activity = activity;
    }

    public static Permissions4M get(Activity activity) {
        return new Permissions4M(activity);
    }

    public Permissions4M requestForce(boolean force) {
        this.force = force;
        return this;
    }

    public Permissions4M requestPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Permissions4M requestCodes(int... codes) {
        this.codes = codes;
        return this;
    }

    /**
     * In this stub the page type is ignored; the library uses it to choose which settings page to
     * open.
     */
    public Permissions4M requestPageType(int type) {
        return this;
    }

    /**
     * The library asks the system for any permission not yet granted. This stub only checks what
     * is already granted and calls denied at once for the rest.
     */
    public void request() {
        AnnotationWrapper.PermissionsProxy<Object> proxy = proxyOf(activity);
        if (proxy == null) return;
        for (int i = 0; i < permissions.length && i < codes.length; i++) {
            if (ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED) {
                proxy.granted(activity, codes[i]);
            } else {
                proxy.denied(activity, codes[i]);
                if (force) {
                    proxy.intent(activity, codes[i], new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                }
            }
        }
    }

    public void requestSync() {
        AnnotationWrapper.PermissionsProxy<Object> proxy = proxyOf(activity);
        if (proxy != null) proxy.startSyncRequestPermissionsMethod(activity);
    }

    /** A sync request's single step; with no permission named it counts as granted. */
    public static void requestPermission(Object target, String permission, int code) {
        AnnotationWrapper.PermissionsProxy<Object> proxy = proxyOf(target);
        if (proxy != null && "null".equals(permission)) proxy.granted(target, code);
    }

    @SuppressWarnings("unchecked")
    private static AnnotationWrapper.PermissionsProxy<Object> proxyOf(Object target) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                return (AnnotationWrapper.PermissionsProxy<Object>) Class.forName(c.getName() + "$$PermissionsProxy").newInstance();
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return null;
    }
}
