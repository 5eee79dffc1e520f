package app.subscribe

import a.a_2
import android.widget.Toast
import com.common.pay.R
import com.common.pay.ui.SubMultiProductsFragment
import task.CheckAccountTask
import z8.q0_2

internal suspend inline fun queryUserCoroutine(fragment: SubMultiProductsFragment) {
    val res = a_2.g(
        q0_2.b,
        CheckAccountTask(null)
    )
    // On success the Huawei device check and user-info refresh run after the toast; failure only
    // shows a toast.
    if (res) {
        Toast.makeText(fragment.requireContext(), R.string.l_s_o, Toast.LENGTH_SHORT).show()
        SubscribeViewModel.checkHuaweiDevice(fragment.viewModel.value)
        SubMultiProductsFragment.refreshUserInfo(fragment)
    } else {
        Toast.makeText(fragment.requireContext(), R.string.l_f_k, Toast.LENGTH_SHORT).show()
    }
}
