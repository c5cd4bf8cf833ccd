/*
 * Bottom sheet offering two ways to add a receipt, from the image gallery or from the camera, and
 * it forwards the choice to its host OperationActivity. The layout is inflated with data binding
 * and given this fragment. The host reference is captured once the activity exists.
 */
package co.meltato.feature.operation;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.meltato.BR;
import co.meltato.R;
import co.meltato.util.PhotoCameraManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.disposables.CompositeDisposable;

public class ReceiptBottomSheet extends BottomSheetDialogFragment {
  private CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Null until onActivityCreated, and stays null when the host is any other activity; in that case
   * both handlers do nothing.
   */
  private OperationActivity parent;

  public static ReceiptBottomSheet newInstance() {
    return new ReceiptBottomSheet();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.add_receipt_bottomsheet, container, false);
    binding.setVariable(BR.parent, this);
    return binding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof OperationActivity) {
      parent = (OperationActivity) getActivity();
    }
  }

  public void onAddReceiptFromGallery() {
    if (parent != null) {
      // Builds a pick intent for images in external media storage and passes it to the activity
      // rather than starting it here.
      parent.onAddReceiptFromGallery(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }
  }

  public void onTakeReceiptPhoto() {
    if (parent != null) {
      parent.onTakeReceiptPhoto(new PhotoCameraManager());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    disposables.clear();
  }
}
