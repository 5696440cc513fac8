/*
 * Hosts the customer picker: on creation it checks the session, builds whichever single sign-on
 * client the configuration enables, and places the list fragment in the content area. The fragment
 * reports a pick back through onCustomerSelect, which stores the customer's id and name in the
 * shared SessionManager and opens the landing screen. The logout menu item asks for confirmation,
 * then onLogout signs out through Azure AD, Okta or neither. The SSO callbacks post their view
 * changes through a main-looper handler, then the session is recorded and the user is redirected.
 */
package com.ralrimex.gtacv3.ui.customers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrimex.gtacv3.R;
import com.ralrimex.gtacv3.databinding.ActivityCustomerSelectionBinding;
import com.ralrimex.gtacv3.ui.main.LandingActivity;
import com.ralrimex.gtacv3.utils.NXOUtils;
import com.ralrimex.gtacv3.utils.NavigateUtils;
import com.caltetor.core.ui.BaseProtectedActivity;
import com.caltetor.core.ui.common.DialogueUtils;
import com.caltetor.core.utils.ConnectivityUtils;
import com.caltetor.core.workers.core.AppTrackingWorker;
import com.caltetor.data.local.entity.CustomerEntity;
import com.caltetor.data.session.SessionManager;
import com.caltetor.data.translation.TranslationUtils;
import com.caltetor.sso.azure.AzureADClient;
import com.caltetor.sso.azure.NXOAzureException;
import com.caltetor.sso.okta.NXOOktaException;
import com.caltetor.sso.okta.OktaLoginCallback;
import com.caltetor.sso.okta.OktaNXO;
import com.caltetor.sso.okta.OktaUser;

/**
 * Acts as the CustomerListCallback the fragment requires, so customer picks arrive here directly.
 */
