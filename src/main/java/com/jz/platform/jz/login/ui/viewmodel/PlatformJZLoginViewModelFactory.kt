/*
 * Builds the login view model for the lifecycle view model provider, passing it the context held
 * by this factory.
 */
package com.jz.platform.jz.login.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PlatformJZLoginViewModelFactory(
    private val context: Context
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // True when the requested class is JZLoginViewModel or one of its supertypes; any
            // other class falls through to the exception below.
            if (modelClass.isAssignableFrom(JZLoginViewModel::class.java)) {
                // The cast cannot be checked because T is erased at runtime, and the check above
                // is what makes it hold.
                @Suppress("UNCHECKED_CAST")
                return JZLoginViewModel(
                    context,
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
}
