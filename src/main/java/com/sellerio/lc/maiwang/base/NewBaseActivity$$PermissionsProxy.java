/*
 * Routes permission-library callbacks for NewBaseActivity to that activity's own methods. A
 * granted result whose code matches one of twelve NewBaseActivity constants goes to
 * authorizationSucess. An intent callback for the same codes goes, with its Intent, to
 * storageAndCallRationale, which builds the settings dialog. Denied and rationale callbacks do
 * nothing, and customRationale answers false for every code.
 */
package com.sellerio.lc.maiwang.base;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class NewBaseActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<NewBaseActivity> {

    /**
     * Synchronous request hook: it hands the target straight to Permissions4M.requestPermission
     * with fixed arguments and reads no state from the activity.
     */
    @Override
    public void startSyncRequestPermissionsMethod(NewBaseActivity target) {
        Permissions4M.requestPermission(target, "null", 0);
    }

    @Override
    public void granted(NewBaseActivity target, int requestCode) {
        // The granted request code reaches authorizationSucess unchanged. Codes not listed here
        // are ignored.
        switch (requestCode) {
            case NewBaseActivity.UMENG_CODE:
                target.authorizationSucess(NewBaseActivity.UMENG_CODE);
                break;
            case NewBaseActivity.WRITE_SD_CODE:
                target.authorizationSucess(NewBaseActivity.WRITE_SD_CODE);
                break;
            case NewBaseActivity.LOCATION_CODE:
                target.authorizationSucess(NewBaseActivity.LOCATION_CODE);
                break;
            case NewBaseActivity.CALL_LOG_CODE:
                target.authorizationSucess(NewBaseActivity.CALL_LOG_CODE);
                break;
            case NewBaseActivity.READ_CONTACTS_CODE:
                target.authorizationSucess(NewBaseActivity.READ_CONTACTS_CODE);
                break;
            case NewBaseActivity.CALL_PHONE:
                target.authorizationSucess(NewBaseActivity.CALL_PHONE);
                break;
            case NewBaseActivity.READ_LOGS:
                target.authorizationSucess(NewBaseActivity.READ_LOGS);
                break;
            case NewBaseActivity.READ_SD_CODE:
                target.authorizationSucess(NewBaseActivity.READ_SD_CODE);
                break;
            case NewBaseActivity.SYSTEM_ALERT_WINDOW:
                target.authorizationSucess(NewBaseActivity.SYSTEM_ALERT_WINDOW);
                break;
            case NewBaseActivity.GET_ACCOUNTS:
                target.authorizationSucess(NewBaseActivity.GET_ACCOUNTS);
                break;
            case NewBaseActivity.WRITE_APN_SETTINGS:
                target.authorizationSucess(NewBaseActivity.WRITE_APN_SETTINGS);
                break;
            case NewBaseActivity.CAMERA_CODE:
                target.authorizationSucess(NewBaseActivity.CAMERA_CODE);
                break;
        }
    }

    /**
     * Returning false for every code means this proxy supplies no custom rationale for any
     * request.
     */
    @Override
    public boolean customRationale(NewBaseActivity target, int requestCode) {
        return false;
    }

    /**
     * Left empty, so a denied permission triggers nothing in the activity.
     */
    @Override
    public void denied(NewBaseActivity target, int requestCode) {
    }

    @Override
    public void rationale(NewBaseActivity target, int requestCode) {
    }

    /**
     * Uses the same twelve codes as granted. The library's Intent is passed on so the dialog's
     * confirm button can start it. SET_DEBUG_APP and any other code fall through the switch and
     * are dropped.
     */
    @Override
    public void intent(NewBaseActivity target, int requestCode, Intent intent) {
        switch (requestCode) {
            case NewBaseActivity.UMENG_CODE:
            case NewBaseActivity.WRITE_SD_CODE:
            case NewBaseActivity.LOCATION_CODE:
            case NewBaseActivity.CALL_LOG_CODE:
            case NewBaseActivity.READ_CONTACTS_CODE:
            case NewBaseActivity.CALL_PHONE:
            case NewBaseActivity.READ_LOGS:
            case NewBaseActivity.READ_SD_CODE:
            case NewBaseActivity.SYSTEM_ALERT_WINDOW:
            case NewBaseActivity.GET_ACCOUNTS:
            case NewBaseActivity.WRITE_APN_SETTINGS:
            case NewBaseActivity.CAMERA_CODE:
                target.storageAndCallRationale(requestCode, intent);
                break;
        }
    }
}
