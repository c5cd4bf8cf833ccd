/*
 * Picks the title, description and button-text string resource IDs for a calendar banner from a
 * BannerType, once, at construction. They are exposed read-only as LiveData so a bound layout can
 * show them, and nothing in the class changes them afterwards.
 */
package co.meltato.feature.home.calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.meltato.R

/**
 * Because init assigns LiveData.value, which is only allowed on the main thread, the model has to
 * be constructed there.
 */
class FtuxDialogModel(bannerType: BannerType) {

    private val _titleId: MutableLiveData<Int> = MutableLiveData()
    val titleId: LiveData<Int>
        get() = _titleId

    private val _descriptionId: MutableLiveData<Int> = MutableLiveData()
    val descriptionId: LiveData<Int>
        get() = _descriptionId

    private val _buttonTextId: MutableLiveData<Int> = MutableLiveData()
    val buttonTextId: LiveData<Int>
        get() = _buttonTextId

    init {
        // Each branch sets all three IDs, so no field is left empty for these three types; a new
        // constant needs its own branch or its three values stay unset.
        when (bannerType) {
            BannerType.CAN_ADD_CALENDAR -> {
                _titleId.value = R.string.no_calendars
                _descriptionId.value = R.string.no_calendars_message
                _buttonTextId.value = R.string.create
            }
            BannerType.NEED_TO_UPGRADE -> {
                _titleId.value = R.string.upgrade_plan
                _descriptionId.value = R.string.calendar_limit_upgrade_plan_msg
                _buttonTextId.value = R.string.upgrade
            }
            BannerType.FTUX_REARRANGE -> {
                _titleId.value = R.string.did_you_know
                _descriptionId.value = R.string.rearrange_list_items_description
                _buttonTextId.value = R.string.dismiss
            }
        }
    }

    enum class BannerType {
        CAN_ADD_CALENDAR,
        NEED_TO_UPGRADE,
        FTUX_REARRANGE
    }
}
