/*
 * Keeps the repeat rule being edited in sync with a RepeatTemplateAdapter. Each non-null info
 * passed in is copied, and its id and index are saved separately and written back onto the copy in
 * getInfo. setTemplatePosition turns a position into a preset template, null, or the current rule,
 * and routes it through setInfo, which also refreshes the adapter. The constructor's info is kept
 * as originalInfo and never replaced.
 */
package co.meltato.feature.operation;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.meltato.feature.operation.repeat.RepeatTemplateAdapter;
import co.meltato.model.repeat.RepeatInfo;
import co.meltato.util.model.RepeatHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Manager for {@link RepeatInfo} and its controls.
 */
class RepeatInfoManager {
  private final RepeatTemplateAdapter adapter;

  private RepeatInfo info;
  private int repeatId;
  private int repeatIndex;

  // Original configuration of repeat info.
  private RepeatInfo originalInfo;

  RepeatInfoManager(Context context, @Nullable RepeatInfo info) {
    if (info != null) {
      originalInfo = info;
      initialize(originalInfo);
    }
    // The adapter gets the caller's object, not the copy made by initialize; later changes reach
    // it only through setInfo.
    adapter = new RepeatTemplateAdapter(context, info);
  }

  RepeatTemplateAdapter getAdapter() {
    return adapter;
  }

  RepeatInfo getInfo() {
    if (info != null) {
      info.id = this.repeatId;
      info.index = this.repeatIndex;
    }
    return info;
  }

  void setInfo(@Nullable RepeatInfo info) {
    if (info == null) {
      this.info = null;
    } else {
      // Also overwrites repeatId and repeatIndex with the new info's values, so picking a preset
      // replaces them with the template's own id and index.
      initialize(info);
    }
    adapter.update(this.info);
  }

  void setTemplatePosition(@Position int position) {
    RepeatInfo repeatTemplate = getTemplateForPosition(position);
    setInfo(repeatTemplate);
  }

  boolean isOriginalyRepeating() {
    return originalInfo != null;
  }

  private void initialize(@NonNull RepeatInfo newInfo) {
    this.info = newInfo.copy();
    this.repeatId = newInfo.id;
    this.repeatIndex = newInfo.index;
  }

  private RepeatInfo getTemplateForPosition(@Position int position) {
    switch (position) {
      case Position.DOES_NOT_REPEAT_INDEX:
        return null;
      case Position.REPEATS_WEEKLY_INDEX:
        return RepeatHelper.weeklyTemplate();
      case Position.REPEATS_MONTHLY_INDEX:
        return RepeatHelper.monthlyTemplate();
      case Position.REPEATS_YEARLY_INDEX:
        return RepeatHelper.yearlyTemplate();
      case Position.CUSTOM_REPEAT_INDEX:
        // Returns the current rule, so setInfo re-copies it and refreshes the adapter without
        // changing its settings; with no rule set this yields null.
        return info;
      default:
        return info;
    }
  }

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({
      Position.DOES_NOT_REPEAT_INDEX,
      Position.REPEATS_WEEKLY_INDEX,
      Position.REPEATS_MONTHLY_INDEX,
      Position.REPEATS_YEARLY_INDEX,
      Position.CUSTOM_REPEAT_INDEX})
  public @interface Position {
    int DOES_NOT_REPEAT_INDEX = 0;
    int REPEATS_WEEKLY_INDEX = 1;
    int REPEATS_MONTHLY_INDEX = 2;
    int REPEATS_YEARLY_INDEX = 3;
    int CUSTOM_REPEAT_INDEX = 4;
  }
}
