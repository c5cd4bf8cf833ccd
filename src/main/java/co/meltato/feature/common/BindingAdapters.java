/*
 * Data-binding adapters that map layout attributes onto view calls. They cover compound and vector
 * drawables, tints, visibility, size, margin, fonts, theme-aware text colour, receipt images
 * loaded with Glide, and text made from dates, integers and string resources. Each adapter acts
 * only on the view and value it is given and keeps no state between calls.
 */
package co.meltato.feature.common;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.BindingAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.feature.operation.ReceiptPreviewSource;
import co.meltato.util.DateformatUtils;
import co.meltato.util.TypefaceManager;

import com.bumptech.glide.Glide;

import org.joda.time.DateTime;

public class BindingAdapters {
    @BindingAdapter("drawableStart")
    public static void drawableStart(TextView textView, @DrawableRes int drawableId) {
        // The resource is resolved through AppCompat so vector resources work.
        Drawable icon = AppCompatResources.getDrawable(textView.getContext(), drawableId);
        // This call replaces all four compound drawables, so any top, right or bottom icon is
        // cleared. Compare setVectorDrawableStart, which keeps them.
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @BindingAdapter("android:text")
    public static void bindIntegerInText(EditText view, String amount) {
        // A null or empty value leaves the current text as it is.
        if (!TextUtils.isEmpty(amount)) {
            view.setText(amount);
            // The move is posted so the cursor lands at the end after the new text has been
            // applied. For example, after "125" the selection is at index 3.
            view.post(() -> view.setSelection(view.getText().length()));
        }
    }
    @BindingAdapter(value = {"receiptSource"}, requireAll = true)
    public static void setImageViewBackground(ImageView imageView, ReceiptPreviewSource receiptPreviewSource) {
        // A null source, an UNKNOWN type or any type other than URI and URL leaves the image
        // unchanged.
        if (receiptPreviewSource != null && receiptPreviewSource.sourceType !=  ReceiptPreviewSource.Type.UNKNOWN) {
            if (receiptPreviewSource.sourceType ==  ReceiptPreviewSource.Type.URI) {
                Glide.with(imageView.getContext()).load(receiptPreviewSource.uriSource).into(imageView);
            } else if (receiptPreviewSource.sourceType ==  ReceiptPreviewSource.Type.URL) {
                Glide.with(imageView.getContext()).load(receiptPreviewSource.urlSource).into(imageView);
            }

        }
    }
    @BindingAdapter("drawableStartColour")
    public static void setDrawableColorTint(TextView textView, int color) {
        // Index 0 of getCompoundDrawables is the left drawable. SRC_ATOP recolours only its
        // non-transparent pixels.
        Drawable drawable = textView.getCompoundDrawables()[0];
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @BindingAdapter(value = {"fontTypeface"})
    public static void setFont(TextView textView, String font) {
        textView.setTypeface(TypefaceManager.get(textView.getContext(), font));
    }

    @BindingAdapter("vectorDrawableStart")
    public static void setVectorDrawableStart(TextView textView,
                                              @DrawableRes int vectorDrawableId) {
        // An id of 0 skips the update, so an unbound value leaves the drawables unchanged.
        if (vectorDrawableId != 0) {
            VectorDrawableCompat icon = VectorDrawableCompat.create(textView.getResources(),
                    vectorDrawableId, textView.getContext().getTheme());
            Drawable[] drawables = textView.getCompoundDrawables();
            // Only the left slot is replaced. The top, right and bottom drawables are passed back
            // unchanged.
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3]);
        }
    }
    /**
     * Sets tint for image view
     *
     * @param imageView {@link ImageView} whose drawable is tinted
     * @param colour    tint color
     */
    @BindingAdapter("android:tint")
    public static void setTint(final ImageView imageView,
                               final int colour) {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same resource.
        final Drawable drawable = DrawableCompat.wrap(imageView.getDrawable()).mutate();
        DrawableCompat.setTint(drawable, colour);
        imageView.setImageDrawable(drawable);
    }
    @BindingAdapter("vectorSrcCompat")
    public static void setVectorSrcCompat(ImageView imageView,
                                          @DrawableRes int vectorDrawableId) {
        VectorDrawableCompat icon = VectorDrawableCompat.create(imageView.getResources(),
                vectorDrawableId, imageView.getContext().getTheme());
        imageView.setImageDrawable(icon);
    }

    @BindingAdapter("vectorBackground")
    public static void setVectorBackground(View view,
                                           @DrawableRes int vectorDrawableId) {
        if (vectorDrawableId != 0) {
            VectorDrawableCompat icon = VectorDrawableCompat.create(view.getResources(),
                    vectorDrawableId, view.getContext().getTheme());
            view.setBackground(icon);
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, float height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The float is truncated, not rounded. For example, 48.7 becomes 48 pixels.
        layoutParams.height = (int)height;
        view.setLayoutParams(layoutParams);
    }
    @BindingAdapter("isVisible")
    public static void isVisible(View view, boolean isVisible) {
        // GONE takes the view out of layout; isVisibleInvisible and isVisibleOrNot use INVISIBLE,
        // which keeps its space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("isVisibleInvisible")
    public static void isVisibleInvisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("android:textColor")
    public static void setThemeTextColor(TextView view, int color) {
        TypedValue typedValue = new TypedValue();
        // The value is first treated as a theme attribute. With resolveRefs true, a reference is
        // followed down to the final colour in data.
        if (view.getContext().getTheme().resolveAttribute(color, typedValue, true)) {
            int colorValue = typedValue.data;
            view.setTextColor(colorValue);
        } else {
            // If the theme does not resolve it, the same int is used as a colour resource id.
            view.setTextColor(ContextCompat.getColor(view.getContext(), color));
        }
    }

    @BindingAdapter("isVisibleOrNot")
    public static void isVisibleOrNot(View view, boolean isVisible) {
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter("dashboardDate")
    public static void dashboardDate(TextView view, DateTime date) {
        view.setText(DateformatUtils.getDashboardDateFormat(date));
    }

    @BindingAdapter("integerText")
    public static void setTextInt(TextView view, Integer number) {
        if (number == null) {
            // A null number shows "0", not empty text.
            view.setText("0");
        } else {
            view.setText(number.toString());
        }
    }

    @BindingAdapter("textFromRes")
    public static void setTextFromRes(TextView view, Integer resource) {
        // A resource of 0 clears the text.
        if (resource == 0) {
            view.setText(null);
        } else {
            view.setText(view.getContext().getString(resource));
        }
    }
    @BindingAdapter("app:srcCompat")
    public static void bindSrcCompat(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("layout_marginStart")
    public static void setLayoutMarginStart(View view, float layoutMargin) {
        // The cast needs the parent's layout params to be margin params. Null params skip the
        // update.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            // The value is set as the left margin. Top, right and bottom are kept.
            layoutParams.setMargins((int) layoutMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }
}
