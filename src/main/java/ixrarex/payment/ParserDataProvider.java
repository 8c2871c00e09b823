/*
 * Returns a new, empty ParserData on every build call.
 */
package ixrarex.payment;

import com.example.dmitry.roamlib.data.external.ParserData;

public class ParserDataProvider extends DataBuilder<ParserData> {
    @Override
    public ParserData build() {
        return new ParserData();
    }
}
