package com.galnobex

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.bank.BillRepository
import app.ui.BaseThemedActivity
import app.ui.bankAuthorize
import app.ui.bankSync
import com.galnobex.databinding.ActivityBankAuthBinding
import kotlinx.coroutines.launch

/**
 * Bank authorisation. The bank's login page sends the user back to the redirect URI the app registers
 * (exampleapp://auth/callback?bank_code=…&auth_code=…): the code is exchanged for a token (bankAuthorize).
 * The sync button fetches the bills of the authorised banks (bankSync). Both report in tvStatusAuth.
 */
class BankAuthActivity : BaseThemedActivity() {
    lateinit var binding: ActivityBankAuthBinding
    lateinit var syncManager: BillRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        syncManager = BillRepository(this)
        binding.btnSyncAuth.setOnClickListener { lifecycleScope.launch { bankSync() } }
        authorizeFrom(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        authorizeFrom(intent)
    }

    private fun authorizeFrom(intent: Intent?) {
        val callback = intent?.data ?: return
        val bankCode = callback.getQueryParameter("bank_code") ?: return
        val authCode = callback.getQueryParameter("auth_code") ?: return
        lifecycleScope.launch { bankAuthorize(bankCode, authCode) }
    }
}
