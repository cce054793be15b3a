/*
 * Carries the two arguments the dua detail screen receives, a DuasRootDto and an int index,
 * between an Android Bundle and a typed object. fromBundle reads and validates both keys, and
 * toBundle writes them back under the same keys, so a round trip keeps both values. The nested
 * Builder creates or copies a set of arguments and rejects a null DTO at each entry point. equals
 * and hashCode cover both fields, so two instances with an equal DTO and the same index compare
 * equal.
 */
package com.talvarex.views.shortduasdetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.talvarex.models.duas.DuasRootDto;

public class DuaDetailFragmentArgs {
  @NonNull
  private DuasRootDto duaRootDto;

  private int index;

  private DuaDetailFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DuaDetailFragmentArgs fromBundle(Bundle bundle) {
    DuaDetailFragmentArgs __result = new DuaDetailFragmentArgs();
    // Setting the class loader lets getParcelable resolve the app's own DuasRootDto class when
    // unparcelling the Bundle.
    bundle.setClassLoader(DuaDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("duaRootDto")) {
      __result.duaRootDto = bundle.getParcelable("duaRootDto");
      // A key that is present but holds null still fails, so getDuaRootDto stays non-null for
      // every instance made here.
      if (__result.duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"duaRootDto\" is missing and does not have an android:defaultValue");
    }
    // An int has no null state, so the only check is presence; a missing key throws instead of
    // defaulting to 0.
    if (bundle.containsKey("index")) {
      __result.index = bundle.getInt("index");
    } else {
      throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public DuasRootDto getDuaRootDto() {
    return duaRootDto;
  }

  @SuppressWarnings("WeakerAccess")
  public int getIndex() {
    return index;
  }

  @NonNull
  @SuppressWarnings("WeakerAccess")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These keys must match the ones fromBundle reads, or a toBundle then fromBundle round trip
    // would throw for a missing argument.
    __result.putParcelable("duaRootDto", duaRootDto);
    __result.putInt("index", index);
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DuaDetailFragmentArgs that = (DuaDetailFragmentArgs) object;
    if (duaRootDto != null ? !duaRootDto.equals(that.duaRootDto) : that.duaRootDto != null) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The 31-multiplier hash folds in both fields; for example, a DTO hash of 7 and index 2 give
    // (31*1+7)*31+2 = 1180.
    result = 31 * result + (duaRootDto != null ? duaRootDto.hashCode() : 0);
    result = 31 * result + index;
    return result;
  }

  @Override
  public String toString() {
    return "DuaDetailFragmentArgs{"
        + "duaRootDto=" + duaRootDto
        + ", index=" + index
        + "}";
  }

  public static class Builder {
    @NonNull
    private DuasRootDto duaRootDto;

    private int index;

    /**
     * There is no null check because the private constructor is only reached through fromBundle
     * and build, and both already hold a non-null DTO; a null original throws
     * NullPointerException.
     */
    public Builder(DuaDetailFragmentArgs original) {
      this.duaRootDto = original.duaRootDto;
      this.index = original.index;
    }

    public Builder(@NonNull DuasRootDto duaRootDto, int index) {
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
      this.index = index;
    }

    @NonNull
    public DuaDetailFragmentArgs build() {
      // build does no checks of its own: both constructors and setDuaRootDto already reject a null
      // DTO, and any int index, including a negative one, passes through unchanged.
      DuaDetailFragmentArgs result = new DuaDetailFragmentArgs();
      result.duaRootDto = this.duaRootDto;
      result.index = this.index;
      return result;
    }

    @NonNull
    public Builder setDuaRootDto(@NonNull DuasRootDto duaRootDto) {
      if (duaRootDto == null) {
        throw new IllegalArgumentException("Argument \"duaRootDto\" is marked as non-null but was passed a null value.");
      }
      this.duaRootDto = duaRootDto;
      return this;
    }

    @NonNull
    public Builder setIndex(int index) {
      this.index = index;
      return this;
    }

    @NonNull
    public DuasRootDto getDuaRootDto() {
      return duaRootDto;
    }

    @SuppressWarnings("WeakerAccess")
    public int getIndex() {
      return index;
    }
  }
}
