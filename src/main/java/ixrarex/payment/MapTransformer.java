/*
 * Abstract base for null-safe converters that turn one map type into another, retyping both keys
 * and values.
 */
package ixrarex.payment;

import java.util.Map;

public abstract class MapTransformer<FromKey, ToKey, FromValue, ToValue> extends NullSafeConverter2<Map<FromKey, FromValue>, Map<ToKey, ToValue>> {

}
