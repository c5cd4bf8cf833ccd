/*
 * Shows a bottom sheet whose only actions are subscribe and close. The companion show creates the
 * sheet and adds it to the given FragmentManager. Construction injects planHelper, onCreateDialog
 * applies the blue sheet style, and onViewCreated binds the inflated layout and wires the two
 * buttons. The subscribe button passes the sheet to planHelper as its PlanNavigator. openPlans and
 * openPlan are the routes it can take: PlansActivity, or the plan's SubscriptionsActivity intent.
 */
package co.meltato.feature.home

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import co.meltato.MeltatoApplication
import co.meltato.R
import co.meltato.TransactionLockBinding
import co.meltato.feature.billing.plans.PlanHelper
import co.meltato.feature.billing.plans.PlanNavigator
import co.meltato.feature.billing.plans.PlansActivity
import co.meltato.feature.billing.subscriptions.SubscriptionsActivity
import co.meltato.model.billing.Plan

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

class BlockTransactionsBottomSheet : BottomSheetDialogFragment(), PlanNavigator {

    /**
     * Injection runs in the constructor, so planHelper is set before any lifecycle callback or
     * click can read it.
     */
    init {
        MeltatoApplication.getComponent().inject(this)
    }

    @Inject
    lateinit var planHelper: PlanHelper

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog_Blue)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_bottom_sheet_transaction_lock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the inflated view yields no binding, setup stops here and neither button gets a
        // listener.
        val binding = DataBindingUtil.bind<TransactionLockBinding>(view) ?: return
        binding.lifecycleOwner = viewLifecycleOwner

        // The sheet is passed to navigate before it is dismissed; openPlans and openPlan both call
        // requireContext, which needs the fragment still attached when they run.
        binding.subscibe.setOnClickListener {
            // go to subscribe
            planHelper.navigate(this)
            dismiss()
        }

        binding.close.setOnClickListener {
            // close dialog
            dismiss()
        }
    }

    override fun openPlans() {
        startActivity(Intent(requireContext(), PlansActivity::class.java))
    }

    override fun openPlan(plan: Plan) {
        startActivity(SubscriptionsActivity.getLaunchIntent(requireContext(), plan))
    }

    companion object {
        /**
         * Each call creates a fresh sheet, so calling this twice adds two sheets.
         */
        fun show(fragmentManager: FragmentManager) {
            val sheet = BlockTransactionsBottomSheet()
            sheet.show(fragmentManager, sheet.tag)
        }
    }
}
