package ixrarex.payment;

public abstract class BaseFormatter extends GtinBuilder {

    public abstract void appendDigits(StringBuilder stringBuffer, int count);
    
    public abstract int countDigits(int count);
    
    /**
     * Reads numBits bits at position from this formatter's data.
     */
    public final void appendPadded(StringBuilder stringBuffer, int position, int numBits) {
        int number = generalDecoder.extractNumericValue(position, numBits);
        appendDigits(stringBuffer, number);
        int d = countDigits(number);
        // left-pad the value with zeros to six digits
        for (int i = 0, n = 100000; i < 5; i ++, n /= 10) {
            if (d / n == 0) {
                stringBuffer.append('0');
            }
        }
        stringBuffer.append(d);
        
    }
    
    public BaseFormatter(BitArray data) {
        super(data);
    }
}
