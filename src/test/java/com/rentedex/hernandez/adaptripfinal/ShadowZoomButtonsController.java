package com.rentedex.hernandez.adaptripfinal;

import android.view.View;
import android.widget.ZoomButtonsController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the device's zoom buttons, which osmdroid's MapView drives: Robolectric's own
 * shadow of ZoomButtonsController leaves them to a field it never creates.
 */
@Implements(ZoomButtonsController.class)
public class ShadowZoomButtonsController {

    /**
     * Every method here has an empty body. The constructor builds nothing and each setter ignores
     * its argument, so MapView's calls change nothing.
     */
    @Implementation
    protected void __constructor__(View ownerView) {
    }

    @Implementation
    protected void setZoomInEnabled(boolean enabled) {
    }

    @Implementation
    protected void setZoomOutEnabled(boolean enabled) {
    }

    @Implementation
    protected void setVisible(boolean visible) {
    }

    @Implementation
    protected void setOnZoomListener(ZoomButtonsController.OnZoomListener listener) {
    }

    @Implementation
    protected void setAutoDismissed(boolean autoDismiss) {
    }
}
