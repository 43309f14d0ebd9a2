/*
 * Wraps a SizeSpec as an immutable ad size with six preset dimensions as constants, and delegates
 * width, height, equality, hashing and text form to that SizeSpec.
 */
package ads;

import androidx.annotation.RecentlyNonNull;

import sizing.SizeSpec;

@Deprecated
public final class AdSize {
  @RecentlyNonNull
  public static final AdSize BANNER = new AdSize(320, 50, "mb");
  @RecentlyNonNull
  public static final AdSize LARGE_BANNER = new AdSize(320, 100, "mb");
  @RecentlyNonNull
  public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
  @RecentlyNonNull
  public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
  @RecentlyNonNull
  public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
  @RecentlyNonNull
  public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
  private final SizeSpec size;

  /**
   * Private, so only the preset constants call it; it builds the SizeSpec from the two dimensions,
   * for example 320 by 50 for BANNER.
   */
  private AdSize(int width, int height, String string) {
    this(new SizeSpec(width, height));
  }

  public AdSize(@RecentlyNonNull SizeSpec size) {
    this.size = size;
  }

  public int getWidth() {
    return size.getWidth();
  }

  public int getHeight() {
    return size.getHeight();
  }

  @Override
  public boolean equals(@RecentlyNonNull Object o) {
    // A null argument fails instanceof and returns false; otherwise two sizes match exactly when
    // their SizeSpec values are equal.
    if (!(o instanceof AdSize)) {
      return false;
    }

    AdSize other = (AdSize) o;
    return size.equals(other.size);
  }

  @Override
  public int hashCode() {
    return size.hashCode();
  }

  @Override
  @RecentlyNonNull
  public String toString() {
    return size.toString();
  }
}
