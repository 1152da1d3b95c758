/*
 * Loads the lead alert call range and the agents for the lead routing screen, and saves range
 * changes. subscribe creates the CompositeDisposable that loadAgents and updateTimeframe add their
 * requests to, and unsubscribe disposes it, so subscribe must come first. Both requests show the
 * loading state and hide it again on success or on error.
 */
package com.syvalix.cincagent.more.leadRouting

import com.syvalix.cincagent.model.agentrepository.AgentRepository
import com.syvalix.core.account.MyAccount
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class LeadRoutingPresenterImpl(
        private val view: LeadRoutingView,
        private val agentsRepository: AgentRepository) : LeadRoutingPresenter {

    private lateinit var disposables: CompositeDisposable
    private var loading = false

    fun getView(): LeadRoutingView {
        return view
    }

    private fun loadAgents() {
        if (loading) {
            return
        }

        view.showLoading()
        // loading is reset only if the request is disposed, so a completed load happens once per presenter.
        loading = true

        disposables.add(agentsRepository.getAgents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose {
                    loading = false
                    getView().hideLoading()
                }
                .subscribe({ getView().hideLoading() }, { getView().hideLoading() }))
    }

    override fun subscribe2() {
        val myAccount = MyAccount.getInstance()

        // Without site info, nothing is shown and the agents aren't loaded either.
        val siteInfo = myAccount.siteInfo ?: return

        // Only an explicit false hides the range. A null value shows it, just as true does.
        if (siteInfo.on_LeadAlertCall == false) {
            view.hideTimeframeRange()
        } else {
            view.showTimeframeRange()
        }

        val selectionStart = siteInfo.leadAlertCallStartHour
        val selectionEnd = siteInfo.leadAlertCallEndHour
        // If either stored hour is missing, the default range of 8 to 20 is applied.
        if (selectionStart != null && selectionEnd != null) {
            view.setTimeframeSelection(selectionStart, selectionEnd)
        } else {
            view.setTimeframeSelection(8, 20)
        }

        loadAgents()
    }

    override fun updateTimeframe(selectionStart: Int, selectionEnd: Int) {
        val myAccount = MyAccount.getInstance()
        // The !! throws if site info is null, unlike the early return in subscribe2. For example,
        // stored hours 8 and 20 with a selection of (8, 20) return before any request is made.
        val siteInfo = myAccount.siteInfo!!

        // No change
        if (siteInfo.leadAlertCallStartHour == selectionStart && siteInfo.leadAlertCallEndHour == selectionEnd) {
            return
        }

        view.showLoading()

        disposables.add(agentsRepository.updateLeadAlertHours(selectionStart, selectionEnd)
                .subscribe({ getView().hideLoading() }, { getView().hideLoading() }))
    }

    override fun subscribe() {
        // A fresh container is needed on each resume, because a disposed CompositeDisposable
        // immediately disposes anything added to it later.
        disposables = CompositeDisposable()
    }

    override fun unsubscribe() {
        // Disposing an agents load that is still running triggers its doOnDispose, which clears
        // loading so the next subscribe2 can load again.
        disposables.dispose()
    }
}
