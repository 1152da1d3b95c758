/*
 * Shows a modal that cannot be cancelled and lists what changed in the installed version. After
 * the view is created, the toolbar, title and banner are filled from the injected AssetProvider,
 * and the app's version name is shown. The presenter pushes the notes in later as one HTML string
 * through showUpdates.
 */
package com.syvalix.updatemodal

import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.syvalix.cincagent.R
import com.syvalix.nucleus.architecture.mvp.MVPModalView
import com.fullstory.instrumentation.InstrumentInjector
import javax.inject.Inject

class UpdateModalFragment : MVPModalView<UpdatePresenter>(), UpdateView {

    /**
     * Must be injected before onViewCreated, which reads its colour, title and banner ids.
     */
    @Inject
    lateinit var assetProvider: AssetProvider

    private fun showVersion() {
        // A missing activity leaves the name and version empty, so the label shows an empty
        // version.
        val packageName = activity?.application?.packageName ?:""
        val versionName = try {
            activity?.packageManager?.getPackageInfo(packageName, 0)?.versionName ?:""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        requireView().findViewById<TextView>(R.id.new_version).apply {
            text = this@UpdateModalFragment.resources.getString(R.string.update_modal_version, versionName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_update_modal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the modal; the toolbar's navigation button
        // calls dismiss instead.
        isCancelable = false
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
                navigationIcon = this@UpdateModalFragment.context?.let {
                    val upArrow = ContextCompat.getDrawable(it, R.drawable.ic_update_modal_up)
                    // SRC_ATOP keeps the arrow's own shape and alpha but paints it in the
                    // provider's primary colour.
                    upArrow?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(requireContext(), assetProvider.primaryColor()), PorterDuff.Mode.SRC_ATOP)
                    upArrow
                }
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { dismiss() }
        requireView().findViewById<TextView>(R.id.thank_you).text = resources.getString(assetProvider.titleResource())
        InstrumentInjector.Resources_setImageResource(requireView().findViewById<ImageView>(R.id.banner), assetProvider.bannerDrawable())
        showVersion()
    }

    override fun showUpdates(updates: String) {
        // Renders the bullet and line-break markup built by the presenter as styled text.
        requireView().findViewById<TextView>(R.id.textview_updates).text = Html.fromHtml(updates)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Supplies the colour, string and drawable resource ids that decide how the modal looks.
     */
    interface AssetProvider {
        @ColorRes
        fun primaryColor(): Int
        @StringRes
        fun titleResource(): Int
        @DrawableRes
        fun bannerDrawable(): Int
    }
}
