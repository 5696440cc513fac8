/*
 * Connects the login screen's views to a presenter, an app config and a language flag, and redraws
 * them when these change. Setters mark changes as bits in mDirtyFlags and request a rebind.
 * executeBindings then uses masks that combine each variable's bit with the full-rebind bit 0x10
 * to decide which views to update. A full rebind, which the constructor starts through
 * invalidateAll, attaches four click listeners and sets the translated texts and hints. Later
 * passes only change the visibility of the language button, the Azure button and the Okta button,
 * and clicks go through _internalCallbackOnClick to whichever presenter is current.
 */
package com.ralrimex.gtacv3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.gtacv3.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.ralrimex.gtacv3.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so every one of the 14 slots holds a view.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag, and they fill slots 10 to 13.
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.loginForm, 10);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.email_login_form, 11);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.logo, 12);
        sViewsWithIds.put(com.ralrimex.gtacv3.R.id.loginProgress, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root RelativeLayout. Slots 3 and 4 are the username and password fields, 5 to
     * 8 the sign-in buttons and the forgot-password text, and 9 the language button.
     */
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            );
        // Clears the tag that mapBindings used to find each bound view.
        this.btnLanguage.setTag(null);
        this.btnLogin.setTag(null);
        this.btnLoginAzure.setTag(null);
        this.btnOktaLogin.setTag(null);
        this.container.setTag(null);
        this.forgotPassword.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.ralrimex.gtacv3.generated.callback.OnClickListener(this, 1);
        // Runs after every listener exists, because the full rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 drops any earlier bits, since a full rebind covers every mask
                // used in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no included binding, so only this binding's own flags decide whether work is
        // pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 86, 3, 74 and 94 go to the four setters, and any other id returns false. The value
        // for id 74 is unboxed, so it must be a non-null Boolean.
        if (86 == variableId) {
            setPresenter((com.ralrimex.gtacv3.ui.login.LoginPresenter) variable);
        }
        else if (3 == variableId) {
            setAppConfig((com.caltetor.data.remote.model.AppConfigResponse) variable);
        }
        else if (74 == variableId) {
            setLanguageEnabled((boolean) variable);
        }
        else if (94 == variableId) {
            setResource((com.caltetor.data.Resource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.ralrimex.gtacv3.ui.login.LoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings has no branch on bit 0x1. A new presenter is picked up at the next
            // click, because the handlers read mPresenter then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setAppConfig(@Nullable com.caltetor.data.remote.model.AppConfigResponse AppConfig) {
        this.mAppConfig = AppConfig;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x12, so the Azure and Okta visibilities are worked out
            // again on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLanguageEnabled(boolean LanguageEnabled) {
        this.mLanguageEnabled = LanguageEnabled;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0x14, so only the language button's visibility is updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setResource(@Nullable com.caltetor.data.Resource Resource) {
        // Only the field is stored here. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mResource.
        this.mResource = Resource;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so every view in this pass sees the same
        // values.
        com.caltetor.data.remote.model.AppConfigResponse appConfig = mAppConfig;
        boolean languageEnabled = mLanguageEnabled;
        int languageEnabledViewVISIBLEViewGONE = 0;
        int appConfigShouldSowAzureLoginViewVISIBLEViewGONE = 0;
        boolean appConfigShouldSowAzureLogin = false;
        int appConfigShouldSowOktaLoginViewVISIBLEViewGONE = 0;
        boolean appConfigShouldSowOktaLogin = false;

        // Mask 0x14 covers a language flag change or a full rebind. For example,
        // setLanguageEnabled(false) alone gives flags 0x4, which yields View.GONE for the language
        // button while leaving the texts alone.
        if ((dirtyFlags & 0x14L) != 0) {

                if ((dirtyFlags & 0x14L) != 0) {
                    if (languageEnabled) {
                            // Bits 0x20 to 0x400 are set only in the local copy, which is dropped
                            // at the end of the pass, so they never reach mDirtyFlags.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read languageEnabled ? View.VISIBLE : View.GONE
                languageEnabledViewVISIBLEViewGONE = (languageEnabled) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0x12 covers an app config change or a full rebind. appConfig is passed to NXOUtils
        // even when it is null, and the returned booleans decide the two visibilities.
        if ((dirtyFlags & 0x12L) != 0) {

                // read NXOUtils.shouldSowAzureLogin(appConfig)
                appConfigShouldSowAzureLogin = com.ralrimex.gtacv3.utils.NXOUtils.shouldSowAzureLogin(appConfig);
            if ((dirtyFlags & 0x12L) != 0) {
                if (appConfigShouldSowAzureLogin) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                // read NXOUtils.shouldSowOktaLogin(appConfig)
                appConfigShouldSowOktaLogin = com.ralrimex.gtacv3.utils.NXOUtils.shouldSowOktaLogin(appConfig);
                if ((dirtyFlags & 0x12L) != 0) {
                    if (appConfigShouldSowOktaLogin) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read NXOUtils.shouldSowAzureLogin(appConfig) ? View.VISIBLE : View.GONE
                appConfigShouldSowAzureLoginViewVISIBLEViewGONE = (appConfigShouldSowAzureLogin) ? (View.VISIBLE) : (View.GONE);
                // read NXOUtils.shouldSowOktaLogin(appConfig) ? View.VISIBLE : View.GONE
                appConfigShouldSowOktaLoginViewVISIBLEViewGONE = (appConfigShouldSowOktaLogin) ? (View.VISIBLE) : (View.GONE);
            }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.btnLanguage.setVisibility(languageEnabledViewVISIBLEViewGONE);
        }
        // Listeners, texts and hints are set only on a full rebind, because none of them depends
        // on the bound variables.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnLogin.setOnClickListener(mCallback18);
            this.btnLoginAzure.setOnClickListener(mCallback20);
            this.btnOktaLogin.setOnClickListener(mCallback21);
            this.forgotPassword.setOnClickListener(mCallback19);
            // Every label is looked up as a string resource and passed through TextBinding, which
            // receives the view and the text to show.
            com.caltetor.core.databinding.TextBinding.translateText(this.btnLogin, this.btnLogin.getResources().getString(R.string.action_sign_in));
            com.caltetor.core.databinding.TextBinding.translateText(this.btnLoginAzure, this.btnLoginAzure.getResources().getString(R.string.action_azure_login));
            com.caltetor.core.databinding.TextBinding.translateText(this.btnOktaLogin, this.btnOktaLogin.getResources().getString(R.string.action_okta_login));
            com.caltetor.core.databinding.TextBinding.translateText(this.forgotPassword, this.forgotPassword.getResources().getString(R.string.prompt_forgot_password));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView1, this.mboundView1.getResources().getString(R.string.app_name));
            com.caltetor.core.databinding.TextBinding.translateText(this.mboundView2, this.mboundView2.getResources().getString(R.string.version));
            // Both input fields take their hint rather than their text through translateHintText.
            com.caltetor.core.databinding.TextBinding.translateHintText(this.password, this.password.getResources().getString(R.string.prompt_password));
            com.caltetor.core.databinding.TextBinding.translateHintText(this.username, this.username.getResources().getString(R.string.prompt_username));
        }
        // Applies the visibilities worked out above, and only when appConfig changed or a full
        // rebind is running.
        if ((dirtyFlags & 0x12L) != 0) {
            this.btnLoginAzure.setVisibility(appConfigShouldSowAzureLoginViewVISIBLEViewGONE);
            this.btnOktaLogin.setVisibility(appConfigShouldSowOktaLoginViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ralrimex.gtacv3.ui.login.LoginPresenter presenter;
        boolean presenterJavaLangObjectNull;

        // Each case reads mPresenter once and calls its method only if the value is non-null, so a
        // click before any presenter is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // The login handlers are called without arguments, so the clicked view is not
                    // passed on.
                    presenter.onLogin();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onForgotPassword();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // sourceId 3 comes from btnLoginAzure, which is shown only when
                    // NXOUtils.shouldSowAzureLogin returned true.
                    presenter.onLoginAzure();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                presenter = mPresenter;
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // sourceId 4 comes from btnOktaLogin, which is shown only when
                    // NXOUtils.shouldSowOktaLogin returned true.
                    presenter.onOktaLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: presenter
        0x2L: appConfig
        0x4L: languageEnabled
        0x10L: full rebind
    */
}
