package com.galnobex

import android.os.Bundle
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bank.BankBillInfo
import app.bank.BillRepository
import app.bank.syncedBills
import app.bills.ui.ImportListAdapter
import app.dispatch.TaskActionDispatcher
import app.tasks2.TaskViewModel
import app.ui.AutoImportBillLambda
import app.ui.BaseThemedActivity
import app.ui.DispatchClickListener
import com.galnobex.databinding.ActivityAutoImportBinding
import com.galnobex.model.BankInfo
import com.google.android.material.chip.Chip

/**
 * Auto import: the bills of the last bank sync, by region (cn / hk / intl, and for intl by country; both filters
 * kept in the prefs "auto_import_bank_list"). A row's import button opens the import dialog (AutoImportBillLambda):
 * days and currency are chosen there and the bill becomes a CREDIT_CARD task.
 */
class AutoImportActivity : BaseThemedActivity() {
    lateinit var binding: ActivityAutoImportBinding
    lateinit var taskViewModel: TaskViewModel
    lateinit var syncManager: BillRepository

    /** cn, hk or intl: the region whose bills are listed. */
    @JvmField var regionFilter: String = BankInfo.REGION_CN
    /** The country of the intl bills listed ("all" for every one). */
    @JvmField var countryFilter: String = BankInfo.INTL_ALL
    /** The bills of the last sync. */
    @JvmField var banks: List<BankBillInfo> = emptyList()
    /** Set while the saved region's chip is checked in code: the region listener then does nothing. */
    @JvmField var suppressRegionChange = false
    /** The banks of the rows listed last; restoreSelection brings the list back to them. */
    @JvmField var selectedBanks: List<String> = emptyList()

    private val shown = ArrayList<BankBillInfo>()
    private lateinit var adapter: ImportListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoImportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        taskViewModel = ViewModelProvider(this)[TaskViewModel::class.java]
        syncManager = BillRepository(this)
        val prefs = applicationContext.getSharedPreferences("auto_import_bank_list", Context.MODE_PRIVATE)
        regionFilter = prefs.getString("region_filter", null) ?: BankInfo.REGION_CN
        countryFilter = prefs.getString("intl_country_filter", null) ?: BankInfo.INTL_ALL

        adapter = ImportListAdapter(shown, AutoImportBillLambda(this, 1), 0)
        binding.recyclerBills.layoutManager = LinearLayoutManager(this)
        binding.recyclerBills.adapter = adapter
        for (code in BankInfo.intlCountryChipFilters) {
            val chip = Chip(this)
            chip.text = BankInfo.intlCountryLabel(this, code)
            chip.tag = code
            chip.isCheckable = true
            chip.setOnClickListener(DispatchClickListener(this, 1, code))
            binding.chipGroupCountry.addView(chip)
        }
        binding.chipGroupRegion.setOnCheckedStateChangeListener(TaskActionDispatcher(11, this))
        suppressRegionChange = true
        binding.chipGroupRegion.check(when (regionFilter) {
            BankInfo.REGION_HK -> R.id.chipRegionHk
            BankInfo.REGION_INTL -> R.id.chipRegionIntl
            else -> R.id.chipRegionCn
        })
        suppressRegionChange = false

        reloadBanks()
        if (regionFilter == BankInfo.REGION_INTL) showInternationalBanks() else refreshBankList()
    }

    fun reloadBanks() {
        banks = syncManager.syncedBills()
    }

    fun refreshBankList() {
        binding.chipGroupCountry.visibility = View.GONE
        showBanks(banks)
    }

    fun showInternationalBanks() {
        binding.chipGroupCountry.visibility = View.VISIBLE
        updateCountryChips()
        showBanks(banks)
    }

    fun updateCountryChips() {
        for (i in 0 until binding.chipGroupCountry.childCount) {
            val chip = binding.chipGroupCountry.getChildAt(i) as Chip
            chip.isChecked = chip.tag == countryFilter
        }
    }

    /** Lists the bills of the chosen region (and intl country), by shown bank name. */
    fun showBanks(list: List<BankBillInfo>) {
        val label = AutoImportBillLambda(this, 0)
        val rows = list.filter {
            it.region == regionFilter && (regionFilter != BankInfo.REGION_INTL ||
                countryFilter == BankInfo.INTL_ALL || it.intlCountry == countryFilter)
        }.sortedBy { label.invoke(it) as String }
        shown.clear()
        shown.addAll(rows)
        selectedBanks = rows.map { it.bankName }
        adapter.notifyDataSetChanged()
        binding.tvEmptyBills.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
    }

    fun restoreSelection(bankNames: List<String>) {
        val position = shown.indexOfFirst { it.bankName in bankNames }
        if (position >= 0) binding.recyclerBills.scrollToPosition(position)
    }

    companion object {
        @JvmField val BASE_VALUE = 0
        @JvmField val STABILITY_FLAGS = 0
    }
}
