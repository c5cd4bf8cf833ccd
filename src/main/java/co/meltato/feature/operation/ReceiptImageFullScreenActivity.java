/*
 * Full-screen viewer for one receipt image, with an up arrow and a remove action in the toolbar.
 * getStartIntent packs a ReceiptPreviewSource under the RECEIPT key. onCreate reads it back and
 * hands it to a ReceiptFullScreenViewModel through data binding. Choosing remove sets RESULT_OK
 * before closing, while the up arrow closes without setting a result, so a caller that started
 * this for a result can read OK as a removal request.
 */
package co.meltato.feature.operation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import co.meltato.R;
import co.meltato.databinding.ReceiptFullscreenActivityBinding;
import co.meltato.feature.operation.autofill.ReceiptFullScreenViewModel;

public class ReceiptImageFullScreenActivity extends AppCompatActivity {
  private static final String RECEIPT = "receipt";

  public static Intent getStartIntent(Context context, ReceiptPreviewSource receipt) {
    return new Intent(context, ReceiptImageFullScreenActivity.class).putExtra(RECEIPT, receipt);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called before the content is set so this screen slides in while the previous one stays
    // still; finishWithAnimation plays the reverse.
    overridePendingTransition(R.anim.slide_in, R.anim.stay);
    ReceiptFullscreenActivityBinding binding = DataBindingUtil.
        setContentView(this, R.layout.receipt_fullscreen_activity);

    setSupportActionBar(binding.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    setTitle(null);

    binding.setViewModel(new ReceiptFullScreenViewModel((ReceiptPreviewSource) getIntent().getParcelableExtra(RECEIPT)));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.remove, menu);
    return true;
  }

  @Override
  public boolean onSupportNavigateUp() {
    finishWithAnimation();
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_remove) {
      setResult(RESULT_OK);
      finishWithAnimation();
    }
    return super.onOptionsItemSelected(item);
  }

  private void finishWithAnimation() {
    finish();
    overridePendingTransition(R.anim.stay, R.anim.slide_out);
  }
}
