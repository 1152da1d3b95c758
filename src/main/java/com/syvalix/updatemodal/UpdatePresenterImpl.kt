package com.syvalix.updatemodal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UpdatePresenterImpl @Inject constructor(private val view: UpdateView, private val repository: UpdateRepository) : UpdatePresenter {
    override var disposables: CompositeDisposable = CompositeDisposable()

    override fun subscribe(bundle: Map<String, Any>?) {
        super.subscribe(bundle)
        // Loading runs on the io scheduler and results arrive on the main thread, because
        // showUpdates touches views.
        disposables.add(repository.observeUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updates ->
                    renderUpdates(updates) }, IgnoreErrorConsumer))
    }

    private fun renderUpdates(updates: List<String>) {
        // Each entry becomes a bullet line: ["A", "B"] gives "&#8226; A<br/>&#8226; B<br/>".
        // Entries go in unescaped, and an empty list gives "".
        view.showUpdates(updates.joinToString("") { "&#8226; $it<br/>" })
    }

    override fun unsubscribe() {
        super.unsubscribe()
    }

    // Errors while loading updates are ignored.
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        /**
         * An error ends the stream, and the view keeps whatever it last showed.
         */
        override fun accept(e: Throwable?) {}
    }
}
