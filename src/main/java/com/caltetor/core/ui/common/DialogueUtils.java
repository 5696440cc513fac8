/*
 * Builds AlertDialogs for confirmation, single choice, free text and photo source, and reports the
 * user's pick through runnables or small listener interfaces. The alert overloads all funnel into
 * the seven-argument showAlertDialogue, with resource ids first turned into translated text by
 * text(). Null callbacks are skipped, either through run() or through explicit checks. Every
 * method shows its dialog at once and returns nothing, so callers react only through the
 * callbacks.
 */
package com.caltetor.core.ui.common;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.caltetor.core.databinding.DialogueInputBinding;
import com.caltetor.data.translation.TranslationUtils;

/**
 * Alert, choice and input dialogs. Texts are shown as given; resource ids are translated.
 * Listeners may be null.
 */
public class DialogueUtils {

    /**
     * which is the index of the picked entry in the items array passed to showSelectDialogue.
     */
    public interface OnSelectListener {
        void onSelect(int which);
    }

    /**
     * Gets the field's text as a String, read at the moment the positive button is pressed.
     */
    public interface OnInputListener {
        void onInput(String text);
    }

    public interface PhotoOptionListener {
        void onCameraSelected();

        void onGallerySelected();
    }

    /**
     * Looks the id up in the context's resources and passes the result through translation, so
     * callers can pass ids instead of text.
     */
    private static String text(Context context, int res) {
        return TranslationUtils.translate(context.getString(res));
    }

    /**
     * Makes every button callback optional: with a null runnable the button only closes the
     * dialog.
     */
    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    public static void showAlertDialogue(Context context, String title, String message, Runnable onOk) {
        // The OK label comes straight from the platform's resources without translation, and the
        // null negative text leaves a single button.
        showAlertDialogue(context, title, message, context.getString(android.R.string.ok), null, onOk, null);
    }

    public static void showAlertDialogue(Context context, int title, int message, Runnable onOk) {
        // Both title and message are translated before reaching the String overload.
        showAlertDialogue(context, text(context, title), text(context, message), onOk);
    }

    public static void showAlertDialogue(Context context, String title, String message, int positiveText, int negativeText, Runnable onPositive) {
        showAlertDialogue(context, title, message, text(context, positiveText), text(context, negativeText), onPositive, null);
    }

    public static void showAlertDialogue(Context context, int title, int message, int positiveText, int negativeText, Runnable onPositive) {
        showAlertDialogue(context, text(context, title), text(context, message), positiveText, negativeText, onPositive);
    }

    public static void showAlertDialogue(Context context, String title, String message, String positiveText, String negativeText, Runnable onPositive) {
        // No negative callback, so the negative button only dismisses the dialog.
        showAlertDialogue(context, title, message, positiveText, negativeText, onPositive, null);
    }

    /**
     * A null negativeText shows no negative button.
     */
    public static void showAlertDialogue(Context context, String title, String message, String positiveText, String negativeText,
                                         Runnable onPositive, Runnable onNegative) {
        // Not cancelable, so back or a tap outside cannot close it; the user has to press a
        // button.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> run(onPositive));
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> run(onNegative));
        }
        builder.show();
    }

    /**
     * Single choice; picking an item closes the dialog and reports its index.
     */
    public static void showSelectDialogue(Context context, String[] items, int checkedItem, OnSelectListener listener) {
        // Left cancelable and without buttons, so backing out closes it without calling the
        // listener.
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items, checkedItem, (dialog, which) -> {
                    // Single-choice items do not close the dialog on their own, so it is dismissed
                    // here before the index is reported.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelect(which);
                    }
                })
                .show();
    }

    public static void showInputDialogue(Context context, String title, String hint, String positiveText,
                                         OnInputListener onInput, Runnable onCancel) {
        // Inflated without a parent, then pending bindings run so the hint is on the field before
        // the dialog appears.
        DialogueInputBinding binding = DialogueInputBinding.inflate(LayoutInflater.from(context));
        binding.setHint(hint);
        binding.executePendingBindings();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(binding.getRoot())
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (onInput != null) {
                        // The text is read only on the positive button; cancel discards it and
                        // runs onCancel instead.
                        onInput.onInput(String.valueOf(binding.input.getText()));
                    }
                })
                .setNegativeButton(text(context, android.R.string.cancel), (dialog, which) -> run(onCancel))
                .show();
    }

    public static void showPhotoOptionSelectDialogue(Context context, PhotoOptionListener listener) {
        // Order matters: index 0 is the camera and any other index the gallery, matching the check
        // in the click handler.
        String[] options = {TranslationUtils.translate("Camera"), TranslationUtils.translate("Gallery")};
        new AlertDialog.Builder(context)
                .setTitle(TranslationUtils.translate("Add Photo"))
                .setItems(options, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    if (which == 0) {
                        listener.onCameraSelected();
                    } else {
                        listener.onGallerySelected();
                    }
                })
                .show();
    }
}
