/*
 * Parcelable holder for where a receipt image comes from: a content Uri, a URL string, or neither,
 * tagged with a Type. create picks the variant from the runtime type of its argument. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them.
 */
package co.meltato.feature.operation;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ReceiptPreviewSource implements Parcelable {
  public Uri uriSource;
  public String urlSource;
  public Type sourceType;

  private ReceiptPreviewSource(Uri uri, Type sourceType) {
    this(sourceType);
    this.uriSource = uri;
  }

  private ReceiptPreviewSource(String url, Type sourceType) {
    this(sourceType);
    this.urlSource = url;
  }

  private ReceiptPreviewSource(Type sourceType) {
    this.sourceType = sourceType;
  }

  private ReceiptPreviewSource() {
    sourceType = Type.UNKNOWN;
  }

  private ReceiptPreviewSource(Parcel in) {
    uriSource = in.readParcelable(Uri.class.getClassLoader());
    urlSource = in.readString();
    // The type is stored as its ordinal, so reordering the Type constants changes what
    // already-parceled values decode to.
    sourceType = Type.values()[in.readInt()];
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(uriSource, i);
    parcel.writeString(urlSource);
    parcel.writeInt(sourceType.ordinal());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<ReceiptPreviewSource> CREATOR = new Creator<ReceiptPreviewSource>() {
    @Override
    public ReceiptPreviewSource createFromParcel(Parcel in) {
      return new ReceiptPreviewSource(in);
    }

    @Override
    public ReceiptPreviewSource[] newArray(int size) {
      return new ReceiptPreviewSource[size];
    }
  };

  public boolean isEmpty() {
    return urlSource == null && uriSource == null;
  }

  /**
   * For example, a Uri yields Type.URI and a String yields Type.URL. Null or any other object, say
   * an Integer, yields Type.UNKNOWN with both sources null, so isEmpty is true.
   */
  public static <T> ReceiptPreviewSource create(T source) {
    if (source == null) {
      return new ReceiptPreviewSource();
    } else if (source instanceof Uri) {
      return new ReceiptPreviewSource((Uri) source, Type.URI);
    } else if (source instanceof String) {
      return new ReceiptPreviewSource((String) source, Type.URL);
    } else {
      return new ReceiptPreviewSource();
    }
  }

  public enum Type {
    URI, URL, UNKNOWN
  }
}
