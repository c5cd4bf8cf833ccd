/*
 * A round avatar view. It first shows the user's initials on a coloured circle, then, when the
 * user has an image URL, replaces them with a circular bitmap loaded by Glide. The constructors
 * read the circle and text colours from layout attributes or defaults. setUser rebuilds the
 * initials and starts the load. The Checkable methods switch the initials drawable to white text
 * on the accent colour. setTextSize only takes effect at the next redraw.
 */
package co.meltato.feature.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import co.meltato.R;
import co.meltato.model.user.User;
import co.meltato.util.ContextExtensions;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * An imageview with rounded image display and fallback to initials based Drawable text
 */
public class ProfileImageView extends AppCompatImageView implements Checkable {

    private boolean checked = false;

    public ProfileImageView(Context context) {
        super(context);
        init(context, null);
    }

    public ProfileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProfileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private int drawableBackgroundColor;
    private int drawableTextColor;
    /**
     * The initials are reused across calls and emptied at the start of each setUser.
     */
    private final StringBuilder initials = new StringBuilder();
    /**
     * This is in pixels and stays 0 until setTextSize is called.
     */
    private int fontSize;

    private void init(Context context, @Nullable AttributeSet attrs) {
        boolean hasAttrs = attrs != null;
        if (!hasAttrs) {
            drawableBackgroundColor = ContextCompat.getColor(context,
                    R.color.silver);
            drawableTextColor = ContextExtensions.getThemeColor(context,
                    android.R.attr.textColorSecondary);
        } else {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProfileImageView, 0, 0);
            // Indexes 0 and 1 of the ProfileImageView styleable give the background and text
            // colours. The defaults are the silver colour and the theme's secondary text colour.
            drawableBackgroundColor = ta.getColor(0, ContextCompat.getColor(context,
                    R.color.silver));
            drawableTextColor = ta.getColor(1, ContextExtensions.getThemeColor(context,
                    android.R.attr.textColorSecondary));
            // The TypedArray must be recycled once both values are read.
            ta.recycle();
        }
    }

    public void setTextSize(int fontSizeRes) {
        // The argument is a dimension resource id, converted to pixels.
        fontSize = getContext().getResources().getDimensionPixelSize(fontSizeRes);
    }

    public void setUser(@Nullable User user) {
        initials.setLength(0);

        if (user == null) {
            initials.append("");
        } else if (!TextUtils.isEmpty(user.name)) {
            // For example, "Mary Jane Smith" gives "MJ". A single token such as "Mary" gives "M".
            String[] nameTokens = user.name.split(" ");

            // Use at most the first two name parts
            for (int i = 0; i < nameTokens.length; i++) {
                if (!TextUtils.isEmpty(nameTokens[i])) {
                    initials.append(nameTokens[i].charAt(0));
                }

                if (i == 1) {
                    break;
                }
            }
        } else {
            // With no name, the first character of the email is used.
            initials.append((user.email).charAt(0));
        }

        // Clearing cancels any load still pending for this view, so an earlier user's image cannot
        // land over this one.
        Glide.clear(this);
        // The initials are drawn at once and stay as the placeholder until a bitmap arrives, or
        // for good when there is no image.
        refreshState();

        if (user != null && !TextUtils.isEmpty(user.image)) {
            Glide.with(getContext())
                    .load(user.image)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(this) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The loaded bitmap is wrapped as a circular drawable, replacing the
                            // initials.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(ProfileImageView.this.getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            ProfileImageView.this.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
    }

    private void refreshState() {
        // The builder uses the current fontSize, checked state and initials. The initials are
        // upper-cased only here.
        TextDrawable textDrawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(fontSize)
                .textColor(checked ? ContextCompat.getColor(getContext(),
                        android.R.color.white) : drawableTextColor)
                .endConfig()
                .buildRound(initials.toString().toUpperCase(),
                        checked ?
                                ContextCompat.getColor(getContext(),
                                        R.color.charcoalAccent) :
                                drawableBackgroundColor);

        // This replaces whatever is shown, including a loaded photo.
        setImageDrawable(textDrawable);
    }

    @Override
    public void setChecked(boolean state) {
        // The drawable is rebuilt only when the state actually changes.
        if (checked != state) {
            checked = state;

            refreshState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
