package com.sellerio.lc.maiwang.base;

import android.content.Intent;

import com.joker.api.Permissions4M;
import com.joker.api.wrapper.AnnotationWrapper;

public class NewBaseActivity$$PermissionsProxy implements AnnotationWrapper.PermissionsProxy<NewBaseActivity> {

    @Override
    public void startSyncRequestPermissionsMethod(NewBaseActivity target) {
        Permissions4M.requestPermission(target, "null", 0);
    }

    @Override
    public void granted(NewBaseActivity target, int requestCode) {
        // Each hex argument equals its case value, so the granted request code reaches
        // authorizationSucess unchanged. Codes not listed here are ignored.
        switch (requestCode) {
            case 20:
                target.authorizationSucess(0x14);
                break;
            case 6:
                target.authorizationSucess(0x6);
                break;
            case 4:
                target.authorizationSucess(0x4);
                break;
            case 2:
                target.authorizationSucess(0x2);
                break;
            case 3:
                target.authorizationSucess(0x3);
                break;
            case 7:
                target.authorizationSucess(0x7);
                break;
            case 8:
                target.authorizationSucess(0x8);
                break;
            case 9:
                target.authorizationSucess(0x9);
                break;
            case 10:
                target.authorizationSucess(0xa);
                break;
            case 11:
                target.authorizationSucess(0xb);
                break;
            case 12:
                target.authorizationSucess(0xc);
                break;
            case 5:
                target.authorizationSucess(0x5);
                break;
        }
    }

    @Override
    public boolean customRationale(NewBaseActivity target, int requestCode) {
        return false;
    }

    @Override
    public void denied(NewBaseActivity target, int requestCode) {
    }

    @Override
    public void rationale(NewBaseActivity target, int requestCode) {
    }

    @Override
    public void intent(NewBaseActivity target, int requestCode, Intent intent) {
        // Every listed code is routed to the same rationale dialog together with the intent
        // supplied by the library. Any other code gets no dialog.
        switch (requestCode) {
            case 20:
            case 6:
            case 4:
            case 2:
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 5:
                target.storageAndCallRationale(requestCode, intent);
                break;
        }
    }
}
