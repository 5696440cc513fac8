/*
 * Supplies static binding adapters that layouts reach through custom attributes. Distances in
 * meters become kilometre strings, HTML strings become styled text, and colour resource ids become
 * text colours. The translated_text, translated_hint and query_hint adapters each come in a String
 * form and a resource-id form for several widget types. The id forms first load the string from
 * the view's resources, and both forms pass the text through TranslationUtils.translate before
 * setting it. Two adapters render a SiteEntity as an active/inactive badge and as its total fibre
 * link length.
 */
package com.caltetor.core.databinding;

import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.caltetor.core.R;
import com.caltetor.data.local.entity.projectone.SiteEntity;
import com.caltetor.data.translation.TranslationUtils;

import java.util.Locale;

public class TextBinding {

    /**
     * Locale.US keeps a dot as the decimal separator whatever the device locale; for example, 1500
     * meters gives 1500/1000.0 = 1.5, shown as "1.500 Km".
     */
    public static String metersToKm(double meters) {
        return String.format(Locale.US,"%.3f Km", meters/1000.0);
    }

    public static String metersToKm(String meters) {
        // A null string counts as 0 and gives "0.000 Km"; text that is not a number makes
        // parseDouble throw NumberFormatException.
        double _meters = meters == null?0.0:Double.parseDouble(meters);
        return metersToKm(_meters);
    }

    @BindingAdapter("sanitized_text")
    public static void setSanitizedText(TextView view, String s) {
        if (s == null) {
            // Null clears the view, so text from an earlier binding does not remain.
            view.setText("");
            return;
        }

        // API 24 and later take a mode flag; compact mode separates block elements with single
        // newlines. Older releases only have the one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            view.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_COMPACT));
        } else {
            view.setText(Html.fromHtml(s));
        }
    }

    @BindingAdapter("status_color")
    public static void setFileStatusColor(TextView view, int color) {
        if (view == null) {
            return;
        }

        // color must be a colour resource id, not an ARGB value; ContextCompat.getColor throws
        // Resources.NotFoundException for an unknown id.
        view.setTextColor( ContextCompat.getColor(view.getContext(), color) );
    }

    /**
     * Data binding picks among these same-named adapters by the view's type and by whether the
     * bound expression is an int resource id or a String.
     */
    @BindingAdapter("translated_text")
    public static void translateText(TextView view, int s) {
        if (view == null) {
            return;
        }
        // getString throws Resources.NotFoundException if s is not a string resource id, so a
        // value such as 0 cannot be bound through this form.
        Resources resources = view.getContext().getResources();

        view.setText(
                TranslationUtils.translate(resources.getString(s))
        );
    }

    @BindingAdapter("translated_text")
    public static void translateText(TextView view, String s) {
        if (view == null) {
            return;
        }


        view.setText(
                TranslationUtils.translate(s)
        );
    }

    @BindingAdapter("translated_text")
    public static void translateText(Button view, String s) {
        if (view == null) {
            return;
        }

        view.setText(
                TranslationUtils.translate(s)
        );
    }
    @BindingAdapter("translated_text")
    public static void translateText(Button view, int s) {
        if (view == null) {
            return;
        }
        Resources resources = view.getContext().getResources();

        view.setText(
                TranslationUtils.translate(resources.getString(s))
        );
    }

    @BindingAdapter("translated_text")
    public static void translateText(AppCompatButton view, String s) {
        if (view == null) {
            return;
        }

        view.setText(
                TranslationUtils.translate(s)
        );
    }
    @BindingAdapter("translated_text")
    public static void translateText(AppCompatButton view, int s) {
        if (view == null) {
            return;
        }
        Resources resources = view.getContext().getResources();

        view.setText(
                TranslationUtils.translate(resources.getString(s))
        );
    }

    @BindingAdapter("query_hint")
    public static void translateHintText(SearchView view, String s) {
        if (view == null) {
            return;
        }

        // Sets the SearchView's query hint, the placeholder shown while the query field is empty,
        // not its query text.
        view.setQueryHint(
                TranslationUtils.translate(s)
        );
    }

    @BindingAdapter("query_hint")
    public static void translateHintText(SearchView view, int s) {
        if (view == null) {
            return;
        }

        Resources resources = view.getContext().getResources();

        view.setQueryHint(
                TranslationUtils.translate(resources.getString(s))
        );
    }

    @BindingAdapter("translated_hint")
    public static void translateHintText(EditText view, int s) {
        if (view == null) {
            return;
        }
        Resources resources = view.getContext().getResources();

        view.setHint(
                TranslationUtils.translate(resources.getString(s))
        );
    }

    @BindingAdapter("translated_hint")
    public static void translateHintText(EditText view, String s) {
        if (view == null) {
            return;
        }


        view.setHint(
                TranslationUtils.translate(s)
        );
    }

    /**
     * TextInputEditText and AppCompatEditText are EditText subclasses; these overloads give each
     * of them its own translated_hint match and do the same work as the EditText versions.
     */
    @BindingAdapter("translated_hint")
    public static void translateHintText(TextInputEditText textInputEditText, String s) {
        if (textInputEditText == null) {
            return;
        }

        textInputEditText.setHint(TranslationUtils.translate(s));
    }

    @BindingAdapter("translated_hint")
    public static void translateHintText(TextInputEditText textInputEditText, int res) {
        if (textInputEditText == null) {
            return;
        }

        Resources resources = textInputEditText.getContext().getResources();

        textInputEditText.setHint(
                TranslationUtils.translate(
                       resources.getString(res)
                )
        );
    }

    @BindingAdapter("translated_hint")
    public static void translateHintText(AppCompatEditText textInputEditText, String s) {
        if (textInputEditText == null) {
            return;
        }

        textInputEditText.setHint(TranslationUtils.translate(s));
    }

    @BindingAdapter("translated_hint")
    public static void translateHintText(AppCompatEditText textInputEditText, int res) {
        if (textInputEditText == null) {
            return;
        }

        Resources resources = textInputEditText.getContext().getResources();

        textInputEditText.setHint(
                TranslationUtils.translate(
                        resources.getString(res)
                )
        );
    }

    @BindingAdapter("site_status")
    public static void setSiteStatus(TextView tv, SiteEntity site) {
        // A null site hides the view. The non-null path shows it again.
        if (site == null) {
            tv.setVisibility(View.GONE);
            return;
        }

        tv.setVisibility(View.VISIBLE);

        // Only the exact value 1 counts as active; any other value, such as 0 or 2, shows INACTIVE
        // on the danger colour. Both labels are set as written, without translation.
        if (site.getIsActiveCandidate() == 1) {
            tv.setText("ACTIVE");
            tv.setBackgroundColor( ContextCompat.getColor(tv.getContext(), R.color.colorActive) );
        } else {
            tv.setText("INACTIVE");
            tv.setBackgroundColor( ContextCompat.getColor(tv.getContext(), R.color.colorDanger) );
        }

    }

    @BindingAdapter("site_length")
    public static void setLength(TextView tv, SiteEntity site) {
        // Unlike setSiteStatus, a null site leaves the view's current text and visibility
        // untouched.
        if (site == null) {
            return;
        }

        // The total fibre link length is taken as meters; for example, 12345 becomes "12.345 Km"
        // through metersToKm.
        tv.setText( metersToKm( site.getFibreLinkLengthTotal() ) );
    }
}
