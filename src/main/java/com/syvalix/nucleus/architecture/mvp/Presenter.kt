package com.syvalix.nucleus.architecture.mvp

import io.reactivex.disposables.CompositeDisposable

interface Presenter {

    var disposables: CompositeDisposable

    /** Called when the presenter is ready to take on activity **/
    fun subscribe(viewParams: Map<String, Any>? = null) {
        // Each subscribe needs a fresh container, because a disposed CompositeDisposable
        // immediately disposes anything added later.
        disposables = CompositeDisposable()
    }

    /** Helper function to dispose all presenter operations **/
    fun unsubscribe() {
        disposables.dispose()
    }

}
