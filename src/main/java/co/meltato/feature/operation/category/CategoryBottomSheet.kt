/*
 * Shows a category picker as a full-height bottom sheet: the current category on top, all
 * categories in a four-column grid sorted by name, and a link to category management. Picking an
 * item forwards it to the host OperationActivity and closes the sheet. The list comes from a
 * CategoryBottomSheetViewModel held as a plain field, so it is rebuilt with the fragment. onStart
 * and onStop start and stop its subscriptions, so updates flow only while the sheet is started.
 * The current category arrives in the arguments Bundle set by show.
 */
package co.meltato.feature.operation.category

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import co.meltato.MeltatoApplication
import co.meltato.R
import co.meltato.component.analytics.AnalyticsManager
import co.meltato.databinding.BottomSheetCategoryBinding
import co.meltato.feature.category.ManageCategoriesActivity
import co.meltato.feature.operation.OperationActivity
import co.meltato.model.category.Category
import co.meltato.util.isNightMode

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import org.parceler.Parcels

class CategoryBottomSheet : BottomSheetDialogFragment() {
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    val viewModel: CategoryBottomSheetViewModel = CategoryBottomSheetViewModel()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injection happens here rather than in a constructor. A dialog fragment creates its
        // dialog before its view, so analyticsManager is ready before the manage-categories
        // listener can fire.
        MeltatoApplication.getComponent().inject(this)

        var dialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog_Light)

        // The light-styled dialog is replaced when night mode is on, so the sheet style follows
        // the system setting.
        if (requireContext().isNightMode()) {
            dialog = BottomSheetDialog(requireContext(), R.style.BaseBottomSheetDialog_Dark)
        }

        // The expand runs on show, once the sheet's container view exists and can be found.
        dialog.setOnShowListener { setupFullHeight(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetCategoryBinding>(view) ?: return
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.recyclerView.layoutManager = GridLayoutManager(context, 4)

        // Missing arguments or a null unwrapped category skip this step, leaving the layout's
        // default icon and name.
        arguments?.let {
            Parcels.unwrap<Category>(it.getParcelable(CURRENT_CATEGORY))?.let { category ->
                binding.categoryIcon.setImageResource(category.icon)
                binding.categoryName.text = category.name
            }
        }

        binding.manageCategories.setOnClickListener {
            analyticsManager.logFrom("manage_categories_open", "categorySheet")
            startActivity(Intent(requireContext(), ManageCategoriesActivity::class.java))
        }

        val adapter = CategoryRecyclerViewAdapter()
        // Outside an OperationActivity the cast yields null, so the tap only dismisses the sheet
        // and does not pass the choice on.
        adapter.onItemClickListener = { item, _ ->
            (requireActivity() as? OperationActivity)?.updateCategorySelection(item)
            dismiss()
        }
        binding.recyclerView.adapter = adapter

        // Each emission replaces the whole list. Every item is rebuilt through Category(category)
        // and then sorted by name, so the grid does not follow the repository's order.
        viewModel.categoryList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(
                it.map { category ->
                    Category(category)
                }
                    .sortedBy { category -> category.name }
            )
        })
    }

    /**
     * Pairing viewModel.onStart and onStop with the fragment's start and stop keeps only one set
     * of subscriptions alive per started period.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onStop()
    }

    /**
     * Finds the sheet's container by the material library's design_bottom_sheet id, opens it fully
     * and sets a 1000-pixel peek height. If the dialog is not a BottomSheetDialog or the container
     * is missing, nothing changes.
     */
    private fun setupFullHeight(dialog: DialogInterface) {
        (dialog as? BottomSheetDialog)?.let {
            it.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.peekHeight = 1000
            }
        }
    }

    companion object {
        private const val CURRENT_CATEGORY = "currentCategory"
        /**
         * The category is wrapped with Parceler so it can go into the Bundle and be restored with
         * Parcels.unwrap in onViewCreated.
         */
        fun show(fragmentManager: FragmentManager, currentCategory: Category) {
            val categoryBottomSheet = CategoryBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(CURRENT_CATEGORY, Parcels.wrap(currentCategory))
            categoryBottomSheet.arguments = bundle

            categoryBottomSheet.show(fragmentManager, categoryBottomSheet.tag)
        }
    }
}