public class CustomerSelectionActivity extends BaseProtectedActivity<ActivityCustomerSelectionBinding>
        implements CustomerListCallback {

    public static final String TAG = CustomerSelectionActivity.class.getSimpleName();
    /**
     * Built in onCreate only for a logged-in session with Okta enabled; onLogout checks it for
     * null before use.
     */
    private OktaNXO oktaNXO;
    /**
     * Built in onCreate only for a logged-in session with Azure enabled, and read by onLogout on
     * the Azure path.
     */
    private AzureADClient azureADClient;
    /**
     * Bound to the main looper; the SSO callbacks post their spinner and navigation work through
     * it so those steps run on the main thread.
     */
    private Handler handler;

    @Override
    protected String getClassTag() {
        return TAG;
    }

    @Override
    public View getContainer() {
        return dataBinding.container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the login check, so the handler exists even when the early return skips
        // the rest of setup.
        handler = new Handler(getMainLooper());
        // With no logged-in session the method stops here: no toolbar, no fragment and no SSO
        // client are set up.
        if (!SessionManager.getInstance().isLoggedIn()) {
            return;
        }
        if (NXOUtils.isOKtaSSO()) {
            oktaNXO = new OktaNXO(getActivityContext(), R.raw.okta_config, false);
        }
        if (NXOUtils.isAzureSSO()) {
            azureADClient = new AzureADClient(getActivityContext(), R.raw.azure_config_single_account,
                    "YOUR_AZURE_CLIENT_ID");
        }
        // The action bar must be installed before openCustomerSelection, which sets its title
        // through getSupportActionBar.
        setupActionBar(dataBinding.toolbar, false);
        openCustomerSelection();
    }

    private void openCustomerSelection() {
        // replace, not add, so calling this again swaps the fragment in R.id.content instead of
        // stacking a second one.
        placeContent(CustomerSelectionFragment.newInstance(), CustomerSelectionFragment.TAG);
        getSupportActionBar()
                .setTitle(TranslationUtils.translate(getResources().getString(R.string.prompt_customer_select)));
    }

    private void placeContent(Fragment fragment, String TAG) {
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, TAG).commit();
    }

    @Override
    public void onCustomerSelect(CustomerEntity customer) {
        // The connectivity check comes first, so offline picks change nothing in the session and
        // only show a message.
        if (!ConnectivityUtils.isOnline(getApplicationContext())) {
            showMessage("Sorry cannot choose customer in offline mode");
            return;
        }
        Log.e(TAG, "onCustomerSelect: ");
        if (customer != null) {
            // The comparison ignores case, so "inactive" is also rejected; a null active value
            // does not match and falls to the else branch.
            if ("INACTIVE".equalsIgnoreCase(customer.getActive())) {
                showMessage("Customer Inactive");
            } else {
                SessionManager.getInstance().getIdCustomer();
                customer.getIdCustomer();
                // The id and name are saved before navigation, so both are already in the session
                // when LandingActivity starts.
                SessionManager.getInstance().setIdCustomer(customer.getIdCustomer());
                SessionManager.getInstance().setCustomerName(customer.getCompanyName());
                navigateToActivity(LandingActivity.newIntent(getActivityContext()));
            }

        }
    }

    public void onLogout() {
        // Azure is checked first, so if both SSO flags were on, the Azure path would run and Okta
        // would be skipped.
        if (NXOUtils.isAzureSSO()) {
            dataBinding.sessionProgress.setVisibility(View.VISIBLE);
            azureADClient.logout(new AzureADClient.AzureLogoutCallback() {
                @Override
                public void onLoggedOut() {
                    // Both Azure outcomes end in logoutAndRedirect; only a successful logout also
                    // records the app session, and only when a user is still in the session.
                    handler.post(() -> {
                        if (SessionManager.getInstance().getUser() != null)
                            AppTrackingWorker.startActionSaveSession(workManager,
                                    SessionManager.getInstance().getUser().getPTID(),
                                    SessionManager.getInstance().getUser().getFullName(),
                                    SessionManager.getInstance().getIdAppSession());
                        dataBinding.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }

                @Override
                public void failed(NXOAzureException exception) {
                    handler.post(() -> {
                        dataBinding.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }
            });
        } else if (NXOUtils.isOKtaSSO() && oktaNXO != null) {
            dataBinding.sessionProgress.setVisibility(View.VISIBLE);
            oktaNXO.logout(new OktaLoginCallback() {
                @Override
                public void onSuccessOktaLogin(OktaUser oktaUser) {
                    // The Okta success callback only hides the spinner; the redirect happens in
                    // onLogout or onFailedOktaLogin.
                    handler.post(() -> dataBinding.sessionProgress.setVisibility(View.GONE));
                }

                @Override
                public void onFailedOktaLogin(NXOOktaException exception) {
                    handler.post(() -> {
                        dataBinding.sessionProgress.setVisibility(View.GONE);
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }

                @Override
                public void onLogout() {
                    handler.post(() -> {
                        AppTrackingWorker.startActionSaveSession(workManager,
                                SessionManager.getInstance().getUser().getPTID(),
                                SessionManager.getInstance().getUser().getFullName(),
                                SessionManager.getInstance().getIdAppSession());
                        NavigateUtils.logoutAndRedirect(getActivityContext());
                    });
                }
            });
        } else {
            // Without SSO, the session is recorded and the redirect happens at once on the calling
            // thread, with no spinner.
            AppTrackingWorker.startActionSaveSession(workManager, SessionManager.getInstance().getUser().getPTID(),
                    SessionManager.getInstance().getUser().getFullName(),
                    SessionManager.getInstance().getIdAppSession());
            NavigateUtils.logoutAndRedirect(getActivityContext());
        }
    }

    /**
     * Extras are copied only for a non-null bundle; the one-argument overload passes null and
     * yields a bare intent.
     */
    public static Intent newIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CustomerSelectionActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static Intent newIntent(Context context) {
        return newIntent(context, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_selection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true, whatever the superclass decided.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_logout) {
            // onLogout runs only from the dialog's confirm action, passed as a method reference.
            DialogueUtils.showAlertDialogue(getActivityContext(),
                    TranslationUtils.translate(getResources().getString(R.string.confirm)),
                    TranslationUtils.translate(getResources().getString(R.string.logout_confirm_message)),
                    this::onLogout);
        }
        return true;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_customer_selection;
    }
}
