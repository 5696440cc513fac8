/*
 * Receives the user actions raised by form field rows, each carrying the FormDetail of the row
 * involved. onSubmitForm takes no argument because the submit row is not tied to a single field.
 */
package com.ralrimex.form.ui;

import com.caltetor.data.local.computed.projectone.FormFieldImage;
import com.caltetor.data.local.entity.projectone.FormDetail;

public interface FormFieldListCallback {
    /**
     * Called by text, textarea and number rows when the field loses focus, with its current text.
     */
    void onTextChanged(FormDetail formDetail, String value);

    void onSubmitForm();

    void onClickSelect(FormDetail formDetail);

    void onClickDateSelect(FormDetail formDetail);

    void onClickAddSiteDoc(FormDetail formDetail);

    void onClickDateTimeSelect(FormDetail formDetail);

    void onClickQrCode(FormDetail formDetail);

    void onClickMultiSelect(FormDetail formDetail);

    void onClickAttachment(FormDetail formDetail);

    void onClickSiteDocOpenCamera(FormDetail formDetail);

    void onClickSiteDocOpenGallery(FormDetail formDetail);

    void onToggleGroup(FormDetail formDetail);

    void onLookupTableFieldClicked(FormDetail formDetail);

    void onClickHelp(FormDetail formDetail);

    void onRemoveFormFieldImage(FormDetail formDetail, FormFieldImage item);
}
