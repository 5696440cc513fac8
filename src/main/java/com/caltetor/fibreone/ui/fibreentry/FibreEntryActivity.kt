/*
 * Hosts the fibre flow's navigation graph and gives its screens access to a lazily created
 * location manager. onCreate finds the NavHostFragment in the layout and sets the fibre_nav graph
 * with the launching intent's extras as start arguments, so the project id that newIntent stores
 * reaches the first destination. All location calls share one nullable NXOLocationManager field.
 * requestForLocation must run first to create and resume it; until then retrieveLastLocation
 * reports an error and getNXOLocation returns null.
 */
package com.caltetor.fibreone.ui.fibreentry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.caltetor.core.ui.BaseActivity
import com.caltetor.core.ui.LocationRequestCallback
import com.caltetor.core.utils.NXOLocationManager
import com.caltetor.fibreone.R
import com.caltetor.fibreone.databinding.ActivityFibreEntryBinding
import com.caltetor.fibreone.ui.map.OnMenuVisibilityChangeListener

class FibreEntryActivity : BaseActivity<ActivityFibreEntryBinding>(),
    OnMenuVisibilityChangeListener,
    LocationRequestCallback {
    override fun onMenuVisibilityChanged(visible: Boolean) {
        TODO("Not yet implemented")
    }

    override fun getClassTag(): String = TAG
    override fun getActivityContext(): Activity = this
    override fun getContainer(): View = dataBinding.container
    override fun hideAppBarToTop() {
        TODO("Not yet implemented")
    }

    override fun getLayoutRes(): Int = R.layout.activity_fibre_entry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null type, so onCreate throws if fragmentContainerView does not
        // hold a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(
            R.navigation.fibre_nav,
            intent.extras
        )
    }
    private var nxoLocationManager: NXOLocationManager? = null

    override fun requestForLocation() {
        // The null check makes repeated requests reuse the first manager, so resume is called only
        // once, when the manager is created.
        if (nxoLocationManager == null) {
            nxoLocationManager = NXOLocationManager(activityContext as AppCompatActivity)
            nxoLocationManager?.resume()
        }
    }

    override fun retrieveLastLocation(
        successCallback: NXOLocationManager.NXOLocationSuccessCallback?,
        errorCallback: NXOLocationManager.NXOLocationErrorCallback
    ) {
        // With no manager yet, the caller gets onError with an empty message and successCallback
        // is not invoked.
        if (nxoLocationManager == null) {
            errorCallback.onError("")
        } else {
            nxoLocationManager?.retrieveLastLocation(successCallback, errorCallback)
        }
    }

    override fun getNXOLocation(): Location? {
        return nxoLocationManager?.location
    }

    companion object {
        private val TAG: String = FibreEntryActivity::class.java.simpleName

        @JvmStatic
        fun newIntent(context: Context, idProject: Int): Intent {
            return Intent(context, FibreEntryActivity::class.java).apply {
                putExtra("ARG_ID_PROJECT", idProject)
            }
        }

        fun getTAG(): String {
            return TAG
        }

    }
}
