/*
 * Builds SyreLioViewModel with its no-argument constructor for a ViewModelProvider; asking for any
 * class it cannot be assigned to throws IllegalArgumentException.
 */
package app.syrelio

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cf.jgpdf.modules.syrelio.viewmodel.SyreLioViewModel

/**
 * Makes the invite page's view model; any other class is refused.
 */
class SyreLioViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype, so asking for ViewModel itself gets a
        // SyreLioViewModel.
        if (modelClass.isAssignableFrom(SyreLioViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SyreLioViewModel() as T
        }
        throw IllegalArgumentException("unknown view model: ${modelClass.name}")
    }
}
