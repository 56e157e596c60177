/*
 * Shows a coverage area on a Google map, with a button that follows the device's location. bindUi
 * embeds the map, attaches the injected coverage overlay and starts a location collector. bindVm
 * needs mapFragment already set, since it reads it with !!, and hands each non-loading state to
 * the presenter. Location results refresh the button's icon, and after a tap they move the camera
 * once to the first reported position. The collector and the click listeners share the zoomed flag
 * and gpsJob.
 */
package com.fensanix.features.coverage.ui.fragment

import android.content.Context
import android.location.Location
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.features.coverage.ui.overlay.CoverageMapOverlay
import com.fensanix.features.coverage.ui.view.presenter.CoverageStatePresenter
import com.fensanix.features.coverage.ui.viewmodel.CoverageViewModel
import com.fensanix.framework.di.StateViewModelFactory
import com.fensanix.framework.ui.BaseFragment
import com.fensanix.framework.ui.getBaseActivity
import com.fensanix.framework.util.FragmentViewBindingPropertyDelegate
import com.fensanix.framework.util.SnackbarUtils
import com.fensanix.framework.util.asColorStateList
import com.fensanix.framework.util.resolveColor
import com.fensanix.framework.util.setImageResource
import com.fensanix.locales.str
import com.fensanix.mapping.api.preference.OperatorPreferences
import com.fensanix.mapping.api.repository.LocationRepository
import com.fensanix.mapping.ui.fragment.PassengerMapFragment
import com.fensanix.mapping.ui.util.clamp
import com.fensanix.moose.ui.dialog.GpsDialog
import com.fensanix.moose.ui.dialog.GpsDisabledDialog
import com.fensanix.puffin.R
import com.fensanix.puffin.databinding.FragmentCoverageMapBinding
import com.fensanix.puffin.di.puffinComponent
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import locales.R as LocalesR

class CoverageMapFragment : BaseFragment() {
    @Inject
    internal lateinit var viewModelFactory: CoverageViewModel.Factory

    @Inject
    lateinit var coverageMapOverlay: CoverageMapOverlay

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var operatorPreferences: OperatorPreferences

    override val injector: (Context) -> Unit = {
        it.puffinComponent().coverageComponent().inject(this)
    }

    // Activity-scoped view model
    private val viewModel: CoverageViewModel by activityViewModels {
        // The view model is scoped to the host activity, so other fragments of that activity see
        // the same state.
        StateViewModelFactory(viewModelFactory, this)
    }

    override val binding: FragmentCoverageMapBinding by FragmentViewBindingPropertyDelegate(this, FragmentCoverageMapBinding::inflate)

    /**
     * Stays null when the device lacks Google services or initMap returns null.
     */
    private var mapFragment: PassengerMapFragment? = null
    private val statePresenter = CoverageStatePresenter()

    // Cleared by a tap on the location button so the next location update moves the map
    private var zoomed = true

    // The location collector, replaced on every refresh so resumes don't add more
    private var gpsJob: Job? = null

    override fun onResume() {
        super.onResume()
        // The collector is only restarted once an area has loaded; flowWithLifecycle pauses it
        // while the fragment is stopped.
        if (viewModel.viewState.area != null) {
            refreshGpsListener()
        }
    }

    override fun bindUi() {
        // The details stay hidden until the presenter decides to show them.
        binding.detailsContainer.isVisible = false

        if (binding.map.hasGoogleServices()) {
            // The starting center comes from operator preferences, clamped first.
            binding.map.initMap(this, operatorPreferences.center.clamp())?.let {
                mapFragment = it
                refreshGpsListener()
                // The coverage overlay is added before the map callback runs, so the forEach below
                // connects it along with any other overlay.
                it.overlays += coverageMapOverlay
                it.map { googleMap ->
                    it.overlays.forEach { overlay -> overlay.connect(googleMap, getBaseActivity()) }
                    // The fragment's own currentLocation button takes the place of the built-in
                    // one.
                    googleMap.uiSettings.isMyLocationButtonEnabled = false
                }
            }
        }
    }

