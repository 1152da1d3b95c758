/*
 * Loads personal info through an injected view model, fills eight text fields with it, and saves
 * edits as a new PersonalInfo. showPersonalInfo keeps the loaded object in personalInfo, so Done
 * can copy the fields the form does not show into the saved object. Observers are registered
 * before loadPersonalInfo runs. Loading toggles the progress bar, errors show a toast, and a true
 * save result goes back. Text watchers are attached only after the loaded values are set, so the
 * first fill does not itself trigger them.
 */
package com.syvalix.cincagent.more.ui.edit_personal_info

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.syvalix.cincagent.R
import com.syvalix.cincagent.more.model.PersonalInfo
import com.google.android.material.textfield.TextInputLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class EditPersonalInfoFragment : Fragment() {

    companion object {
        fun newInstance() = EditPersonalInfoFragment()
    }

    @Inject
    lateinit var viewModel: EditPersonalInfoViewModel

    /**
     * Starts as a default PersonalInfo and is replaced each time the view model posts one. If Done
     * is tapped before a load arrives, the hidden fields come from this default. The private
     * setter leaves showPersonalInfo as the only writer.
     */
    var personalInfo = PersonalInfo()
        private set

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextView>(R.id.cancel).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.done).setOnClickListener {
            val firstName = requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.text.toString()
            val lastName = requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.text.toString()
            val cellPhone = requireView().findViewById<TextInputLayout>(R.id.cellPhone).editText?.text.toString()
            val homePhone = requireView().findViewById<TextInputLayout>(R.id.homePhone).editText?.text.toString()
            val officePhone = requireView().findViewById<TextInputLayout>(R.id.officePhone).editText?.text.toString()
            val title = requireView().findViewById<TextInputLayout>(R.id.title).editText?.text.toString()
            val licenseNumber = requireView().findViewById<TextInputLayout>(R.id.license_number).editText?.text.toString()
            val biography = requireView().findViewById<TextInputLayout>(R.id.biography).editText?.text.toString()
            // The eight edited fields come from the form, with biography stored as description.
            // mdid, domainName, photoLocation, email, subDomain and perm_ViewLeadRouting are
            // copied from the last loaded object so saving does not drop them.
            viewModel.savePersonalInfo(PersonalInfo(
                firstName = firstName,
                lastName = lastName,
                cellPhone = cellPhone,
                homePhone = homePhone,
                officePhone = officePhone,
                title = title,
                licenseNumber = licenseNumber,
                description = biography,
                mdid = personalInfo.mdid,
                domainName = personalInfo.domainName,
                photoLocation = personalInfo.photoLocation,
                email = personalInfo.email,
                subDomain = personalInfo.subDomain,
                perm_ViewLeadRouting = personalInfo.perm_ViewLeadRouting
            ))
        }

        viewModel.personalInfoLiveData.observe(viewLifecycleOwner, Observer {
            showPersonalInfo(it)
        })

        viewModel.saveSucceededLiveData.observe(viewLifecycleOwner, Observer {
            // A false value is ignored, so only a successful save leaves the screen.
            if (it) activity?.onBackPressed()
        })

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, Observer {
            context?.let { ctx -> Toast.makeText(ctx, it, Toast.LENGTH_SHORT).show() }
        })

        // ContentLoadingProgressBar can delay showing or keep itself visible briefly, so very
        // short loads may never flash the bar.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer {
            if (it) {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.progress).show()
            } else {
                requireView().findViewById<ContentLoadingProgressBar>(R.id.progress).hide()
            }
        })

        // Called last so every observer is already in place when results are posted.
        viewModel.loadPersonalInfo()
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_edit_personal_info, container, false)
    }

    /**
     * Each call adds one more watcher to every field, because watchers are never removed. Repeated
     * posts stack them, but each watcher only sets the same enabled state and colour.
     */
    private fun showPersonalInfo(personalInfo: PersonalInfo) {
        this.personalInfo = personalInfo
        requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.setText(personalInfo.firstName)
        requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.setText(personalInfo.lastName)
        requireView().findViewById<TextInputLayout>(R.id.cellPhone).editText?.setText(personalInfo.cellPhone)
        requireView().findViewById<TextInputLayout>(R.id.homePhone).editText?.setText(personalInfo.homePhone)
        requireView().findViewById<TextInputLayout>(R.id.officePhone).editText?.setText(personalInfo.officePhone)
        requireView().findViewById<TextInputLayout>(R.id.title).editText?.setText(personalInfo.title)
        requireView().findViewById<TextInputLayout>(R.id.license_number).editText?.setText(personalInfo.licenseNumber)
        requireView().findViewById<TextInputLayout>(R.id.biography).editText?.setText(personalInfo.description)

        // Attached after setText so the programmatic fill does not fire onTextChanged. On a second
        // post, though, the watchers from the first post do fire during setText.
        requireView().findViewById<TextInputLayout>(R.id.firstName).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.lastName).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.cellPhone).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.homePhone).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.officePhone).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.title).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.license_number).editText?.watchForChanges()
        requireView().findViewById<TextInputLayout>(R.id.biography).editText?.watchForChanges()
    }

    // Enables and highlights the done button once any field is edited
    private fun EditText.watchForChanges() {
        addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any change counts, deletions included. The text is not compared with the loaded
            // value, so editing a field back to its original still leaves Done enabled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireView().findViewById<TextView>(R.id.done).apply {
                    isEnabled = true
                }
                requireView().findViewById<TextView>(R.id.done).apply {
                    // The colour is resolved through the context of the EditText that receives
                    // watchForChanges, not through the fragment.
                    setTextColor(ContextCompat.getColor(this@watchForChanges.context, R.color.cinc_active))
                }
            }
        })
    }
}
