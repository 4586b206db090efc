package com.galnobex

import android.os.Bundle
import app.ui.BaseThemedActivity
import app.ui.BillingResultListener
import app.ui.ImportChoiceClickListener
import com.galnobex.databinding.ActivityImportBillBinding

/**
 * Import choice: SMS import, auto import (bank bills) or manual import. The SMS card shows whether the
 * one-time purchase (VIP) is active; it is redrawn when the billing state changes (BillingResultListener 0).
 */
class ImportBillActivity : BaseThemedActivity() {
    lateinit var binding: ActivityImportBillBinding
    private val billingListener = BillingResultListener(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cardImportSms.setOnClickListener(ImportChoiceClickListener(this, 0))
        binding.cardImportAuto.setOnClickListener(ImportChoiceClickListener(this, 1))
        binding.cardImportManual.setOnClickListener(ImportChoiceClickListener(this, 2))
        refreshVipState()
    }

    override fun onStart() {
        super.onStart()
        val billing = GalnoBexApp.getBillingManager()
        billing.listeners.add(billingListener)
        billing.queryPurchases()
    }

    override fun onStop() {
        GalnoBexApp.getBillingManager().removeListener(billingListener)
        super.onStop()
    }

    fun refreshVipState() {
        binding.tvSmsVipState.setText(
            if (GalnoBexApp.getBillingManager().verified) R.string.import_sms_vip else R.string.import_sms_trial)
    }
}
