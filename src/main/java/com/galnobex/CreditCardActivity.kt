package com.galnobex

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.lifecycle.lifecycleScope
import app.bank.BillRepository
import app.bank.syncedBills
import app.finance.BankNameLocalizer
import app.ui.BankPresetItemClickListener
import app.ui.BaseThemedActivity
import app.ui.CreditCardClickListener
import app.ui.DispatchClickListener
import app.ui.refreshAfterSync
import com.galnobex.databinding.ActivityCreditCardBinding
import com.galnobex.model.BankInfo
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

/**
 * Credit-card screen: a bank picked from the presets fills its name and default billing/due days; "import bill"
 * opens the import choice (ImportBillActivity); "link bank accounts" loads the authorised banks' cards. When the
 * bank server answers, the bills of the last sync are listed.
 */
class CreditCardActivity : BaseThemedActivity() {
    lateinit var binding: ActivityCreditCardBinding
    lateinit var syncManager: BillRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreditCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        syncManager = BillRepository(this)
        // Every preset in BankInfo.presetBanks' order, whatever is typed: BankPresetItemClickListener indexes that
        // list by the picked row's position.
        val names = BankInfo.presetBanks.map { BankNameLocalizer.localizeBankName(this, it.bankName) }
        binding.actvBankName.setAdapter(object : ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names) {
            override fun getFilter() = object : Filter() {
                override fun performFiltering(constraint: CharSequence?) = FilterResults().apply { values = names; count = names.size }
                override fun publishResults(constraint: CharSequence?, results: FilterResults?) = notifyDataSetChanged()
            }
        })
        binding.actvBankName.onItemClickListener = BankPresetItemClickListener(this)
        for (bank in BankInfo.presetBanks) {
            val chip = Chip(this)
            chip.text = BankNameLocalizer.localizeBankName(this, bank.bankName)
            chip.setOnClickListener(DispatchClickListener(this, 3, bank))
            binding.chipGroupPresetBanks.addView(chip)
        }
        binding.btnImportBill.setOnClickListener(CreditCardClickListener(this, 0))
        binding.btnLinkAccounts.setOnClickListener(CreditCardClickListener(this, 1))
        lifecycleScope.launch { refreshAfterSync() }
    }

    /** Lists the bills the last bank sync kept. */
    fun reloadBills() {
        binding.tvSyncedBills.text = syncManager.syncedBills().joinToString("\n") {
            BankNameLocalizer.localizeBankName(this, it.bankName) + (it.cardTail?.let { tail -> " ($tail)" } ?: "")
        }
    }

    companion object {
        @JvmField val BASE_VALUE = 0
    }
}
