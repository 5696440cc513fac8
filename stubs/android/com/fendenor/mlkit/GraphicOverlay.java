// Stands in for the in-house ML Kit helpers (com.fendenor.mlkit), which are not in the tree: the view
// drawn over the camera preview. Only its type is used (by VisionImageProcessor).
package com.fendenor.mlkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
