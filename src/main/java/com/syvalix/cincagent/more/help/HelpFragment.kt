/*
 * Shows the help screen, whose two rows forward their clicks to the injected presenter, which
 * answers through the HelpView methods this fragment implements. The presenter is injected in
 * onAttach, and the views and the child call fragment are bound in onCreateView. onResume lets the
 * presenter hide call support, so the lateinit view fields must already be set by then.
 */
package com.syvalix.cincagent.more.help

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.ui.MoreTabFragmentRow
import com.syvalix.cincagent.utilities.CallFragment
import javax.inject.Inject

class HelpFragment : Fragment(), HelpView {
    /**
     * Set by AndroidSupportInjection in onAttach, before any view callback can reach it.
     */
    @Inject lateinit var presenter: HelpPresenter

    lateinit var helpAndTrainingRow: MoreTabFragmentRow
    lateinit var callSupportRow: MoreTabFragmentRow
    lateinit var callSupportLayout: LinearLayout
    /**
     * This is null if the layout holds no child fragment with that id, and then dialNumber does
     * nothing.
     */
    private var callFragment: CallFragment? = null

    companion object Factory {
        fun newInstance() : HelpFragment {
            return HelpFragment()
        }
    }

    class DialingListener internal constructor() : CallFragment.DialingListener {
        override fun startedDialing() {
        }
    }

    /**
     * Only safe after onCreateView has bound callSupportLayout; the presenter calls this from
     * onResume.
     */
    override fun hideCallSupport() {
        callSupportLayout.visibility = View.GONE
    }

    override fun openHelpSite() {
        // This does nothing while the fragment is detached, because context is null then.
        context?.let {
            val builder = CustomTabsIntent.Builder()
            val colorScheme = CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(it, R.color.cinc_active))
                    .build()
            // The non-null assertion holds because the toolbar color was set on the params just
            // above.
            builder.setToolbarColor(colorScheme.toolbarColor!!)
            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(it, Uri.parse("https://help.example/"))
        }
    }

    override fun dialNumber(number: String) {
        callFragment?.placeCall(number, "Client Support",DialingListener())
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the presenter exists before later lifecycle
        // calls use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_help, container, false)

        callSupportLayout = view.findViewById(R.id.callSupportLayout)
        callSupportRow = view.findViewById(R.id.callCustomerSupportView)
        helpAndTrainingRow = view.findViewById(R.id.helpView)
        // The cast is nullable, so a missing child fragment gives null rather than throwing.
        callFragment = childFragmentManager.findFragmentById(R.id.callFragment) as CallFragment?

        callSupportRow.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onCallSupportClicked()
            }
        })

        helpAndTrainingRow.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                presenter.onHelpClicked()
            }
        })

        // Set up back text
        val backText: TextView = view.findViewById(R.id.back_text)
        backText.setOnClickListener {
            activity?.onBackPressed()
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreateView, so a hideCallSupport call from the presenter finds
        // callSupportLayout bound.
        presenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
