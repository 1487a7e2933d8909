/*
 * mVersion counts setValue calls, which postValue also ends in. Each observer is wrapped so that
 * it compares against the count at the time it subscribed.
 */
package com.renrarel.youjiang.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * New observers do not receive the value set before they subscribed.
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {
    private var mVersion = 0

    override fun setValue(value: T) {
        mVersion++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // E.g. with two values already set, startVersion is 2: the replayed value is skipped, and
        // the next set (3) is delivered.
        val startVersion = mVersion
        super.observe(owner) {
            if (mVersion > startVersion) observer.onChanged(it)
        }
    }
}
