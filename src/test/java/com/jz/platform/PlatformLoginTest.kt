package com.jz.platform

import android.app.Application
import com.jz.common.sp.UserManager
import com.jz.platform.jz.login.ui.viewmodel.JZLoginViewModel
import com.jz.platform.jz.login.ui.viewmodel.LoginUiState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformLoginTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val stub = StubBackend.stub

    @Before
    fun setUp() = StubBackend.init(app)

    @After
    fun tearDown() = UserManager.logout()

    @Test
    fun theSmsCodeTheServerSentToAPhoneLogsThatPhoneIn() {
        val viewModel = JZLoginViewModel(app)
        val states = mutableListOf<LoginUiState>()
        viewModel.uiState.observeForever { states.add(it) }
        val phone = "13900000021"

        viewModel.sendSmsCode(phone, "1", "android")
        StubBackend.waitFor { states.isNotEmpty() }
        assertEquals(LoginUiState.SmsCodeSent(), states.last())

        viewModel.mobileLogin(phone, stub.state.smsCode(phone).toInt())
        StubBackend.waitFor { states.size == 2 }

        val account = stub.state.userByMobile(phone)
        assertEquals(account.id, (states.last() as LoginUiState.ThirdPartyLoginSuccess).userInfo.id)
        assertEquals(account.id, UserManager.getCurrentUser()!!.id)
        assertEquals(phone, UserManager.getCurrentUser()!!.mobile)
        assertEquals(account.token, UserManager.getAccessToken())
    }
}
