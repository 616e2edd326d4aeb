/*
 * Holds LiveData for loaded data, errors, the loading flag and updates, plus a first-load flag,
 * kept across configuration changes as a ViewModel.
 */
package app.apicall

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LiveDataViewModel : ViewModel() {
    var isFirstLoad = true
    val dataLiveData: MutableLiveData<Any> = MutableLiveData()
    val errorLiveData: MutableLiveData<Any> = MutableLiveData()
    var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField var updateLiveData: MutableLiveData<Any> = MutableLiveData()

}