    override fun bindVm() {
        // Collection starts only once the GoogleMap is ready, so the presenter never draws onto a
        // missing map.
        mapFragment!!.map {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { state ->
                    if (state.isLoading) {
                        binding.mapContainer.isVisible = false
                        binding.detailsContainer.isVisible = false
                        return@onEach
                    }

                    val details = state.coverage
                    val area = state.area

                    // A finished load with no coverage closes the whole host activity.
                    if (details == null) {
                        getBaseActivity().finish()

                        return@onEach
                    }

                    getBaseActivity().setTitle(details.name)
                    statePresenter(binding, details, area, mapFragment, coverageMapOverlay)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * The tint is reset first so an error tint from the last branch does not linger. Listening
     * gives the fixed icon with the location layer on, DisabledListening the plain icon with the
     * layer off, and every other status the off icon with error colors.
     */
    private fun updateIconStatus() {
        binding.currentLocation.backgroundTintList =
            resolveColor(R.attr.base1_primary, requireContext()).asColorStateList()
        val status = locationRepository.status
        when {
            status is LocationRepository.Result.Listening -> {
                binding.currentLocation.setImageResource(
                    R.drawable.ic_gps_fixed,
                    resolveColor(R.attr.text_base1_primary, requireContext())
                )
                binding.currentLocation.contentDescription = str(LocalesR.string.content_description_my_location)
                mapFragment?.setMyLocationEnabled(true)
            }

            status is LocationRepository.Result.DisabledListening -> {
                binding.currentLocation.setImageResource(R.drawable.ic_gps, resolveColor(R.attr.text_base1_primary, requireContext()))
                mapFragment?.setMyLocationEnabled(false)
            }

            else -> {
                binding.currentLocation.setImageResource(R.drawable.ic_gps_off, resolveColor(R.attr.text_error_primary, requireContext()))
                binding.currentLocation.backgroundTintList =
                    resolveColor(R.attr.error_primary, requireContext()).asColorStateList()
                binding.currentLocation.contentDescription = str(LocalesR.string.gps_disabled)
            }
        }
    }

    private fun refreshGpsListener() {
        // Cancelling first leaves at most one collector, however often onResume or bindUi call
        // this.
        gpsJob?.cancel()
        gpsJob = locationRepository.locationFlow().flowWithLifecycle(lifecycle).onEach {
            updateIconStatus()
            // Only LocationUpdate results carry a position; other results just refresh the icon.
            val location: Location? = (it as? LocationRepository.Result.LocationUpdate)?.location

            // For example, a tap sets zoomed to false, the next non-null location sets it true and
            // animates once, and later updates leave the camera alone.
            if (!zoomed && location != null) {
                zoomed = true
                mapFragment?.setMyLocationEnabled(true)
                mapFragment?.map { googleMap ->
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(location.latitude, location.longitude)))
                }
            }
        }.launchIn(lifecycleScope)

        // A long press stops listening only in the two listening states. Returning true consumes
        // the press so no click follows; other states return false.
        binding.currentLocation.setOnLongClickListener {
            val status = locationRepository.status
            if (status is LocationRepository.Result.DisabledListening ||
                status is LocationRepository.Result.Listening
            ) {
                mapFragment?.setMyLocationEnabled(false)
                locationRepository.close()
                Toast.makeText(requireContext(), LocalesR.string.gps_disabled, Toast.LENGTH_SHORT).show()
                updateIconStatus()

                return@setOnLongClickListener true
            }

            return@setOnLongClickListener false
        }

        // Clearing zoomed lets the collector recenter on the next location update.
        binding.currentLocation.setOnClickListener {
            zoomed = false
            val status = locationRepository.status
            if (status is LocationRepository.Result.DisabledListening ||
                status is LocationRepository.Result.Listening
            ) {
                // The last known location moves the camera right away, before any fresh update
                // arrives from the collector.
                locationRepository.listen()
                locationRepository.getLastLocation { location ->
                    location?.let { lastLocation ->
                        mapFragment?.map { googleMap ->
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lastLocation.latitude, lastLocation.longitude)))
                        }
                    }
                }
            } else if (status is LocationRepository.Result.DisabledAdapter) {
                GpsDisabledDialog(requireContext()).show()
            } else if (status is LocationRepository.Result.DeniedPermission) {
                GpsDialog(requireContext()).show()
            } else if (status is LocationRepository.Result.PermissionRequired) {
                // The callback is set before the request so the icon updates once the user
                // answers.
                getBaseActivity().setPermissionCallback {
                    updateIconStatus()
                }
                locationRepository.requestPermission(getBaseActivity())
            } else {
                snackbar.queueSnackbar(R.string.gps_unknown_error, ResourcesCompat.ID_NULL, null, SnackbarUtils.Style.Error, Snackbar.LENGTH_LONG, true)
            }
            // Runs after every branch so the icon matches whatever status the branch left.
            updateIconStatus()
        }

        // Sets the icon at once instead of waiting for the first emission.
        updateIconStatus()
    }
}
