/*
 * Callback that shows or hides an acknowledge button on a screen.
 */
package com.ralrimex.taskone.ui.workflow;

public interface AcknowledgeButtonListener {
    public void toggleAckButtonListener(boolean show);
}
