/*
 * Caches merchant settings that are read lazily from AppConfig2. A static singleton is exposed
 * through getInstance, which throws until instance is assigned. Each getter reads preferences only
 * while its cached field is null, so later preference changes are not seen after the first
 * non-null read.
 */
package ixrarex.payment;

public class MerchantIdHolder {

  public static MerchantIdHolder instance;

  public final AppConfig2 preferences;
  public Long merchantId;
  public String merchantCategoryCode;
  public String merchantPhone;
  public String merchantAddress;
  public String merchantNameAndLocation;
  public String title;
  public String inn;

  public MerchantIdHolder(AppConfig2 preferences) {
    if (preferences == null) {
      throw new IllegalArgumentException("Not null preferences manager required!");
    }
    this.preferences = preferences;
  }

  public static MerchantIdHolder getInstance() {
    MerchantIdHolder holder = instance;
    if (holder == null) {
      throw new IllegalStateException("MerchantId holder has not been initialized!");
    }
    return holder;
  }

  public String getMerchantCategoryCode() {
    if (merchantCategoryCode == null) {
      // The default is null, so a missing key means preferences are read again on every call.
      merchantCategoryCode = preferences.get("MERCHANT_CATEGORY_CODE_KEY", null, String.class);
    }
    return merchantCategoryCode;
  }

  public long getMerchantId() {
    if (merchantId == null) {
      Long defaultId = 0L;
      // A missing key yields 0, which is then cached.
      merchantId = preferences.get("MERCHANT_ID_KEY", defaultId, Long.class);
    }
    return merchantId;
  }

  public String getMerchantNameAndLocation() {
    if (merchantNameAndLocation == null) {
      merchantNameAndLocation = preferences.get("MERCHANT_NAME_AND_LOCATION_KEY", "", String.class);
    }
    return merchantNameAndLocation;
  }

}
