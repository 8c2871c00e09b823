/*
 * Serializable value holder of five string fields with value-based equality, hashing and a
 * multi-line text form.
 */
package ixrarex.payment;

import java.io.Serializable;
import java.util.Objects;

public class PublicKeyInfo implements Serializable {
    public String appId;
    public String index;
    public String key;
    public String exponent;
    public String checkSum;

    public PublicKeyInfo(String appId, String index, String key, String exponent, String checkSum) {
        this.appId = appId;
        this.index = index;
        this.key = key;
        this.exponent = exponent;
        this.checkSum = checkSum;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true ;
        // Requires an exact class match, so a subclass instance is never equal to a PublicKeyInfo,
        // even with identical fields.
        if((obj == null) || (obj.getClass() != PublicKeyInfo.class)){
            return false;
        }
        PublicKeyInfo key = (PublicKeyInfo)obj;
        // Objects.equals lets a null field match only another null.
        return Objects.equals(this.appId,key.appId)
                && Objects.equals(this.index,key.index)
                && Objects.equals(this.key,key.key)
                && Objects.equals(this.exponent,key.exponent)
                && Objects.equals(this.checkSum,key.checkSum);
    }
    @Override
    public int hashCode(){
        // Uses the same fields as equals, combined with factor 31 and 0 for null, so equal objects
        // hash alike; all fields null gives 0.
        int result = appId!=null?appId.hashCode():0;
        result = 31 * result + (index!=null?index.hashCode():0);
        result = 31*result + (key!=null?key.hashCode():0);
        result = 31*result + (exponent!=null?exponent.hashCode():0);
        result = 31 * result + (checkSum!=null?checkSum.hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        // Each line break sits before its comma, so every later line begins with a comma.
        return  String.format("AppID: %s\n, Index: %s\n, Key: %s\n, Exponent: %s\n, CheckSum: %s",
                appId, index, key, exponent, checkSum);
    }
}
