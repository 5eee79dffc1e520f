/*
 * findViewById ignores its id.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stand-in for the carrier number-auth SDK's hook into its auth page: the SDK hands the page's custom view to
 * onViewCreated and finds views in it. The stand-in has no auth page, so it never calls it and finds no view.
 */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
