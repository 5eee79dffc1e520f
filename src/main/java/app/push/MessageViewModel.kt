/*
 * Holds the two results of the notice detail page as LiveData, each made only on the first read of
 * its lazy value.
 */
package app.push

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.store.ResultState
import com.tools.pay.entity.PushMessage

/** The notice detail page's state: the notice fetched by id ([fetchMessage]) and its read mark ([markMessageRead]). */
class MessageViewModel : ViewModel() {
    val fetchResult = lazy { MutableLiveData<ResultState<PushMessage>>() }
    val markReadResult = lazy { MutableLiveData<ResultState<Boolean>>() }
}
